/*
 * Static setter that stores a UserPresenter in a MineFragment's presenter field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.presenter.UserPresenter;

public final class MineFragmentInjector {
  public static void injectMinePresenter(MineFragment instance, UserPresenter userPresenter) {
    instance.presenter = userPresenter;
  }
}
