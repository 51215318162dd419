package com.renrano.apparms.mvp;

import java.lang.ref.WeakReference;

/**
 * Holds the attached view weakly, so a presenter that outlives its screen does not keep it alive.
 * Callbacks check isViewAttached() before touching the view.
 */
public abstract class BasePresenter<V> {

    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    protected V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    /**
     * Same view as getView().
     */
    protected V getMvpView() {
        return getView();
    }

    protected boolean isViewAttached() {
        return getView() != null;
    }
}
