/*
 * Binds the album browser's five views to AlbumBrowserActivity's fields and forwards delete-button
 * taps, with the tapped view, to onViewClicked. unbind clears those fields and the listener and
 * fails if it runs twice.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class AlbumBrowserActivity_ViewBinding implements Unbinder {
  private AlbumBrowserActivity target;

  /**
   * Kept only so unbind can detach the delete button's click listener.
   */
  private View deleteView;

  @UiThread
  public AlbumBrowserActivity_ViewBinding(final AlbumBrowserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately when the id is missing from the layout or has the wrong type.
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mPhotoOrderTv = Utils.findRequiredViewAsType(source, R.id.photoOrderTv, "field 'mPhotoOrderTv'", TextView.class);
    target.mCenterIv = Utils.findRequiredViewAsType(source, R.id.centerIv, "field 'mCenterIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    // Debouncing collapses rapid repeated taps, so a quick double tap opens only one delete
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through because onViewClicked switches on its id.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumBrowserActivity target = this.target;
    // Nulling target below is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // AlbumBrowserActivity's blur callback checks mPager for null, which relies on this clearing.
    target.mBg = null;
    target.mPager = null;
    target.mPhotoOrderTv = null;
    target.mCenterIv = null;
    target.mDelete = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
