/*
 * Static setter that assigns a ResetPasswordPresenter to the change-password activity's field
 * named pwdPresenter.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.ResetPasswordPresenter;

public final class ChangePwdActivityInjector {
  public static void injectChangePwdPresenter(
      ChangePwdActivity instance, ResetPasswordPresenter changePwdPresenter) {
    instance.pwdPresenter = changePwdPresenter;
  }
}
