/*
 * Connects the picture and delete icon of a picture-grid holder to its fields by id, and nulls
 * them on unbind. unbind drops the target reference first, so a second call throws instead of
 * clearing twice.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renrano.gb.R;


public class AppendIdentifyPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppendIdentifyPicAdapter.ViewHolder target;

  @UiThread
  public AppendIdentifyPicAdapter$ViewHolder_ViewBinding(AppendIdentifyPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that isn't an ImageView fails here with an error naming the field.
    target.mProductPic = Utils.findRequiredViewAsType(source, R.id.productPic, "field 'mProductPic'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppendIdentifyPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductPic = null;
    target.mDelete = null;
  }
}
