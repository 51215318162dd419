/*
 * Static wrappers over android.util.Log that write every message under the tag "gb": d and both
 * debug methods log at debug level, error at error level, and both log methods at info level.
 */
package com.renrano.gb.utils;

import android.util.Log;

/**
 * Logcat output under one tag. The variants with arguments format the message with
 * String.format.
 */
public class DebugLogger {
    private static final String TAG = "gb";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    /**
     * A null or empty argument list returns msg untouched, so a message holding a literal % is
     * logged as is instead of making String.format throw.
     */
    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
