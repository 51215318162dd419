/*
 * Binds the picture and delete-icon views of an IdentifyDetailPicAdapter.ViewHolder by id and
 * type, and releases them on unbind. A missing id or a wrong view class makes the constructor
 * throw. A second unbind throws IllegalStateException because the kept target is already null.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class IdentifyDetailPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IdentifyDetailPicAdapter.ViewHolder target;

  @UiThread
  public IdentifyDetailPicAdapter$ViewHolder_ViewBinding(IdentifyDetailPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProductPic = Utils.findRequiredViewAsType(source, R.id.productPic, "field 'mProductPic'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyDetailPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductPic = null;
    target.mDelete = null;
  }
}
