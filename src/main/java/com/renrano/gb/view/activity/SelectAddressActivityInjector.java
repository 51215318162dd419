/*
 * Gives a SelectAddressActivity its AddressPresenter and SelectAddressAdapter through two setters.
 * Each writes one field, so calling one leaves the other field as it was.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.SelectAddressAdapter;
import com.renrano.gb.presenter.AddressPresenter;

public final class SelectAddressActivityInjector {
    public static void injectPresenter(SelectAddressActivity instance, AddressPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAddressAdapter(SelectAddressActivity instance, SelectAddressAdapter addressAdapter) {
        instance.addressAdapter = addressAdapter;
    }
}
