/*
 * Connects a GoodsTypeAdapter cell holder to its image and name views, which are found by id in
 * the cell view at construction and cleared again by unbind.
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

public class GoodsTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsTypeAdapter.ViewHolder target;

  @UiThread
  public GoodsTypeAdapter$ViewHolder_ViewBinding(GoodsTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTypePic = Utils.findRequiredViewAsType(source, R.id.typePic, "field 'mTypePic'", ImageView.class);
    target.mTypeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'mTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeAdapter.ViewHolder target = this.target;
    // Clearing works only once; the target is nulled before the fields, so a repeated unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypePic = null;
    target.mTypeName = null;
  }
}
