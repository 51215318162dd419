/*
 * Attaches debounced click listeners to InviteShareFragment's two share views and its cancel view,
 * all routed to onViewClicked, and removes them on unbind. The views are kept in fields so unbind
 * can clear their listeners. Calling unbind a second time throws.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class InviteShareFragment_ViewBinding implements Unbinder {
  private InviteShareFragment target;

  private View wxShareView;

  private View coShowShareView;

  private View cancelView;

  @UiThread
  public InviteShareFragment_ViewBinding(final InviteShareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wxShare, "method 'onViewClicked'");
    wxShareView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one just handled, so a
    // double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coShowShare, "method 'onViewClicked'");
    coShowShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops later taps from reaching a fragment whose bindings are gone.
    wxShareView.setOnClickListener(null);
    wxShareView = null;
    coShowShareView.setOnClickListener(null);
    coShowShareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
