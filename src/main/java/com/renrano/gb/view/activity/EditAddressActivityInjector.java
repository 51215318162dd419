/*
 * Hands an AddressPresenter to an EditAddressActivity by writing it straight into the activity's
 * presenter field.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.AddressPresenter;

public final class EditAddressActivityInjector {
  public static void injectPresenter(EditAddressActivity instance, AddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
