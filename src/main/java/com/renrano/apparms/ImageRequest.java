package com.renrano.apparms;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.renrano.gb.R;

/**
 * One image request. Each option is applied to the wrapped Glide request builder, and the request
 * starts with into() or submit().
 */
public class ImageRequest<T> {

    private RequestBuilder<T> mBuilder;

    ImageRequest(RequestBuilder<T> builder) {
        mBuilder = builder;
    }

    public ImageRequest<T> placeholder(int resId) {
        mBuilder = mBuilder.placeholder(resId);
        return this;
    }

    public ImageRequest<T> centerCrop() {
        mBuilder = mBuilder.centerCrop();
        return this;
    }

    public ImageRequest<T> circleCrop() {
        mBuilder = mBuilder.circleCrop();
        return this;
    }

    public ImageRequest<T> dontAnimate() {
        mBuilder = mBuilder.dontAnimate();
        return this;
    }

    public ImageRequest<T> transform(Transformation<Bitmap> transformation) {
        mBuilder = mBuilder.transform(transformation);
        return this;
    }

    public ImageRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        mBuilder = mBuilder.diskCacheStrategy(strategy);
        return this;
    }

    public ImageRequest<T> override(int width, int height) {
        mBuilder = mBuilder.override(width, height);
        return this;
    }

    public ImageRequest<T> listener(RequestListener<T> listener) {
        mBuilder = mBuilder.listener(listener);
        return this;
    }

    /**
     * The default options: the rectangular placeholder and centerCrop.
     */
    public ImageRequest<T> applyOptions() {
        return placeholder(R.drawable.image_place_holder_rect).centerCrop();
    }

    /**
     * Same as applyOptions().
     */
    public ImageRequest<T> applyDefaultOptions() {
        return applyOptions();
    }

    public void into(ImageView view) {
        mBuilder.into(view);
    }

    /**
     * Loads off the view system; get() on the result blocks until the resource is ready.
     */
    public FutureTarget<T> submit(int width, int height) {
        return mBuilder.submit(width, height);
    }
}
