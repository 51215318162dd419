/*
 * Two static setters fill the address activity's presenter and adapter fields. Each is a plain
 * assignment, so a null argument leaves that field null.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.AddressAdapter;
import com.renrano.gb.presenter.AddressPresenter;

public final class AddressActivityInjector {
  public static void injectAddressPresenter(
      AddressActivity instance, AddressPresenter addressPresenter) {
    instance.presenter = addressPresenter;
  }

  public static void injectAddressAdapter(AddressActivity instance, AddressAdapter addressAdapter) {
    instance.adapter = addressAdapter;
  }
}
