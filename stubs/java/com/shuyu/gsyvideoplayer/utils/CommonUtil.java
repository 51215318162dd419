// Stand-in for the GSYVideoPlayer library, old API (com.shuyu.gsyvideoplayer): no playback; only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the GSYVideoPlayer library (old API): small view helpers. Only the members this app
 * and the player stand-in call.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The activity behind a context, or null. */
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Hides the action bar and/or the status bar, as full-screen playback does. */
    public static void hideSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        setBarsShown(context, actionBar, statusBar, false);
    }

    public static void showSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        setBarsShown(context, actionBar, statusBar, true);
    }

    private static void setBarsShown(Context context, boolean actionBar, boolean statusBar, boolean shown) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (shown) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
        }
        if (statusBar) {
            if (shown) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }
}
