/*
 * Holds the activity that a screen's injector is built from and hands it out as its Context.
 */
package com.renrano.gb.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class ActivityModule {

    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity).get();
    }

    /**
     * Package-private; ActivityContextProvider reads it and rejects a null result.
     */
    Context getContext() {
        return activity;
    }

}
