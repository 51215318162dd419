/*
 * Fills AlertMsgFragment's three annotated view fields from an inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns the cast result; unbind
 * nulls the fields and may be called only once per binding.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AlertMsgFragment_ViewBinding implements Unbinder {
  private AlertMsgFragment target;

  @UiThread
  public AlertMsgFragment_ViewBinding(AlertMsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mRecycleView'", SwipeMenuRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertMsgFragment target = this.target;
    // A second unbind throws rather than passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
  }
}
