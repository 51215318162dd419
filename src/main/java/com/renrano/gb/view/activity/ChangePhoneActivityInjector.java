/*
 * Static setter that assigns a UserInfoPresenter to the change-phone activity's presenter field,
 * with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.UserInfoPresenter;

public final class ChangePhoneActivityInjector {
  public static void injectChangePhonePresenter(
      ChangePhoneActivity instance, UserInfoPresenter changePhonePresenter) {
    instance.presenter = changePhonePresenter;
  }
}
