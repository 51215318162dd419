/*
 * Butter Knife binding for FocusListActivity: the constructor finds the swipe target, swipe
 * layout, title bar and empty view in the source view and assigns them to the activity's fields,
 * and unbind sets them back to null. No click handlers are bound here, because the activity sets
 * its own listeners in initData.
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

public class FocusListActivity_ViewBinding implements Unbinder {//关注列表ViewBinding
    private FocusListActivity target;

    @UiThread
    public FocusListActivity_ViewBinding(FocusListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field name when a view is missing or has another
        // type. A layout mismatch therefore fails at bind time, not later at first use.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusListActivity target = this.target;
        if (target == null) {
            // A repeated unbind throws here, because target was set to null on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mTitleBar = null;
        target.mEmptyView = null;
    }
}
