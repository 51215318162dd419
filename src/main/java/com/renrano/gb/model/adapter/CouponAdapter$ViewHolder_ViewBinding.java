/*
 * Binds the six text fields of a CouponAdapter.ViewHolder to views looked up by id in a coupon
 * row, and clears them again. The constructor fills every field at once. A missing id or a view of
 * another type makes the lookup throw. Calling unbind nulls the same fields and may happen only
 * once.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renrano.gb.R;


public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mVoucherAmount = Utils.findRequiredViewAsType(source, R.id.voucherAmount, "field 'mVoucherAmount'", TextView.class);
    target.mVoucherReachAmount = Utils.findRequiredViewAsType(source, R.id.voucherReachAmount, "field 'mVoucherReachAmount'", TextView.class);
    target.mVoucherName = Utils.findRequiredViewAsType(source, R.id.voucherName, "field 'mVoucherName'", TextView.class);
    target.mValidTime = Utils.findRequiredViewAsType(source, R.id.validTime, "field 'mValidTime'", TextView.class);
    target.mUserRange = Utils.findRequiredViewAsType(source, R.id.userRange, "field 'mUserRange'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoucherAmount = null;
    target.mVoucherReachAmount = null;
    target.mVoucherName = null;
    target.mValidTime = null;
    target.mUserRange = null;
    target.mTvStatus = null;
  }
}
