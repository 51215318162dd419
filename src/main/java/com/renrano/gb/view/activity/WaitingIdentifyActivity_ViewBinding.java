/*
 * Binds WaitingIdentifyActivity's title bar, tab strip, ViewPager and two statistic text views
 * from the given root view. Each lookup throws if its id is missing or the view cannot be cast to
 * the field's type. unbind nulls all five fields and works once: target is cleared first, so a
 * repeated call throws instead of running again.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.indicator.PagerSlidingTabStrip;

public class WaitingIdentifyActivity_ViewBinding implements Unbinder {
  private WaitingIdentifyActivity target;

  @UiThread
  public WaitingIdentifyActivity_ViewBinding(WaitingIdentifyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mTabLayout'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTodayStatistic = Utils.findRequiredViewAsType(source, R.id.todayStatistic, "field 'mTodayStatistic'", TextView.class);
    target.mWeekStatistic = Utils.findRequiredViewAsType(source, R.id.weekStatistic, "field 'mWeekStatistic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingIdentifyActivity target = this.target;
    // The null check guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTodayStatistic = null;
    target.mWeekStatistic = null;
  }
}
