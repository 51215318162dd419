/*
 * Connects a popularity rank row's holder to its layout. The constructor looks up eleven required
 * views by id and stores each one in the matching holder field with its expected type. No
 * listeners are wired here. unbind nulls those fields and can run only once.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class PopularityRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopularityRankAdapter.ViewHolder target;

  @UiThread
  public PopularityRankAdapter$ViewHolder_ViewBinding(PopularityRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the layout has no view with this id or the view has a different
    // type. The quoted text only names the field in that error.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mV = Utils.findRequiredViewAsType(source, R.id.v, "field 'mV'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mContribute = Utils.findRequiredViewAsType(source, R.id.contribute, "field 'mContribute'", TextView.class);
    target.mRankText = Utils.findRequiredViewAsType(source, R.id.rankText, "field 'mRankText'", TextView.class);
    target.mRankImg = Utils.findRequiredViewAsType(source, R.id.rankImg, "field 'mRankImg'", ImageView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", FrameLayout.class);
    target.mPopularityNumGroup = Utils.findRequiredViewAsType(source, R.id.popularityNumGroup, "field 'mPopularityNumGroup'", LinearLayout.class);
    target.mGiftNum = Utils.findRequiredViewAsType(source, R.id.giftNum, "field 'mGiftNum'", TextView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'mLikeNum'", TextView.class);
    target.mMauNum = Utils.findRequiredViewAsType(source, R.id.mauNum, "field 'mMauNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityRankAdapter.ViewHolder target = this.target;
    // The target is dropped before the fields are cleared, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mV = null;
    target.mNickName = null;
    target.mContribute = null;
    target.mRankText = null;
    target.mRankImg = null;
    target.mRank = null;
    target.mPopularityNumGroup = null;
    target.mGiftNum = null;
    target.mLikeNum = null;
    target.mMauNum = null;
  }
}
