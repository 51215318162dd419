/*
 * Looks up the RecyclerView and SwipeToLoadLayout in a SelectEventActivity's content by ID and
 * assigns them to the activity's fields, then clears those fields on unbind. Both lookups are
 * required, so a layout missing either ID fails at bind time instead of leaving a null field.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;

public class SelectEventActivity_ViewBinding implements Unbinder {
  private SelectEventActivity target;

  @UiThread
  public SelectEventActivity_ViewBinding(SelectEventActivity target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEventActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
  }
}
