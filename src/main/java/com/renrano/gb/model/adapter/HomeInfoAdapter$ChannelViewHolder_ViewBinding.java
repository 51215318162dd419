/*
 * Connects the eight view fields of HomeInfoAdapter.ChannelViewHolder to children of a channel
 * row, and later clears them. ButterKnife.bind(holder, view) creates this object. The constructor
 * resolves each id inside source. unbind() then drops every reference, and the target field tells
 * a first call apart from a repeated one.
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

public class HomeInfoAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays non-null from construction until the first unbind.
   */
  private HomeInfoAdapter.ChannelViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if source lacks the id or
   * the view there has another type, so the row layout must contain all eight ids.
   */
  @UiThread
  public HomeInfoAdapter$ChannelViewHolder_ViewBinding(HomeInfoAdapter.ChannelViewHolder target,
      View source) {
    this.target = target;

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
    HomeInfoAdapter.ChannelViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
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
