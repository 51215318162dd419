/*
 * Wires the three buttons of OpenRecordDialogFragment's layout to its onClick method. Each view is
 * looked up by id, kept in a field, and given a debouncing listener that forwards the clicked
 * view. unbind detaches all three listeners and drops the references, and throws if called a
 * second time.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class OpenRecordDialogFragment_ViewBinding implements Unbinder {
  private OpenRecordDialogFragment target;

  private View shootView;
  private View albumView;
  private View cancelView;

  @UiThread
  public OpenRecordDialogFragment_ViewBinding(final OpenRecordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names "method
    // 'onClick'".
    view = Utils.findRequiredView(source, R.id.shoot, "method 'onClick'");
    shootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectFromAlbum, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoneCancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    shootView.setOnClickListener(null);
    shootView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
