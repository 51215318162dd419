/*
 * Looks up each view of a cart item row by its resource id and stores it in the matching field of
 * a CartGoodsAdapter.ViewHolder, then clears all those fields again on unbind. The constructor
 * runs on the UI thread with the inflated row as source. unbind works only once per instance, and
 * after it the holder no longer refers to its views.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.NumberGroup;

public class CartGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartGoodsAdapter.ViewHolder target;

  @UiThread
  public CartGoodsAdapter$ViewHolder_ViewBinding(CartGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted field name is used only in that error message.
    target.mGoodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'mGoodsPic'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodStyle = Utils.findRequiredViewAsType(source, R.id.tvGoodStyle, "field 'mTvGoodStyle'", TextView.class);
    target.mNumGroup = Utils.findRequiredViewAsType(source, R.id.numGroup, "field 'mNumGroup'", NumberGroup.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mSelection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'mSelection'", ImageView.class);
    target.mQtyLack = Utils.findRequiredViewAsType(source, R.id.qtyLack, "field 'mQtyLack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsAdapter.ViewHolder target = this.target;
    // The target field doubles as the bound flag: the first unbind sets it to null, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsPic = null;
    target.mTvGoodsName = null;
    target.mTvGoodStyle = null;
    target.mNumGroup = null;
    target.mPrice = null;
    target.mNum = null;
    target.mSelection = null;
    target.mQtyLack = null;
  }
}
