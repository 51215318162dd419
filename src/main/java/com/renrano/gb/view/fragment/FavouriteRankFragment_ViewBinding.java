/*
 * Assigns the fragment's single RecyclerView from the inflated root by id and drops that reference
 * on unbind. The target is cleared first, so a later unbind throws instead of running twice.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class FavouriteRankFragment_ViewBinding implements Unbinder {
  private FavouriteRankFragment target;

  @UiThread
  public FavouriteRankFragment_ViewBinding(FavouriteRankFragment target, View source) {
    this.target = target;

    // Fails, quoting this field name, if the root has no view with this id or has one of another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
