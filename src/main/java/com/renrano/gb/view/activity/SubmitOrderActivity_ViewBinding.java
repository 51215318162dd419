/*
 * Connects SubmitOrderActivity's annotated fields to views found under the given root view and
 * routes clicks on the pay button, both address panels and the coupon row to its onViewClicked.
 * The constructor looks up each view by id and casts it to the field's type. It also keeps the
 * four clickable views in its own fields so unbind can remove their listeners. unbind works once:
 * it nulls target first, so a second call throws IllegalStateException, and it then clears every
 * bound field and listener.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  private View viewPay;

  private View viewAddressView;

  private View viewEmptyView;

  private View viewCouponGroup;

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // Butterknife's required lookup throws IllegalStateException, quoting the given field
    // description, when the id is absent or the view has a different type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'mGoodsNum'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // The pay view is both a field and a click source, so it is found once, cast for the field and
    // kept in viewPay for unbind.
    View view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onViewClicked'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", TextView.class);
    viewPay = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on pay reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTransportation = Utils.findRequiredViewAsType(source, R.id.transportation, "field 'mTransportation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressView, "field 'mAddressView' and method 'onViewClicked'");
    target.mAddressView = Utils.castView(view, R.id.addressView, "field 'mAddressView'", LinearLayout.class);
    viewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView' and method 'onViewClicked'");
    target.mEmptyView = Utils.castView(view, R.id.emptyView, "field 'mEmptyView'", LinearLayout.class);
    viewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIsDefault = Utils.findRequiredViewAsType(source, R.id.isDefault, "field 'mIsDefault'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'mGoodsPrice'", TextView.class);
    target.mTicketNum = Utils.findRequiredViewAsType(source, R.id.ticketNum, "field 'mTicketNum'", TextView.class);
    // couponGroup has no field in the activity, only the click method, so viewCouponGroup is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.couponGroup, "method 'onViewClicked'");
    viewCouponGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Bindings can be cleared only once; target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mGoodsNum = null;
    target.mPrice = null;
    target.mPay = null;
    target.mTvNickname = null;
    target.mTvPhone = null;
    target.mAddress = null;
    target.mTransportation = null;
    target.mAddressView = null;
    target.mEmptyView = null;
    target.mIsDefault = null;
    target.mGoodsPrice = null;
    target.mTicketNum = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewAddressView.setOnClickListener(null);
    viewAddressView = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
    viewCouponGroup.setOnClickListener(null);
    viewCouponGroup = null;
  }
}
