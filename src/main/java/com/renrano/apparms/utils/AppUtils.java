package com.renrano.apparms.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application for the static helpers. init runs first thing in Application.onCreate.
 */
public final class AppUtils {

    private static Application sApplication;

    private AppUtils() {
    }

    public static void init(Context context) {
        sApplication = (Application) context.getApplicationContext();
    }

    public static Application getApplication() {
        return sApplication;
    }
}
