/*
 * Connects the twelve view fields of HomeInfoAdapter.SudokuHolder to children of a grid-style
 * article row, and clears them later. ButterKnife.bind(holder, view) creates this object. The
 * constructor resolves each id within source, including the inner RecyclerView that holds the
 * picture grid. unbind() nulls them all, with target marking whether that has already been done.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class HomeInfoAdapter$SudokuHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which lets a second call be detected.
   */
  private HomeInfoAdapter.SudokuHolder target;

  /**
   * Every typed lookup throws an IllegalStateException naming the quoted field when source lacks
   * the id or holds a different view type. That includes mRecycleView, which must be a
   * RecyclerView. mDivider is fetched untyped.
   */
  @UiThread
  public HomeInfoAdapter$SudokuHolder_ViewBinding(HomeInfoAdapter.SudokuHolder target,
      View source) {
    this.target = target;

    target.mInfoHead = Utils.findRequiredViewAsType(source, R.id.infoHead, "field 'mInfoHead'", LinearLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTypeLogo = Utils.findRequiredViewAsType(source, R.id.typeLogo, "field 'mTypeLogo'", ImageView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mNewTime = Utils.findRequiredViewAsType(source, R.id.newTime, "field 'mNewTime'", TextView.class);
    target.mBtnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'mBtnMore'", FrameLayout.class);
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'mBtnComment'", FrameLayout.class);
    target.mBtnFavour = Utils.findRequiredViewAsType(source, R.id.btnFavour, "field 'mBtnFavour'", FrameLayout.class);
    target.mFavourNum = Utils.findRequiredViewAsType(source, R.id.favourNum, "field 'mFavourNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoAdapter.SudokuHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoHead = null;
    target.mDivider = null;
    target.mTitle = null;
    target.mRecycleView = null;
    target.mType = null;
    target.mTypeLogo = null;
    target.mComment = null;
    target.mNewTime = null;
    target.mBtnMore = null;
    target.mBtnComment = null;
    target.mBtnFavour = null;
    target.mFavourNum = null;
  }
}
