/*
 * Static setter that assigns a UserInfoPresenter to the user info activity's presenter field, with
 * no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.UserInfoPresenter;

public final class UserInfoActivityInjector {
  public static void injectUserInfoPresenter(
      UserInfoActivity instance, UserInfoPresenter userInfoPresenter) {
    instance.presenter = userInfoPresenter;
  }
}
