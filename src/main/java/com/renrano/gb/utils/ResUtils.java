/*
 * Looks up a string resource without an Activity, filling its placeholders from formatArgs.
 */
package com.renrano.gb.utils;

import androidx.annotation.StringRes;

import com.renrano.apparms.utils.AppUtils;

/**
 * String resources through the application context.
 */
public class ResUtils {

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return AppUtils.getApplication().getResources().getString(resId, formatArgs);
    }
}
