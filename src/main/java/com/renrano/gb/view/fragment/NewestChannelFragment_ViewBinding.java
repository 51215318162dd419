/*
 * Fills NewestChannelFragment's list field with the RecyclerView found by id under the given root,
 * and sets the field back to null on unbind.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class NewestChannelFragment_ViewBinding implements Unbinder {
  private NewestChannelFragment target;

  @UiThread
  public NewestChannelFragment_ViewBinding(NewestChannelFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestChannelFragment target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
  }
}
