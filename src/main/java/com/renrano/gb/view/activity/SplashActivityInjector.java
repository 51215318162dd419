package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.SplashPresenter;
import e.b;

public final class SplashActivityInjector implements b<SplashActivity> {
  /**
   * Replaces SplashActivity's presenter; passing null leaves it null.
   */
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
