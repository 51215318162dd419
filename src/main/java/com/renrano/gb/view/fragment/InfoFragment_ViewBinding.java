/*
 * Connects InfoFragment's four view fields to the inflated layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type. unbind nulls the same
 * fields and may run only once.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.HomeRefreshHeaderView;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    // Each lookup requires the view; the string names the field in the error raised when the view
    // is absent or of the wrong type.
    target.mList = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mList'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mHomeRefreshHead = Utils.findRequiredViewAsType(source, R.id.swipeRefreshHeader, "field 'mHomeRefreshHead'", HomeRefreshHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
    target.mHomeRefreshHead = null;
  }
}
