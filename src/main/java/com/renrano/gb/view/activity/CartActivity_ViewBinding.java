/*
 * Wires CartActivity's eight cart screen views from an inflated layout into the activity's fields,
 * and later releases them. The constructor looks up each view by id in source and casts it to the
 * field's type. A layout that lacks an id, or holds the wrong widget type, therefore fails at bind
 * time rather than when the view is first used. unbind must come after the constructor and only
 * once: it drops the activity reference first and then nulls every field it set.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private CartActivity target;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", SwipeMenuRecyclerView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'mSelectAll'", TextView.class);
    target.mSettlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'mSettlement'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mPriceArea = Utils.findRequiredViewAsType(source, R.id.priceArea, "field 'mPriceArea'", LinearLayout.class);
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.payGroup, "field 'mPayGroup'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind call lands here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecycleView = null;
    target.mSelectAll = null;
    target.mSettlement = null;
    target.mPrice = null;
    target.mPriceArea = null;
    target.mPayGroup = null;
    target.mEmptyView = null;
  }
}
