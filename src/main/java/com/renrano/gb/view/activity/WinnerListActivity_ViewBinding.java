/*
 * Looks up the single RecyclerView by id for WinnerListActivity and clears it on unbind.
 * findRequiredViewAsType fails if the id is absent or the view is not a RecyclerView.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class WinnerListActivity_ViewBinding implements Unbinder {
    private WinnerListActivity target;

    @UiThread
    public WinnerListActivity_ViewBinding(WinnerListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinnerListActivity target = this.target;
        // The target is cleared before the field, so any second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
