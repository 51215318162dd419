/*
 * Binds the single text view of a HotSearchTagAdapter.ViewHolder by id and type, throwing if the
 * layout lacks it, and clears it on unbind. Unbind nulls the kept target first, so only the first
 * call succeeds and a repeated call throws IllegalStateException.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class HotSearchTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotSearchTagAdapter.ViewHolder target;

  @UiThread
  public HotSearchTagAdapter$ViewHolder_ViewBinding(HotSearchTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
