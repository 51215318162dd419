/*
 * Attaches a PhotoBrowserActivity to its layout. The constructor fills the pager, centre icon,
 * order label and backdrop fields from the source view and sends clicks on the save view to the
 * activity's onClick. unbind, allowed once, sets those fields to null and removes the save
 * listener.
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

public class PhotoBrowserActivity_ViewBinding implements Unbinder {
  private PhotoBrowserActivity target;

  private View saveView;

  @UiThread
  public PhotoBrowserActivity_ViewBinding(final PhotoBrowserActivity target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mCenterIv = Utils.findRequiredViewAsType(source, R.id.centerIv, "field 'mCenterIv'", ImageView.class);
    target.mPhotoOrderTv = Utils.findRequiredViewAsType(source, R.id.photoOrderTv, "field 'mPhotoOrderTv'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    // The save view has no field in the activity; it is kept here only so that unbind can remove
    // its listener. A missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBrowserActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mCenterIv = null;
    target.mPhotoOrderTv = null;
    target.mBg = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
