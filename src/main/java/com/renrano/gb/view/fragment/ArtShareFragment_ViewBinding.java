/*
 * Connects ArtShareFragment's layout to its fields and to its single click handler, and undoes
 * this on unbind. Five views are looked up: three are also stored in fragment fields, while
 * wbShare and qqShare only get a click listener. Each view reference is kept here so unbind can
 * detach its listener. Every listener forwards to onViewClicked through butterknife's
 * DebouncingOnClickListener, which ignores a second tap that arrives in quick succession.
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

public class ArtShareFragment_ViewBinding implements Unbinder {
  private ArtShareFragment target;

  /**
   * Kept only so unbind can remove its listener; the other four view fields serve the same
   * purpose.
   */
  private View wxShareView;

  private View coShowShareView;

  private View cancelView;

  private View wbShareView;

  private View qqShareView;

  @UiThread
  public ArtShareFragment_ViewBinding(final ArtShareFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.wxShare, "field 'mWxShare' and method 'onViewClicked'");
    target.mWxShare = Utils.castView(view, R.id.wxShare, "field 'mWxShare'", TextView.class);
    wxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coShowShare, "field 'mCoShowShare' and method 'onViewClicked'");
    target.mCoShowShare = Utils.castView(view, R.id.coShowShare, "field 'mCoShowShare'", TextView.class);
    coShowShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // wbShare has no fragment field; it is looked up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.wbShare, "method 'onViewClicked'");
    wbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqShare, "method 'onViewClicked'");
    qqShareView = view;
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
    ArtShareFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxShare = null;
    target.mCoShowShare = null;
    target.mCancel = null;

    // Removing the listeners means the views no longer hold the fragment through the forwarders.
    wxShareView.setOnClickListener(null);
    wxShareView = null;
    coShowShareView.setOnClickListener(null);
    coShowShareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    wbShareView.setOnClickListener(null);
    wbShareView = null;
    qqShareView.setOnClickListener(null);
    qqShareView = null;
  }
}
