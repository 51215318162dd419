/*
 * Stores an IdentifyEntryPresenter in a RegisterActivity's presenter field by direct assignment,
 * overwriting any earlier value.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.IdentifyEntryPresenter;

public final class RegisterActivityInjector {
  public static void injectPresenter(RegisterActivity instance, IdentifyEntryPresenter presenter) {
    instance.presenter = presenter;
  }
}
