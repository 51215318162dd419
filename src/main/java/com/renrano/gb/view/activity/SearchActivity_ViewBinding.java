/*
 * Connects SearchActivity to its inflated layout. The constructor looks up each view by id, stores
 * it in the matching activity field and routes clicks on the cancel view to onViewClicked. unbind
 * reverses this by clearing the fields and the listener, and it can run only once per binding.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mHotSearch = Utils.findRequiredViewAsType(source, R.id.hotSearch, "field 'mHotSearch'", TagFlowLayout.class);
    target.mHistorySearch = Utils.findRequiredViewAsType(source, R.id.historySearch, "field 'mHistorySearch'", TagFlowLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mHistoryView = Utils.findRequiredViewAsType(source, R.id.historyView, "field 'mHistoryView'", ScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mHistorySearchEmptyView = Utils.findRequiredViewAsType(source, R.id.historySearchEmptyView, "field 'mHistorySearchEmptyView'", TextView.class);
    // The cancel view is fetched untyped and then cast because the same object is also kept in
    // cancelView and given the click listener. A missing id or a wrong view type fails here.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'mIvClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotSearch = null;
    target.mHistorySearch = null;
    target.mEtSearch = null;
    target.mHistoryView = null;
    target.mEmptyView = null;
    target.mHistorySearchEmptyView = null;
    target.mCancel = null;
    target.mIvClear = null;

    // Removing the listener drops the view's reference to the activity, held through the captured
    // target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
