/*
 * Binds the four view fields of InfoWallActivity from a root view and clears them on unbind.
 * findRequiredViewAsType looks up each id and casts it, failing at bind time if a view is missing
 * or has another type.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

/**
 * 资讯墙
 */

public class InfoWallActivity_ViewBinding implements Unbinder {
    private InfoWallActivity activity;

    @UiThread
    public InfoWallActivity_ViewBinding(InfoWallActivity activity, View bindingSource) {
        this.activity = activity;
        activity.mTitleBar = Utils.findRequiredViewAsType(bindingSource, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        activity.mList = Utils.findRequiredViewAsType(bindingSource, R.id.swipeTarget, "field 'mList'", RecyclerView.class);
        activity.mSwipeToLoadLayout = Utils.findRequiredViewAsType(bindingSource, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        activity.mEmptyView = Utils.findRequiredViewAsType(bindingSource, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InfoWallActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mTitleBar = null;
        target.mList = null;
        target.mSwipeToLoadLayout = null;
        target.mEmptyView = null;
    }
}
