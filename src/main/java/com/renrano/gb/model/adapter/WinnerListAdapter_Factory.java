/*
 * Dagger factory for WinnerListAdapter: get builds an adapter from the provider's Context, create
 * wraps a provider in a factory, and newWinnerListAdapter builds one straight from a context.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory. DaggerAppComponent builds the adapter through the static
 * newWinnerListAdapter with the screen's context.
 */
public final class WinnerListAdapter_Factory implements Factory<WinnerListAdapter> {
    private final Provider<Context> contextProvider;

    public WinnerListAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WinnerListAdapter get() {
        // Each call asks the provider again and returns a new adapter; nothing is cached here.
        return new WinnerListAdapter(contextProvider.get());
    }

    public static WinnerListAdapter_Factory create(Provider<Context> contextProvider) {
        return new WinnerListAdapter_Factory(contextProvider);
    }

    public static WinnerListAdapter newWinnerListAdapter(Context context) {
        return new WinnerListAdapter(context);
    }
}
