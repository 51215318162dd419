/*
 * Wraps the App instance and serves it both as the application Context and as App.
 */
package com.renrano.gb.di.module;

import android.content.Context;

import com.renrano.gb.global.App;

public class AppModule {

    public App app;

    public AppModule(App app) {

        this.app = app;
    }

    Context getContext() {
        return app;
    }

    App getApp() {
        return app;
    }
}
