/*
 * Connects CommentMsgFragment's list, swipe layout and empty view to its inflated layout, and
 * clears them on unbind. The list uses the swipeTarget id, like the channel search screen, but is
 * looked up as a SwipeMenuRecyclerView.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CommentMsgFragment_ViewBinding implements Unbinder {
  private CommentMsgFragment target;

  @UiThread
  public CommentMsgFragment_ViewBinding(CommentMsgFragment target, View source) {
    this.target = target;

    // The layout view with this id must be a SwipeMenuRecyclerView; otherwise the lookup throws.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mRecycleView'", SwipeMenuRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMsgFragment target = this.target;
    // Clearing target first makes any later unbind throw rather than touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
  }
}
