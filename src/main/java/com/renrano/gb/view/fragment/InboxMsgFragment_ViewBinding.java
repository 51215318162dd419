/*
 * Binds the conversation RecyclerView (id rv) to mSwipeTarget and the EmptyView to mEmptyView.
 * unbind nulls both, and throws IllegalStateException if the bindings have already been cleared.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class InboxMsgFragment_ViewBinding implements Unbinder {
  private InboxMsgFragment target;

  @UiThread
  public InboxMsgFragment_ViewBinding(InboxMsgFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mSwipeTarget'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mEmptyView = null;
  }
}
