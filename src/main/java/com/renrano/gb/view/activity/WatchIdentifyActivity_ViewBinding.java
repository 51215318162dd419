/*
 * Binds the five views the activity uses to its fields from the inflated layout, and clears them
 * again on unbind. The constructor fills each field with Utils.findRequiredViewAsType, which fails
 * when an id is missing or the view has another type. unbind may succeed only once.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class WatchIdentifyActivity_ViewBinding implements Unbinder {
    private WatchIdentifyActivity target;

    @UiThread
    public WatchIdentifyActivity_ViewBinding(WatchIdentifyActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the failure message when the view cannot be found
        // or cast.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mTodayStatistic = Utils.findRequiredViewAsType(source, R.id.todayStatistic, "field 'mTodayStatistic'", TextView.class);
        target.mWeekStatistic = Utils.findRequiredViewAsType(source, R.id.weekStatistic, "field 'mWeekStatistic'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchIdentifyActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind finds it null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree once unbinding is
        // done.
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mTodayStatistic = null;
        target.mWeekStatistic = null;
        target.mEmptyView = null;
    }
}
