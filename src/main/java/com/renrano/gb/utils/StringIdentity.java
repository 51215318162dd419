/*
 * Every overload returns target unchanged; the context, color, length and range arguments are
 * ignored.
 */
package com.renrano.gb.utils;

import android.content.Context;

public class StringIdentity {
    public static String identity(String target){
        return target;
    }
    public static String identity(Context context, String target, int colorId, int maxLen){
        return target;
    }
    public static String identity(String target, int start, int length){
        return target;
    }
}
