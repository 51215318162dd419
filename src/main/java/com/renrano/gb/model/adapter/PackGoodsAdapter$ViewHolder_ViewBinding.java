/*
 * Connects one package row's holder to its layout. The constructor looks up each required view by
 * id in the source view and stores it in the holder's field with the expected type. The five
 * action text views also get a debouncing click listener that forwards to the holder's
 * onViewClicked. Each of these five views is also kept in a field here so that unbind can detach
 * its listener. unbind clears the holder's fields and listeners, and it may run only once, because
 * it drops the target before doing anything else.
 */
package com.renrano.gb.model.adapter;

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

public class PackGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackGoodsAdapter.ViewHolder target;

  /**
   * The clickable views are kept here as well as in the holder, because unbind nulls the holder's
   * fields before it removes the listeners.
   */
  private View viewAfterSale;

  private View viewRefundProgress;

  private View viewRefund;

  private View viewLogistics;

  private View viewCustomerService;

  @UiThread
  public PackGoodsAdapter$ViewHolder_ViewBinding(final PackGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the layout has no view with this id, or if the
    // view is not a LinearLayout, so a layout change shows up at once. The quoted text only names
    // the field in that error.
    target.mPackageGroup = Utils.findRequiredViewAsType(source, R.id.packageGroup, "field 'mPackageGroup'", LinearLayout.class);
    target.mPackageId = Utils.findRequiredViewAsType(source, R.id.packageId, "field 'mPackageId'", TextView.class);
    target.mPackageState = Utils.findRequiredViewAsType(source, R.id.packageState, "field 'mPackageState'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // The lookup and the cast are split so that the same view instance fills mAfterSale and also
    // gets the click listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.afterSale, "field 'mAfterSale' and method 'onViewClicked'");
    target.mAfterSale = Utils.castView(view, R.id.afterSale, "field 'mAfterSale'", TextView.class);
    viewAfterSale = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been processed on the main thread. This keeps a double tap from firing
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refundProgress, "field 'mRefundProgress' and method 'onViewClicked'");
    target.mRefundProgress = Utils.castView(view, R.id.refundProgress, "field 'mRefundProgress'", TextView.class);
    viewRefundProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund, "field 'mRefund' and method 'onViewClicked'");
    target.mRefund = Utils.castView(view, R.id.refund, "field 'mRefund'", TextView.class);
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics, "field 'mLogistics' and method 'onViewClicked'");
    target.mLogistics = Utils.castView(view, R.id.logistics, "field 'mLogistics'", TextView.class);
    viewLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerService, "field 'mCustomerService' and method 'onViewClicked'");
    target.mCustomerService = Utils.castView(view, R.id.customerService, "field 'mCustomerService'", TextView.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolGroup = Utils.findRequiredViewAsType(source, R.id.toolGroup, "field 'mToolGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackGoodsAdapter.ViewHolder target = this.target;
    // A second unbind, or an unbind on an instance whose target was never set, ends here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the guard above even if the field clearing
    // below throws.
    this.target = null;

    target.mPackageGroup = null;
    target.mPackageId = null;
    target.mPackageState = null;
    target.mRecycleView = null;
    target.mAfterSale = null;
    target.mRefundProgress = null;
    target.mRefund = null;
    target.mLogistics = null;
    target.mCustomerService = null;
    target.mToolGroup = null;

    // The anonymous listeners capture target, so they are removed to keep each view from holding
    // the holder after unbinding.
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewRefundProgress.setOnClickListener(null);
    viewRefundProgress = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewLogistics.setOnClickListener(null);
    viewLogistics = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
