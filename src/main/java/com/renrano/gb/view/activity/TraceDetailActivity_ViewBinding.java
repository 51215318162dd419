/*
 * Binds the views of a TraceDetailActivity layout to its fields and routes clicks on four of them
 * to the activity's onViewClicked. The constructor looks up each required view by id under the
 * source root, so a missing id or a wrong type fails at bind time. Click listeners are debounced.
 * The clickable views are also kept in this binding's own fields, so unbind can detach their
 * listeners after nulling the activity's fields. unbind throws if called twice.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.TraceReplyGroup;

public class TraceDetailActivity_ViewBinding implements Unbinder {
  private TraceDetailActivity target;

  /**
   * These four views are stored here because unbind must reach them to remove their click
   * listeners; of them, only editText also gets an activity field.
   */
  private View editTextView;

  private View giftView;

  private View commentView;

  private View likeView;

  @UiThread
  public TraceDetailActivity_ViewBinding(final TraceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mReplyGroup = Utils.findRequiredViewAsType(source, R.id.replyGroup, "field 'mReplyGroup'", TraceReplyGroup.class);
    // editText is both a field and a click source, so it is found once as a plain View and then
    // cast separately for the field.
    view = Utils.findRequiredView(source, R.id.editText, "field 'mEditText' and method 'onViewClicked'");
    target.mEditText = Utils.castView(view, R.id.editText, "field 'mEditText'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoFullContainer = Utils.findRequiredViewAsType(source, R.id.videoFullContainer, "field 'mVideoFullContainer'", FrameLayout.class);
    // gift, comment and like have no activity field; they are looked up only to attach the shared
    // onViewClicked handler, which receives the clicked View.
    view = Utils.findRequiredView(source, R.id.gift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "method 'onViewClicked'");
    likeView = view;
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
    TraceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
    target.mReplyGroup = null;
    target.mEditText = null;
    target.mVideoFullContainer = null;

    // Each listener is set to null before its reference is dropped, so these views no longer call
    // back into the released activity.
    editTextView.setOnClickListener(null);
    editTextView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
