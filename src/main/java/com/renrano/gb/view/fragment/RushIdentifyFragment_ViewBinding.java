/*
 * Binds RushIdentifyFragment's RecyclerView, SwipeToLoadLayout and EmptyView fields to the views
 * with matching ids under a given root, and clears them on unbind. If an id is missing or the view
 * has the wrong type, the lookup fails with a message naming the field.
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

public class RushIdentifyFragment_ViewBinding implements Unbinder {
  private RushIdentifyFragment fragment;

  @UiThread
  public RushIdentifyFragment_ViewBinding(RushIdentifyFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
    fragment.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    fragment.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushIdentifyFragment target = this.fragment;
    // Unbind works only once; a second call throws because fragment is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so after unbind the binding holds no reference to the fragment.
    this.fragment = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
  }
}
