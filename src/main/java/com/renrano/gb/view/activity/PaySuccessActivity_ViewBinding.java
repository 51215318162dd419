/*
 * Connects a PaySuccessActivity to its inflated layout. The constructor finds six TextViews by id
 * in the source view, stores them in the activity's fields, and routes clicks on the see-order and
 * back-home views to the activity's one onViewClicked(View) method. Those two clickable views are
 * also kept here so that unbind can detach their listeners. unbind may follow the constructor only
 * once; it clears the activity's fields and both listeners.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View seeOrderView;

  private View backHomeView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'mTotalPrice'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.seeOrder, "field 'mSeeOrder' and method 'onViewClicked'");
    target.mSeeOrder = Utils.castView(view, R.id.seeOrder, "field 'mSeeOrder'", TextView.class);
    seeOrderView = view;
    // Both clicks reach the same onViewClicked, with the clicked view as the argument; the
    // debouncing base class drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backHome, "field 'mBackHome' and method 'onViewClicked'");
    target.mBackHome = Utils.castView(view, R.id.backHome, "field 'mBackHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalPrice = null;
    target.mTvNickname = null;
    target.mTvPhone = null;
    target.mAddress = null;
    target.mSeeOrder = null;
    target.mBackHome = null;

    seeOrderView.setOnClickListener(null);
    seeOrderView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
