/*
 * Assigns a UserInfoPresenter to a RegisterGuideActivity's presenter field without checking the
 * argument for null.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.UserInfoPresenter;

public final class RegisterGuideActivityInjector {
  public static void injectPresenter(RegisterGuideActivity instance, UserInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
