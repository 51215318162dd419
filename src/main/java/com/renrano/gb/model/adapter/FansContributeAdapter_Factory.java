/*
 * Dagger factory for FansContributeAdapter. create wraps a context provider, and get asks that
 * provider for a context on each call to build a fresh adapter. newFansContributeAdapter builds
 * one straight from a context, with no provider.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory. Each get() builds a new adapter from whatever context the provider returns at
 * that moment.
 */
public final class FansContributeAdapter_Factory implements Factory<FansContributeAdapter> {
    private final Provider<Context> contextProvider;

    public FansContributeAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FansContributeAdapter get() {
        // Nothing is cached here, so two get() calls return two separate adapters.
        return new FansContributeAdapter(contextProvider.get());
    }

    public static FansContributeAdapter_Factory create(Provider<Context> contextProvider) {
        return new FansContributeAdapter_Factory(contextProvider);
    }

    public static FansContributeAdapter newFansContributeAdapter(Context context) {
        return new FansContributeAdapter(context);
    }
}
