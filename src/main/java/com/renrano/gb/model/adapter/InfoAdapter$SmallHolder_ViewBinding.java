/*
 * Connects the small-image news row's view holder to its layout. The constructor finds the row's
 * twelve views by id under the root and stores each in the holder field of the same name, and
 * unbind nulls them all. It carries the same field set as the large-image binding, in a different
 * lookup order. The constructor must run first, and unbind may then run only once.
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

public class InfoAdapter$SmallHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how a second unbind call is
   * detected.
   */
  private InfoAdapter.SmallHolder target;

  @UiThread
  public InfoAdapter$SmallHolder_ViewBinding(InfoAdapter.SmallHolder target, View source) {
    this.target = target;

    // Finds the view by id under source and casts it to the stated class. If it is missing or of
    // the wrong type, it throws with the quoted field name in the message.
    target.mInfoHead = Utils.findRequiredViewAsType(source, R.id.infoHead, "field 'mInfoHead'", LinearLayout.class);
    // The divider is held as a bare View, so this lookup only requires the view to exist.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'mCoverImage'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTypeLogo = Utils.findRequiredViewAsType(source, R.id.typeLogo, "field 'mTypeLogo'", ImageView.class);
    target.mNewTime = Utils.findRequiredViewAsType(source, R.id.newTime, "field 'mNewTime'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mBtnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'mBtnMore'", FrameLayout.class);
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'mBtnComment'", FrameLayout.class);
    target.mBtnFavour = Utils.findRequiredViewAsType(source, R.id.btnFavour, "field 'mBtnFavour'", FrameLayout.class);
    target.mFavourNum = Utils.findRequiredViewAsType(source, R.id.favourNum, "field 'mFavourNum'", TextView.class);
  }

  /**
   * Subclasses overriding this must call it. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.SmallHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoHead = null;
    target.mDivider = null;
    target.mTitle = null;
    target.mCoverImage = null;
    target.mType = null;
    target.mTypeLogo = null;
    target.mNewTime = null;
    target.mComment = null;
    target.mBtnMore = null;
    target.mBtnComment = null;
    target.mBtnFavour = null;
    target.mFavourNum = null;
  }
}
