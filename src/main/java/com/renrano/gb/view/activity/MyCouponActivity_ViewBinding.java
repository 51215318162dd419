/*
 * Wires MyCouponActivity's fields to the views in its inflated layout and routes clicks on the
 * redeem button to onViewClicked. unbind reverses this. It may run only once per binding, and
 * afterwards the activity's view fields are null.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View exchangeView;

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
    // with the quoted field name in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mRecycleView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mEtExchange = Utils.findRequiredViewAsType(source, R.id.etExchange, "field 'mEtExchange'", EditText.class);
    target.mExchangeGroup = Utils.findRequiredViewAsType(source, R.id.exchangeGroup, "field 'mExchangeGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exchange, "field 'mExchange' and method 'onViewClicked'");
    target.mExchange = Utils.castView(view, R.id.exchange, "field 'mExchange'", TextView.class);
    exchangeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive within the same frame, so a fast
    // double tap does not send two redeem requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // target is cleared before the fields are reset, so a second unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecycleView = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
    target.mEtExchange = null;
    target.mExchangeGroup = null;
    target.mExchange = null;

    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
