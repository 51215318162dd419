/*
 * Binds the four views of ReceivedGiftActivity's layout into its fields in ButterKnife style, with
 * no click handlers. unbind nulls them again and throws if it runs a second time. source must
 * already hold the inflated layout, because every lookup is required.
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

public class ReceivedGiftActivity_ViewBinding implements Unbinder {
    private ReceivedGiftActivity target;

    @UiThread
    public ReceivedGiftActivity_ViewBinding(ReceivedGiftActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is missing or the view has
        // the wrong type.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivedGiftActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind fails instead of repeating the
        // work.
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mEmptyView = null;
        target.mTitleBar = null;
    }
}
