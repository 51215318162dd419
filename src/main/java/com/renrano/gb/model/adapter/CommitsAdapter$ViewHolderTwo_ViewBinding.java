/*
 * Connects the quoted-reply row holder to its inflated layout. The constructor looks up ten views
 * by id in the source view and stores each one in the matching holder field, and unbind clears
 * them again. The holder reference is kept only between those two calls, so each binding can be
 * unbound only once.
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

public class CommitsAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private CommitsAdapter.ViewHolderTwo target;

  @UiThread
  public CommitsAdapter$ViewHolderTwo_ViewBinding(CommitsAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field from its description string if the id is
    // missing from the layout or the view has another type. A layout that lacks any of these ids
    // therefore cannot be bound at all.
    target.mDividerTitle = Utils.findRequiredViewAsType(source, R.id.dividerTitle, "field 'mDividerTitle'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mV = Utils.findRequiredViewAsType(source, R.id.v, "field 'mV'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    target.mTvFavour = Utils.findRequiredViewAsType(source, R.id.tvFavour, "field 'mTvFavour'", TextView.class);
    target.mReplyContent = Utils.findRequiredViewAsType(source, R.id.replyContent, "field 'mReplyContent'", TextView.class);
    target.mReplyParent = Utils.findRequiredViewAsType(source, R.id.replyParent, "field 'mReplyParent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitsAdapter.ViewHolderTwo target = this.target;
    // A second unbind finds the reference already null and throws, rather than nulling the fields
    // of a holder this binding no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mDelete = null;
  }
}
