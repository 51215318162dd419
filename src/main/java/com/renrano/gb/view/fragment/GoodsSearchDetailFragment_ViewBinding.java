/*
 * Connects the list, its swipe-to-load container and the empty-state view of the goods search
 * screen to the fragment fields named in each lookup, then clears them on unbind. Views are found
 * in the given root by id and cast to the declared type. The binding can be cleared only once.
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

public class GoodsSearchDetailFragment_ViewBinding implements Unbinder {
  private GoodsSearchDetailFragment target;

  @UiThread
  public GoodsSearchDetailFragment_ViewBinding(GoodsSearchDetailFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchDetailFragment target = this.target;
    // Reached on a repeated unbind, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
  }
}
