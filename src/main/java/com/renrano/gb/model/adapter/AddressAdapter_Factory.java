/*
 * Supplies a new AddressAdapter on every get call, reading the Context from the injected provider
 * at that moment rather than when the factory is built; create is a static shortcut for the
 * constructor.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressAdapter_Factory implements Factory<AddressAdapter> {
    private final Provider<Context> contextProvider;

    public AddressAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AddressAdapter get() {
        return new AddressAdapter(contextProvider.get());
    }

    public static AddressAdapter_Factory create(Provider<Context> contextProvider) {
        return new AddressAdapter_Factory(contextProvider);
    }
}
