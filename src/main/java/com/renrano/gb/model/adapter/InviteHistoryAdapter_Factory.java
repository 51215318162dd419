/*
 * Supplies InviteHistoryAdapter instances for dependency injection. get() builds a fresh adapter
 * from whatever context the provider yields at that moment, while the static create and
 * newInviteHistoryAdapter skip the factory instance or the provider.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory. DaggerAppComponent builds the adapter through the static
 * newInviteHistoryAdapter with the screen's context.
 */
public final class InviteHistoryAdapter_Factory implements Factory<InviteHistoryAdapter> {
    private final Provider<Context> contextProvider;

    public InviteHistoryAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public InviteHistoryAdapter get() {
        // Nothing is cached, so two calls give two separate adapters.
        return new InviteHistoryAdapter(contextProvider.get());
    }

    public static InviteHistoryAdapter_Factory create(Provider<Context> contextProvider) {
        return new InviteHistoryAdapter_Factory(contextProvider);
    }

    public static InviteHistoryAdapter newInviteHistoryAdapter(Context context) {
        return new InviteHistoryAdapter(context);
    }
}
