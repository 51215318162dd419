/*
 * Stores a SplashPresenter in a SplashActivity's presenter field with a single assignment.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.SplashPresenter;

public final class SplashActivityInjector {
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
