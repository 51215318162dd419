/*
 * Dagger factory that returns the App held by an AppModule. Its get() throws NullPointerException
 * when the module's app is null.
 */
package com.renrano.gb.di.module;

import com.renrano.gb.global.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProvider implements Factory<App> {
    private final AppModule appModule;

    public AppProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    /**
     * Static creator called by AppComponentImpl when it wires its providers.
     */
    public static AppProvider create(AppModule appModule) {
        return new AppProvider(appModule);
    }

    @Override
    public App get() {
        return Preconditions.checkNotNull(
                appModule.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
