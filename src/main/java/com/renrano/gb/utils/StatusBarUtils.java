package com.renrano.gb.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Status bar colour, transparency and icon mode of an activity's window.
 */
public class StatusBarUtils {

    /**
     * Lets the content draw behind the status bar, which is tinted black at the given alpha
     * (0 = fully transparent, 1 = black).
     */
    public static void setStatusBarAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(Math.round(clamp(alpha) * 255), 0, 0, 0));
    }

    /**
     * A fully transparent status bar over the content.
     */
    public static void setTranslucent(Activity activity) {
        setStatusBarAlpha(activity, 0f);
    }

    /**
     * A status bar over the content, tinted black at the given alpha.
     */
    public static void setTranslucent(Activity activity, float alpha) {
        setStatusBarAlpha(activity, alpha);
    }

    /**
     * The system's translucent status bar (a scrim drawn by the system) over the content.
     */
    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * A status bar of the given colour darkened by alpha (0-255, 0 = the colour itself).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        window.setStatusBarColor(Color.argb(255, red, green, blue));
    }

    /**
     * Dark status bar icons, for a light background.
     */
    public static void setLightMode(Activity activity) {
        setLightIcons(activity, false);
    }

    /**
     * Dark status bar icons, for a light background.
     */
    public static void setLightStatusBar(Activity activity) {
        setLightIcons(activity, false);
    }

    /**
     * The app's default status bar: dark icons over its light pages.
     */
    public static void setStatusBarMode(Activity activity) {
        setLightIcons(activity, false);
    }

    /**
     * Light status bar icons, for a dark background.
     */
    public static void setDarkMode(Activity activity) {
        setLightIcons(activity, true);
    }

    /**
     * Moves a toolbar drawn behind the status bar down by the status bar height, growing it by the
     * same amount.
     */
    public static void setPaddingTop(Activity activity, Toolbar toolbar) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    /**
     * Prepares the window for a full-screen video: the content may draw behind the status bar and
     * the container that receives the full-screen player covers the whole window.
     */
    public static void setupFullScreen(Activity activity, FrameLayout container) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        container.setFitsSystemWindows(false);
        container.setPadding(0, 0, 0, 0);
    }

    private static void setLightIcons(Activity activity, boolean lightIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private static float clamp(float alpha) {
        return Math.max(0f, Math.min(1f, alpha));
    }
}
