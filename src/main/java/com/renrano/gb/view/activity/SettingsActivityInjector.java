/*
 * Writes an AccountPresenter into a SettingsActivity's sessionPresenter field and a
 * LogoutPresenter into its userPresenter field. The two setters are independent of each other.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.AccountPresenter;
import com.renrano.gb.presenter.LogoutPresenter;

public final class SettingsActivityInjector {
  public static void injectSessionPresenter(SettingsActivity instance, AccountPresenter sessionPresenter) {
    instance.sessionPresenter = sessionPresenter;
  }

  public static void injectUserPresenter(SettingsActivity instance, LogoutPresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }
}
