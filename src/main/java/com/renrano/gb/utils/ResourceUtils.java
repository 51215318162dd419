/*
 * Static resource lookups that resolve colors, strings, dimensions and drawables against the
 * application from AppUtils.getApplication, so callers need no Context of their own. Because every
 * lookup goes through the application rather than an activity, results follow the application's
 * configuration.
 */
package com.renrano.gb.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.renrano.apparms.utils.AppUtils;

public class ResourceUtils {

    public static int getColor(@ColorRes int colorResId) {
        return ContextCompat.getColor(AppUtils.getApplication(), colorResId);
    }

    @NonNull
    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        // formatArgs fill the format placeholders in the string resource, in the order given.
        return AppUtils.getApplication().getResources().getString(resId, formatArgs);
    }

    public static int getDimensionPixelSize2(int resId) {
        // The dimension is converted to a whole number of pixels for the current display.
        return AppUtils.getApplication().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(@DrawableRes int drawableId){
        return ContextCompat.getDrawable(AppUtils.getApplication(), drawableId);
    }

    @NonNull
    public static String getString2(@StringRes int resId) {
        return AppUtils.getApplication().getResources().getString(resId);
    }

}
