/*
 * Binds the five view fields of ExchangeDetailActivity from a root view and forwards clicks on pay
 * and recharge to onViewClicked with the clicked view. unbind sets every field to null, removes
 * both listeners, and throws if called a second time.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.web.X5WebView;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
  private ExchangeDetailActivity target;

  /**
   * Held, like rechargeView, only so unbind can remove listeners from the same views.
   */
  private View payView;

  private View rechargeView;

  @UiThread
  public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'mCoverImage'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", X5WebView.class);
    // pay and recharge are each looked up once and serve as both field value and click source.
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onViewClicked'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", TextView.class);
    payView = view;
    // The clicked view is passed through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "field 'mRecharge' and method 'onViewClicked'");
    target.mRecharge = Utils.castView(view, R.id.recharge, "field 'mRecharge'", TextView.class);
    rechargeView = view;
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
    ExchangeDetailActivity target = this.target;
    // target is set to null right after this check, so only the first unbind proceeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mCoverImage = null;
    target.mContent = null;
    target.mPay = null;
    target.mRecharge = null;

    payView.setOnClickListener(null);
    payView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
