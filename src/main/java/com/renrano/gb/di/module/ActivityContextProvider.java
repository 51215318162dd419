/*
 * Supplies the activity Context held by an ActivityModule as a Dagger Factory, throwing
 * NullPointerException instead of returning null.
 */
package com.renrano.gb.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextProvider implements Factory<Context> {
    private final ActivityModule module;

    public ActivityContextProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    /**
     * Static so a context can be resolved without a factory instance; get() delegates here on
     * every call.
     */
    public static Context provideContext(ActivityModule module) {
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
