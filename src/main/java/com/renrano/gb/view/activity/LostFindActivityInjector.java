/*
 * Static setter that assigns a ResetPasswordPresenter to the lost-find activity's presenter field,
 * with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.ResetPasswordPresenter;

public final class LostFindActivityInjector {
  public static void injectLostFindPresenter(
      LostFindActivity instance, ResetPasswordPresenter lostFindPresenter) {
    instance.presenter = lostFindPresenter;
  }
}
