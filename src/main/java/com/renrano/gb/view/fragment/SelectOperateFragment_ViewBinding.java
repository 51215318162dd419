/*
 * Binds SelectOperateFragment's collect TextView by id and attaches debounced click listeners to
 * collect, shareNews and cancel, each calling onViewClicked. Only collect goes into a fragment
 * field; share and cancel are looked up just to handle their clicks. All three views are kept so
 * that unbind can remove their listeners, and unbind works only once.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class SelectOperateFragment_ViewBinding implements Unbinder {
  private SelectOperateFragment target;

  private View collectView;

  private View shareNewsView;

  private View cancelView;

  @UiThread
  public SelectOperateFragment_ViewBinding(final SelectOperateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.collect, "field 'mCollect' and method 'onViewClicked'");
    target.mCollect = Utils.castView(view, R.id.collect, "field 'mCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view is required even though no field stores it; if it is missing, the lookup fails with
    // a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.shareNews, "method 'onViewClicked'");
    shareNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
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
    SelectOperateFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mCollect is the only fragment field this binding sets, so it is the only one cleared.
    target.mCollect = null;

    // Removing each listener drops the reference it holds to target.
    collectView.setOnClickListener(null);
    collectView = null;
    shareNewsView.setOnClickListener(null);
    shareNewsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
