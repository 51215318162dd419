/*
 * Binds the three views of the send-success dialog for ButterKnife and clears them when unbind is
 * called.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class SendGiftSuccessFragment_ViewBinding implements Unbinder {
    private SendGiftSuccessFragment target;

    @UiThread
    public SendGiftSuccessFragment_ViewBinding(SendGiftSuccessFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the id or the view has the wrong type.
        target.mGiftName = Utils.findRequiredViewAsType(source, R.id.giftName, "field 'mGiftName'", TextView.class);
        target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.giftImage, "field 'mGiftImage'", ImageView.class);
        target.mSendMsg = Utils.findRequiredViewAsType(source, R.id.sendMsg, "field 'mSendMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGiftSuccessFragment target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mGiftName = null;
        target.mGiftImage = null;
        target.mSendMsg = null;
    }
}
