/*
 * Binds a GoodsTagFragment to its inflated layout. The constructor looks up the price text, goods
 * image, style list, number group, close icon and confirm button by id and stores each in the
 * fragment's fields. Taps on close and confirm are both routed to the fragment's single
 * onViewClicked handler, which must tell them apart by view id. unbind reverses all of this and
 * may run only once after construction.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.NumberGroup;

public class GoodsTagFragment_ViewBinding implements Unbinder {
  private GoodsTagFragment target;

  /**
   * The clickable roots are kept here so unbind can detach their listeners even after the
   * fragment's own fields have been nulled.
   */
  private View closeView;
  private View confirmView;

  @UiThread
  public GoodsTagFragment_ViewBinding(GoodsTagFragment target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'",
        TextView.class);
    target.mGoodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'mGoodsPic'",
        ImageView.class);
    target.mGoodsStyleContainer = Utils.findRequiredViewAsType(source,
        R.id.goodsStyleContainer, "field 'mGoodsStyleContainer'", RecyclerView.class);
    target.mNumGroup = Utils.findRequiredViewAsType(source, R.id.numGroup, "field 'mNumGroup'",
        NumberGroup.class);
    // findRequiredView throws when source has no view with this id, and the description string
    // names the field and method in that error. castView throws in the same way when the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on close reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'mBtnConfirm'", TextView.class);
    confirmView = view;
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
    GoodsTagFragment target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mGoodsPic = null;
    target.mGoodsStyleContainer = null;
    target.mNumGroup = null;
    target.mClose = null;
    target.mBtnConfirm = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
