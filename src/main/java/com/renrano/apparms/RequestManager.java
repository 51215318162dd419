/*
 * Turns a URL or resource id into an ImageRequest that wraps the matching Glide request builder.
 */
package com.renrano.apparms;

import android.graphics.drawable.Drawable;

/**
 * Starts image requests on a Glide request manager.
 */
public class RequestManager {

    private final com.bumptech.glide.RequestManager mGlideRequests;

    RequestManager(com.bumptech.glide.RequestManager glideRequests) {
        mGlideRequests = glideRequests;
    }

    public ImageRequest<Drawable> load(String url) {
        return new ImageRequest<>(mGlideRequests.load(url));
    }

    public ImageRequest<Drawable> load(int resId) {
        // The id is boxed so that Glide's load(Integer) overload is chosen.
        return new ImageRequest<>(mGlideRequests.load(Integer.valueOf(resId)));
    }
}
