/*
 * Fills PurseHistoryActivity's list, swipe layout and empty view fields from a root view; each
 * lookup throws when its id is missing or the view has another type.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class PurseHistoryActivity_ViewBinding implements Unbinder {
    private PurseHistoryActivity target;

    @UiThread
    public PurseHistoryActivity_ViewBinding(PurseHistoryActivity target, View source) {
        this.target = target;

        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Nulls the three fields; the target is cleared first, so a second call throws.
        PurseHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mEmptyView = null;
    }
}
