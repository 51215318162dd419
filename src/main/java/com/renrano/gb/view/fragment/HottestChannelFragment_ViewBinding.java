/*
 * Binds the single RecyclerView with id swipeTarget into the fragment's mSwipeTarget and clears it
 * again in unbind. No click listeners are installed, and a second unbind throws
 * IllegalStateException.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class HottestChannelFragment_ViewBinding implements Unbinder {
  private HottestChannelFragment target;

  @UiThread
  public HottestChannelFragment_ViewBinding(HottestChannelFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HottestChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
  }
}
