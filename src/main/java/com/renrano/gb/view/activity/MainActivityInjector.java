/*
 * Two static setters fill the main activity's two presenters: an EmptyPresenter goes into
 * mainPresenter and a UserPresenter into subPresenter.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.EmptyPresenter;
import com.renrano.gb.presenter.UserPresenter;

public final class MainActivityInjector {
  public static void injectMainPresenter(MainActivity instance, EmptyPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  /**
   * The presenter the setter calls "Second" is stored in the field named subPresenter.
   */
  public static void injectMainSecondPresenter(
      MainActivity instance, UserPresenter mainSecondPresenter) {
    instance.subPresenter = mainSecondPresenter;
  }
}
