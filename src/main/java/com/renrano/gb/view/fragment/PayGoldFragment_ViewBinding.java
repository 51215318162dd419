/*
 * Binds PayGoldFragment's layout. Fifteen view fields are filled from the inflated source. The
 * back, customer service, minus, plus and pay views also get debounced click listeners, all
 * forwarding to onViewClicked, which tells them apart by id. unbind nulls every field and listener
 * so neither the fragment nor the views keep the other alive, and a second call throws.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class PayGoldFragment_ViewBinding implements Unbinder {
  private PayGoldFragment target;

  /**
   * These are kept apart from the typed fields so unbind can still remove the listeners after the
   * fragment's fields are nulled.
   */
  private View ivBackView;
  private View customerServiceView;
  private View minusView;
  private View plusView;
  private View payView;

  @UiThread
  public PayGoldFragment_ViewBinding(final PayGoldFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout missing any of these ids makes the constructor throw, so
    // the fragment's view fields are non-null once binding succeeds.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mPriceGold = Utils.findRequiredViewAsType(source, R.id.priceGold, "field 'mPriceGold'", TextView.class);
    target.mPayPriceGroup = Utils.findRequiredViewAsType(source, R.id.payPriceGroup, "field 'mPayPriceGroup'", LinearLayout.class);
    // Views that are both fields and click targets are found once as a plain View and then cast.
    // castView throws if the view is not an ImageView, and its message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, before
    // onViewClicked's own loading check applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountAmount = Utils.findRequiredViewAsType(source, R.id.accountAmount, "field 'mAccountAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customerService, "field 'mCustomerService' and method 'onViewClicked'");
    target.mCustomerService = Utils.castView(view, R.id.customerService, "field 'mCustomerService'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mRechargeGroup = Utils.findRequiredViewAsType(source, R.id.rechargeGroup, "field 'mRechargeGroup'", ConstraintLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.target, "field 'mTarget'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.minus, "field 'mMinus' and method 'onViewClicked'");
    target.mMinus = Utils.castView(view, R.id.minus, "field 'mMinus'", ImageView.class);
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "field 'mPlus' and method 'onViewClicked'");
    target.mPlus = Utils.castView(view, R.id.plus, "field 'mPlus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReWardGroup = Utils.findRequiredViewAsType(source, R.id.reWardGroup, "field 'mReWardGroup'", ConstraintLayout.class);
    // This is the same view clickPay passes to onViewClicked, so programmatic and real taps share
    // one path.
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onViewClicked'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", TextView.class);
    payView = view;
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
    PayGoldFragment target = this.target;
    // target is copied to a local first, so the fields can be cleared after this.target is nulled
    // and the double-unbind check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mPriceGold = null;
    target.mPayPriceGroup = null;
    target.mIvBack = null;
    target.mAccountAmount = null;
    target.mCustomerService = null;
    target.mRecycleView = null;
    target.mRechargeGroup = null;
    target.mIvAvatar = null;
    target.mTarget = null;
    target.mAmount = null;
    target.mMinus = null;
    target.mPlus = null;
    target.mReWardGroup = null;
    target.mPay = null;

    // Listeners are cleared after the fields. The saved View references are needed because
    // target's fields are already null here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
