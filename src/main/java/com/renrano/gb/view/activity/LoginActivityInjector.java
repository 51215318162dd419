/*
 * Gives a LoginActivity its DataManager and LoginPresenter by writing them into mDataManager and
 * mPresenter, each with one unchecked assignment.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.presenter.LoginPresenter;

public final class LoginActivityInjector {
  public static void injectDataManager(LoginActivity instance, DataManager dataManager) {
    instance.mDataManager = dataManager;
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
