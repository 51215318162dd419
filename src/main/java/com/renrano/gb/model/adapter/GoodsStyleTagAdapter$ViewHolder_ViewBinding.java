/*
 * Connects a GoodsStyleTagAdapter row holder to the views of its row: the constructor finds the
 * title text and the tag flow layout by id and stores them in the holder's fields, and unbind
 * clears them again.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.flowlayout.TagFlowLayout;

public class GoodsStyleTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsStyleTagAdapter.ViewHolder target;

  @UiThread
  public GoodsStyleTagAdapter$ViewHolder_ViewBinding(GoodsStyleTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTagName = Utils.findRequiredViewAsType(source, R.id.tagName, "field 'mTagName'", TextView.class);
    target.mGoodsStyleList = Utils.findRequiredViewAsType(source, R.id.goodsStyleList, "field 'mGoodsStyleList'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStyleTagAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; the target is nulled first, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagName = null;
    target.mGoodsStyleList = null;
  }
}
