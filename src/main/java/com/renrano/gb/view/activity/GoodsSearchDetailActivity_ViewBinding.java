/*
 * Connects GoodsSearchDetailActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's fields and routes clicks on seven views to onViewClicked; unbind
 * undoes all of it. The private View fields exist so that unbind can remove the listeners it set.
 * The constructor is marked to run on the UI thread, and unbind can succeed once per instance.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class GoodsSearchDetailActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind. unbind's null check on this field is what rejects a
   * second call.
   */
  private GoodsSearchDetailActivity target;
  /**
   * Back, search and cart have no field in the activity, so these references are unbind's only way
   * to reach them.
   */
  private View viewBack;
  private View viewComprehensive;
  private View viewLatest;
  private View viewHighest;
  private View viewLowest;
  private View viewSearch;
  private View viewCart;

  @UiThread
  public GoodsSearchDetailActivity_ViewBinding(GoodsSearchDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from source or the view
    // is of another type. A layout change therefore shows up here at bind time rather than later
    // as a null field.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'mSearchContent'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    // The four sort tabs are both stored in a field and wired for clicks. Each view is found once
    // and cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.comprehensive, "field 'mComprehensive' and method 'onViewClicked'");
    target.mComprehensive = Utils.castView(view, R.id.comprehensive, "field 'mComprehensive'", TextView.class);
    viewComprehensive = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a tab reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest, "field 'mLatest' and method 'onViewClicked'");
    target.mLatest = Utils.castView(view, R.id.latest, "field 'mLatest'", TextView.class);
    viewLatest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.highest, "field 'mHighest' and method 'onViewClicked'");
    target.mHighest = Utils.castView(view, R.id.highest, "field 'mHighest'", TextView.class);
    viewHighest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lowest, "field 'mLowest' and method 'onViewClicked'");
    target.mLowest = Utils.castView(view, R.id.lowest, "field 'mLowest'", TextView.class);
    viewLowest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, search and cart get only a listener; onViewClicked tells them apart by view.getId().
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "method 'onViewClicked'");
    viewCart = view;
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
    GoodsSearchDetailActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent; the local copy serves for the rest of the
    // method.
    this.target = null;

    target.mSwipeTarget = null;
    target.mSearchContent = null;
    target.mSwipeToLoadLayout = null;
    target.mEmptyView = null;
    target.mComprehensive = null;
    target.mLatest = null;
    target.mHighest = null;
    target.mLowest = null;

    // Each listener is removed before its view reference is dropped, since afterwards the view
    // could no longer be reached.
    viewComprehensive.setOnClickListener(null);
    viewComprehensive = null;
    viewLatest.setOnClickListener(null);
    viewLatest = null;
    viewHighest.setOnClickListener(null);
    viewHighest = null;
    viewLowest.setOnClickListener(null);
    viewLowest = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
  }
}
