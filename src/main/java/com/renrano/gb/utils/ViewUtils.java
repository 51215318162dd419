package com.renrano.gb.utils;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * Detaches a cached view from the parent it was last added to, so it can be added again
     * (e.g. a banner page reused by the pager). Its image is kept.
     */
    public static void recycle(ImageView imageView) {
        ViewParent parent = imageView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(imageView);
        }
    }
}
