/*
 * Binds the fragment's three view fields to views in its layout by id and type, failing at once if
 * a view is missing or of the wrong type; unbind nulls those fields.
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

public class InfoCollectionFragment_ViewBinding implements Unbinder {
  private InfoCollectionFragment target;

  @UiThread
  public InfoCollectionFragment_ViewBinding(InfoCollectionFragment target, View source) {
    this.target = target;

    target.mCollectionList = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mCollectionList'", SwipeMenuRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCollectionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectionList = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
  }
}
