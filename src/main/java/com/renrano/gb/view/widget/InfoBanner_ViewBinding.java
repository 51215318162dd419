/*
 * Binds InfoBanner's indicator, pager and title fields to their views by id, checking each view's
 * type, and unbind sets those fields back to null.
 */
package com.renrano.gb.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class InfoBanner_ViewBinding implements Unbinder {
  private InfoBanner target;

  @UiThread
  public InfoBanner_ViewBinding(InfoBanner target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", LinearLayout.class);
    target.mInfoPic = Utils.findRequiredViewAsType(source, R.id.infoPic, "field 'mInfoPic'", ViewPager.class);
    target.mAdTitle = Utils.findRequiredViewAsType(source, R.id.adTitle, "field 'mAdTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoBanner target = this.target;
    // The target is cleared after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mInfoPic = null;
    target.mAdTitle = null;
  }
}
