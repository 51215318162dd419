/*
 * Wires the views of one channel search row into NewsSearchAdapter.ChannelViewHolder and later
 * releases them. The constructor finds each of the eight views in the row's inflated view by id
 * and assigns it to the holder's matching field. unbind clears those same fields and its own
 * holder reference, and it can run only once.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class NewsSearchAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which is how a second unbind is detected.
     */
    private NewsSearchAdapter.ChannelViewHolder target;

    @UiThread
    public NewsSearchAdapter$ChannelViewHolder_ViewBinding(NewsSearchAdapter.ChannelViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // text, if the id is absent or the view has another class. A layout change that drops or
        // retypes one of these views therefore fails here, when the row is bound, not later when
        // the field is used.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", ConstraintLayout.class);
        target.mChannelLogo = Utils.findRequiredViewAsType(source, R.id.channelLogo, "field 'mChannelLogo'", ImageView.class);
        target.mCancelSubscribe = Utils.findRequiredViewAsType(source, R.id.cancelSubscribe, "field 'mCancelSubscribe'", TextView.class);
        target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'mChannelName'", TextView.class);
        target.mChannelDesc = Utils.findRequiredViewAsType(source, R.id.channelDesc, "field 'mChannelDesc'", TextView.class);
        target.mSubscribeNum = Utils.findRequiredViewAsType(source, R.id.subscribeNum, "field 'mSubscribeNum'", TextView.class);
        target.mNewsNum = Utils.findRequiredViewAsType(source, R.id.newsNum, "field 'mNewsNum'", TextView.class);
        target.mChannelHead = Utils.findRequiredViewAsType(source, R.id.channelHead, "field 'mChannelHead'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsSearchAdapter.ChannelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mContentView = null;
        target.mChannelLogo = null;
        target.mCancelSubscribe = null;
        target.mChannelName = null;
        target.mChannelDesc = null;
        target.mSubscribeNum = null;
        target.mNewsNum = null;
        target.mChannelHead = null;
    }
}
