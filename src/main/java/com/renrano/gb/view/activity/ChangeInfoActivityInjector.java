/*
 * Static setter that assigns a UserInfoPresenter to the change-info activity's presenter field,
 * with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.UserInfoPresenter;

public final class ChangeInfoActivityInjector {
  public static void injectChangeInfoPresenter(
      ChangeInfoActivity instance, UserInfoPresenter changeInfoPresenter) {
    instance.presenter = changeInfoPresenter;
  }
}
