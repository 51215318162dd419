/*
 * Looks up each view field of a HotCommitsAdapter.ViewHolderTwo in its row layout by resource id
 * and type, and releases them later. The constructor keeps the holder and fills all nine of its
 * fields, including mReplyParent for the quoted reply. Unbind nulls the fields and the kept
 * target, so a second unbind throws IllegalStateException.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class HotCommitsAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards, which marks the bindings as cleared.
   */
  private HotCommitsAdapter.ViewHolderTwo target;

  @UiThread
  public HotCommitsAdapter$ViewHolderTwo_ViewBinding(HotCommitsAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and the quoted field name goes into that error.
    target.mDividerTitle = Utils.findRequiredViewAsType(source, R.id.dividerTitle, "field 'mDividerTitle'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mV = Utils.findRequiredViewAsType(source, R.id.v, "field 'mV'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    target.mTvFavour = Utils.findRequiredViewAsType(source, R.id.tvFavour, "field 'mTvFavour'", TextView.class);
    target.mReplyContent = Utils.findRequiredViewAsType(source, R.id.replyContent, "field 'mReplyContent'", TextView.class);
    target.mReplyParent = Utils.findRequiredViewAsType(source, R.id.replyParent, "field 'mReplyParent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCommitsAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the kept reference is dropped even though the local copy is
    // still used below.
    this.target = null;

    target.mDividerTitle = null;
    target.mTvType = null;
    target.mIvAvatar = null;
    target.mV = null;
    target.mTvNickname = null;
    target.mTvFavour = null;
    target.mReplyContent = null;
    target.mReplyParent = null;
    target.mTime = null;
  }
}
