/*
 * Connects IdentifyActivity to its inflated layout. The constructor looks up the title bar and
 * three clickable views inside source and stores the title bar on the activity. Clicks on all
 * three views go to the activity's single onViewClicked(View), which can tell them apart by the
 * view it receives. The clickable views are also kept in fields so that unbind can detach their
 * listeners, and unbind works only once per binding.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

public class IdentifyActivity_ViewBinding implements Unbinder {
  private IdentifyActivity target;

  private View viewWatchIdentify;

  private View viewPublishIdentify;

  private View viewClub;

  @UiThread
  public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming mTitleBar if titleBar is missing from
    // source or is not a TitleBar, so binding stops here for such a layout.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.watchIdentify, "method 'onViewClicked'");
    viewWatchIdentify = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the UI thread re-enables
    // clicks, so a rapid double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.PublishIdentify, "method 'onViewClicked'");
    viewPublishIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.club, "method 'onViewClicked'");
    viewClub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyActivity target = this.target;
    // Clearing target right after this check makes it a one-shot guard, so a second unbind throws
    // instead of failing on the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Each listener captures the activity, so the listeners are removed as well as the references
    // being dropped.
    viewWatchIdentify.setOnClickListener(null);
    viewWatchIdentify = null;
    viewPublishIdentify.setOnClickListener(null);
    viewPublishIdentify = null;
    viewClub.setOnClickListener(null);
    viewClub = null;
  }
}
