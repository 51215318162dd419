/*
 * Dagger factory that yields the AppModule's App as a Context. Each get() rereads the module's
 * public app field.
 */
package com.renrano.gb.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final AppModule appModule;

    public ContextProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    public static ContextProvider create(AppModule appModule) {
        return new ContextProvider(appModule);
    }

    @Override
    public Context get() {
        // Throws NullPointerException if the app is null. Because AppComponentImpl wraps this
        // factory in DoubleCheck, only the first successful result is kept.
        return Preconditions.checkNotNull(
                appModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
