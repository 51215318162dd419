/*
 * Binds the title bar and web view fields and routes clicks on the share view to onViewClicked.
 * That view is kept in shareButton so unbind can remove the listener. ButterKnife's
 * DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.web.X5WebView;

/**
 * 邀请好友
 */

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity activity;
    private View shareButton;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity activity, View bindingSource) {
        this.activity = activity;
        activity.mTitleBar = Utils.findRequiredViewAsType(bindingSource, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        activity.mContent = Utils.findRequiredViewAsType(bindingSource, R.id.content, "field 'mContent'", X5WebView.class);
        // The description string names the bound method and appears in the error thrown when the
        // share view is missing.
        View view = shareButton = Utils.findRequiredView(bindingSource, R.id.share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InviteFriendsActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mTitleBar = null;
        target.mContent = null;
        shareButton.setOnClickListener(null);
        shareButton = null;
    }
}
