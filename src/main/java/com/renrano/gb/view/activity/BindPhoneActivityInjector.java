/*
 * Static setter that assigns a BindPresenter to the bind-phone activity's presenter field, with no
 * null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.BindPresenter;

public final class BindPhoneActivityInjector {
  public static void injectBindPhonePresenter(
      BindPhoneActivity instance, BindPresenter bindPhonePresenter) {
    instance.presenter = bindPhonePresenter;
  }
}
