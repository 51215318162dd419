/*
 * Wires EventActivity's view fields to the views found under a given root and hands clicks on the
 * publish-trace icon to the activity. The constructor looks up each id in source, casts it to the
 * field's type and stores it on the target; a missing id or a view of another type makes the
 * lookup fail. unbind can succeed at most once, after which every field it set is null and the
 * click listener is removed.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.TitleWrapper;
import com.renrano.gb.view.widget.indicator.PagerSlidingTabStrip;

public class EventActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EventActivity target;

  /**
   * Kept only so unbind can remove the click listener from this same view.
   */
  private View publishTraceView;

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEventCard = Utils.findRequiredViewAsType(source, R.id.eventCard, "field 'mEventCard'", ConstraintLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEventTitle = Utils.findRequiredViewAsType(source, R.id.eventTitle, "field 'mEventTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mIndicatorWrapper = Utils.findRequiredViewAsType(source, R.id.indicatorWrapper, "field 'mIndicatorWrapper'", FrameLayout.class);
    target.mTitleWrapper = Utils.findRequiredViewAsType(source, R.id.titleWrapper, "field 'mTitleWrapper'", TitleWrapper.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The publish-trace view is looked up once and used both for the mPublishTrace field and as
    // the click source, so the field and the listener refer to one view.
    view = Utils.findRequiredView(source, R.id.publishTrace, "field 'mPublishTrace' and method 'onViewClicked'");
    target.mPublishTrace = Utils.castView(view, R.id.publishTrace, "field 'mPublishTrace'", ImageView.class);
    publishTraceView = view;
    // DebouncingOnClickListener forwards to doClick, which calls the activity's no-argument
    // onViewClicked; the clicked view passed in is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the activity's fields are cleared, so any later
    // unbind hits the check above.
    this.target = null;

    target.toolbar = null;
    target.mEventCard = null;
    target.mAppbar = null;
    target.mTitleBar = null;
    target.mEventTitle = null;
    target.mContent = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mIndicatorWrapper = null;
    target.mTitleWrapper = null;
    target.mTitle = null;
    target.mPublishTrace = null;

    publishTraceView.setOnClickListener(null);
    publishTraceView = null;
  }
}
