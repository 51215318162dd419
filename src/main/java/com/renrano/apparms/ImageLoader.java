package com.renrano.apparms;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Entry point of image loading. Requests follow the lifecycle of the given Activity or Fragment
 * (through Glide), or of the application for other contexts.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(Glide.with(context));
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(Glide.with(fragment));
    }
}
