/*
 * Two static setters assign the coupon activity's VoucherPresenter and CouponAdapter fields. Each
 * is a bare assignment with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.CouponAdapter;
import com.renrano.gb.presenter.VoucherPresenter;

public final class MyCouponActivityInjector {
  public static void injectMyCouponPresenter(
      MyCouponActivity instance, VoucherPresenter myCouponPresenter) {
    instance.presenter = myCouponPresenter;
  }

  public static void injectMyCouponAdapter(
      MyCouponActivity instance, CouponAdapter myCouponAdapter) {
    instance.adapter = myCouponAdapter;
  }
}
