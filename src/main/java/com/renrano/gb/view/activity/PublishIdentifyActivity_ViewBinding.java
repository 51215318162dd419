/*
 * Looks up each bound view of PublishIdentifyActivity's layout by id, assigns it to the matching
 * field, and routes taps on the publish and notice views to onViewClicked. unbind reverses this by
 * clearing the fields and the click listeners, and it can run only once per binding.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

public class PublishIdentifyActivity_ViewBinding implements Unbinder {
  private PublishIdentifyActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View publishView;

  private View noticeView;

  @UiThread
  public PublishIdentifyActivity_ViewBinding(final PublishIdentifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mProductName'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mDiscounts = Utils.findRequiredViewAsType(source, R.id.discounts, "field 'mDiscounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = Utils.castView(view, R.id.publish, "field 'mPublish'", RelativeLayout.class);
    publishView = view;
    // The debouncing listener drops taps that follow too quickly, so one tap on publish reaches
    // onViewClicked once instead of starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'mSummary'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
    // The notice view has no field; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishIdentifyActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProductName = null;
    target.mPrice = null;
    target.mDiscounts = null;
    target.mPublish = null;
    target.mSummary = null;
    target.mRecycleView = null;
    target.mContentView = null;

    publishView.setOnClickListener(null);
    publishView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
