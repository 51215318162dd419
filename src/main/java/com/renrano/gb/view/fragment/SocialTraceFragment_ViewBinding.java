/*
 * Binds the views of a social-trace fragment layout into the fragment's fields and routes taps on
 * the trace title to the fragment's onViewClicked, then undoes all of it in unbind. The
 * constructor looks up each view by id inside the given source view and fails at once if a
 * required view is missing or has the wrong type. unbind may run only once per binding.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class SocialTraceFragment_ViewBinding implements Unbinder {
  private SocialTraceFragment target;

  /**
   * Kept here because unbind must remove the click listener after the fragment's own mTraceTitle
   * field has been nulled.
   */
  private View traceTitleView;

  @UiThread
  public SocialTraceFragment_ViewBinding(final SocialTraceFragment target, View source) {
    this.target = target;

    target.mRankTitle = Utils.findRequiredViewAsType(source, R.id.rankTitle, "field 'mRankTitle'", TextView.class);
    target.mRankRV = Utils.findRequiredViewAsType(source, R.id.rankRV, "field 'mRankRV'", RecyclerView.class);
    target.mRankEmptyView = Utils.findRequiredViewAsType(source, R.id.rankEmptyView, "field 'mRankEmptyView'", EmptyView.class);
    View view = Utils.findRequiredView(source, R.id.traceTitle, "field 'mTraceTitle' and method 'onViewClicked'");
    target.mTraceTitle = Utils.castView(view, R.id.traceTitle, "field 'mTraceTitle'", TextView.class);
    traceTitleView = view;
    // The debouncing listener keeps rapid repeat taps from each calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTraceRV = Utils.findRequiredViewAsType(source, R.id.traceRV, "field 'mTraceRV'", RecyclerView.class);
    target.mTraceEmptyView = Utils.findRequiredViewAsType(source, R.id.traceEmptyView, "field 'mTraceEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialTraceFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankTitle = null;
    target.mRankRV = null;
    target.mRankEmptyView = null;
    target.mTraceTitle = null;
    target.mTraceRV = null;
    target.mTraceEmptyView = null;

    // The anonymous listener captures the fragment, so removing it stops the title view from
    // keeping the fragment reachable.
    traceTitleView.setOnClickListener(null);
    traceTitleView = null;
  }
}
