/*
 * Supplies LotsNumAdapter instances for dependency injection. get() reads the context provider on
 * each call and builds a fresh adapter, while the static create and newLotsNumAdapter return a
 * factory or an adapter without going through an instance.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory. DaggerAppComponent builds the adapter through the static
 * newLotsNumAdapter with the screen's context.
 */
public final class LotsNumAdapter_Factory implements Factory<LotsNumAdapter> {
    private final Provider<Context> contextProvider;

    public LotsNumAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LotsNumAdapter get() {
        return new LotsNumAdapter(contextProvider.get());
    }

    public static LotsNumAdapter_Factory create(Provider<Context> contextProvider) {
        return new LotsNumAdapter_Factory(contextProvider);
    }

    public static LotsNumAdapter newLotsNumAdapter(Context context) {
        return new LotsNumAdapter(context);
    }
}
