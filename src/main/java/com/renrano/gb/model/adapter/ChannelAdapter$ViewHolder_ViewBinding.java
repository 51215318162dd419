/*
 * Finds the six views of a channel row by resource id, assigns them to the fields of the
 * ChannelAdapter holder, and clears those fields again on unbind. It is constructed on the UI
 * thread with the inflated row; unbind works once and throws on any later call.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class ChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelAdapter.ViewHolder target;

  @UiThread
  public ChannelAdapter$ViewHolder_ViewBinding(ChannelAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.mChannelLogo = Utils.findRequiredViewAsType(source, R.id.channelLogo, "field 'mChannelLogo'", ImageView.class);
    target.mCancelSubscribe = Utils.findRequiredViewAsType(source, R.id.cancelSubscribe, "field 'mCancelSubscribe'", TextView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'mChannelName'", TextView.class);
    target.mChannelDesc = Utils.findRequiredViewAsType(source, R.id.channelDesc, "field 'mChannelDesc'", TextView.class);
    target.mSubscribeNum = Utils.findRequiredViewAsType(source, R.id.subscribeNum, "field 'mSubscribeNum'", TextView.class);
    target.mNewsNum = Utils.findRequiredViewAsType(source, R.id.newsNum, "field 'mNewsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChannelLogo = null;
    target.mCancelSubscribe = null;
    target.mChannelName = null;
    target.mChannelDesc = null;
    target.mSubscribeNum = null;
    target.mNewsNum = null;
  }
}
