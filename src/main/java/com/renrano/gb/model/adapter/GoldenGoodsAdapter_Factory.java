/*
 * create wraps a Context provider into a factory whose get() makes a fresh adapter on each call,
 * while newGoldenGoodsAdapter builds one from a given context.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory. Each get() builds a new adapter from whatever context the provider returns at
 * that moment.
 */
public final class GoldenGoodsAdapter_Factory implements Factory<GoldenGoodsAdapter> {
    private final Provider<Context> contextProvider;

    public GoldenGoodsAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GoldenGoodsAdapter get() {
        return new GoldenGoodsAdapter(contextProvider.get());
    }

    public static GoldenGoodsAdapter_Factory create(Provider<Context> contextProvider) {
        return new GoldenGoodsAdapter_Factory(contextProvider);
    }

    /**
     * Uses no provider: the caller supplies the context directly.
     */
    public static GoldenGoodsAdapter newGoldenGoodsAdapter(Context context) {
        return new GoldenGoodsAdapter(context);
    }
}
