/*
 * Static setter that assigns an AddressPresenter to the add-address activity's presenter field,
 * with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.AddressPresenter;

public final class AddAddressActivityInjector {
  public static void injectAddAddressPresenter(
      AddAddressActivity instance, AddressPresenter addAddressPresenter) {
    instance.presenter = addAddressPresenter;
  }
}
