/*
 * Connects a HistorySearchTagAdapter holder to its single text view, which is looked up by id in
 * the tag view at construction and cleared again by unbind.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class HistorySearchTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistorySearchTagAdapter.ViewHolder target;

  @UiThread
  public HistorySearchTagAdapter$ViewHolder_ViewBinding(HistorySearchTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchTagAdapter.ViewHolder target = this.target;
    // Only one clear is allowed per binding; a second call finds the target already nulled and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
