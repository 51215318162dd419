/*
 * Supplies a new AppendPicAdapter on every get call, using the Context the provider returns at
 * that call; the static create method only wraps the constructor.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppendPicAdapter_Factory implements Factory<AppendPicAdapter> {
    private final Provider<Context> contextProvider;

    public AppendPicAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppendPicAdapter get() {
        return new AppendPicAdapter(contextProvider.get());
    }

    public static AppendPicAdapter_Factory create(Provider<Context> contextProvider) {
        return new AppendPicAdapter_Factory(contextProvider);
    }
}
