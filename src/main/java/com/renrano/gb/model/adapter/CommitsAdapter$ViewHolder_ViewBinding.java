/*
 * Connects the plain reply row holder to its layout. The constructor finds nine views by id in the
 * source view and writes them into the holder's fields, and unbind nulls them again. It matches
 * the quoted-reply binding except that it has no reply-parent view, so the plain layout does not
 * need one.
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

public class CommitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitsAdapter.ViewHolder target;

  @UiThread
  public CommitsAdapter$ViewHolder_ViewBinding(CommitsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing or wrongly typed view aborts construction with
    // an exception, leaving the earlier fields already set.
    target.mDividerTitle = Utils.findRequiredViewAsType(source, R.id.dividerTitle, "field 'mDividerTitle'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mV = Utils.findRequiredViewAsType(source, R.id.v, "field 'mV'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    target.mTvFavour = Utils.findRequiredViewAsType(source, R.id.tvFavour, "field 'mTvFavour'", TextView.class);
    target.mReplyContent = Utils.findRequiredViewAsType(source, R.id.replyContent, "field 'mReplyContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before nulling its fields makes any later unbind call hit the
    // check above and throw.
    this.target = null;

    target.mDividerTitle = null;
    target.mTvType = null;
    target.mIvAvatar = null;
    target.mV = null;
    target.mTvNickname = null;
    target.mTvFavour = null;
    target.mReplyContent = null;
    target.mTime = null;
    target.mDelete = null;
  }
}
