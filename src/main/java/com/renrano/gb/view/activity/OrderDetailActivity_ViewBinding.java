/*
 * Binds the order detail views to fields of an OrderDetailActivity. Taps on the header and on the
 * delete button are routed to its onViewClicked, which tells them apart by view id. The
 * constructor assigns all seventeen fields and installs two debouncing listeners. unbind runs
 * once, nulls every field and removes both listeners through the views it kept. The activity may
 * use these fields only between the constructor and unbind.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept separately from target.mHeader so the listener can still be removed after the target
   * reference is cleared.
   */
  private View headerView;

  /**
   * Serves the same purpose for the delete button.
   */
  private View deleteOrderView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // findRequiredView fails if the id is missing, and castView then checks that the view is a
    // LinearLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.header, "field 'mHeader' and method 'onViewClicked'");
    target.mHeader = Utils.castView(view, R.id.header, "field 'mHeader'", LinearLayout.class);
    headerView = view;
    // The clicked view is passed through so that onViewClicked can branch on its id. Rapid repeat
    // taps are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'mTotalPrice'", TextView.class);
    target.mTransportation = Utils.findRequiredViewAsType(source, R.id.transportation, "field 'mTransportation'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'mTvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteOrder, "field 'mDeleteOrder' and method 'onViewClicked'");
    target.mDeleteOrder = Utils.castView(view, R.id.deleteOrder, "field 'mDeleteOrder'", TextView.class);
    deleteOrderView = view;
    // Shares the same handler as the header, so both taps enter onViewClicked and are told apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'mPayTime'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", NestedScrollView.class);
    target.mLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.logisticsInfo, "field 'mLogisticsInfo'", TextView.class);
    target.mTimeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'mTimeStamp'", TextView.class);
    target.mDiscountAmt = Utils.findRequiredViewAsType(source, R.id.discountAmt, "field 'mDiscountAmt'", TextView.class);
    target.mRealPay = Utils.findRequiredViewAsType(source, R.id.realPay, "field 'mRealPay'", TextView.class);
    target.mDiscountRow = Utils.findRequiredViewAsType(source, R.id.discountRow, "field 'mDiscountRow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.mRecycleView = null;
    target.mHeader = null;
    target.mUserName = null;
    target.mTvPhone = null;
    target.mAddress = null;
    target.mTotalPrice = null;
    target.mTransportation = null;
    target.mTvOrderId = null;
    target.mDeleteOrder = null;
    target.mCreateTime = null;
    target.mPayTime = null;
    target.mRootView = null;
    target.mLogisticsInfo = null;
    target.mTimeStamp = null;
    target.mDiscountAmt = null;
    target.mRealPay = null;
    target.mDiscountRow = null;

    // Removing the listeners releases the anonymous classes that hold the activity, and nulling
    // the views drops the last references kept here.
    headerView.setOnClickListener(null);
    headerView = null;
    deleteOrderView.setOnClickListener(null);
    deleteOrderView = null;
  }
}
