/*
 * Looks up the list, the swipe layout and the invite-count text view by id, assigns them to
 * InviteHistoryActivity's fields, and nulls them again on unbind.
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

public class InviteHistoryActivity_ViewBinding implements Unbinder {
    private InviteHistoryActivity activity;

    @UiThread
    public InviteHistoryActivity_ViewBinding(InviteHistoryActivity activity, View bindingSource) {
        this.activity = activity;
        activity.mSwipeTarget = Utils.findRequiredViewAsType(bindingSource, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
        activity.mSwipeToLoadLayout = Utils.findRequiredViewAsType(bindingSource, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        activity.mInviteNum = Utils.findRequiredViewAsType(bindingSource, R.id.inviteNum, "field 'mInviteNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InviteHistoryActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mInviteNum = null;
    }
}
