package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.UserInfoPresenter;
import e.b;

public final class RegisterGuideActivityInjector implements b<RegisterGuideActivity> {
  /**
   * Replaces presenter on every call; null is stored without complaint.
   */
  public static void injectPresenter(RegisterGuideActivity instance, UserInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
