/*
 * Connects the picture, caption and delete views of a picture-grid holder to its fields by id, and
 * nulls all three on unbind. The target reference is cleared first, so unbinding twice throws.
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


public class AppendPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppendPicAdapter.ViewHolder target;

  @UiThread
  public AppendPicAdapter$ViewHolder_ViewBinding(AppendPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProductPic = Utils.findRequiredViewAsType(source, R.id.productPic, "field 'mProductPic'", ImageView.class);
    // The caption must be a TextView; any other view type or a missing id fails here with an error
    // naming the field.
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppendPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductPic = null;
    target.mDescribe = null;
    target.mDelete = null;
  }
}
