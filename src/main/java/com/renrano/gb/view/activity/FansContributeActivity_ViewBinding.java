/*
 * Butter Knife binding for FansContributeActivity: the constructor finds the recyclerView view in
 * the given source and stores it in the activity's mRecyclerView field. unbind clears both that
 * field and the held activity reference.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class FansContributeActivity_ViewBinding implements Unbinder {//粉丝贡献榜Activity_ViewBinding
    private FansContributeActivity target;

    @UiThread
    public FansContributeActivity_ViewBinding(FansContributeActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansContributeActivity target = this.target;
        // Calling unbind a second time throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
    }
}
