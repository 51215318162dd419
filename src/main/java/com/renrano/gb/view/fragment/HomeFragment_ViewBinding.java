/*
 * Connects a HomeFragment to its layout. The search, photo, trace and info views are looked up by
 * id, cast to their field types and stored in the fragment. Each of the four gets a debounced
 * click listener that calls onViewClicked, where the fragment tells them apart by id. The pager is
 * stored without a listener, and unbind clears every field and listener exactly once.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These are the roots of the four clickable views. They are kept so unbind can remove their
   * listeners after the fragment's fields are cleared.
   */
  private View searchView;
  private View photoView;
  private View traceView;
  private View infoView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and a view of the wrong type makes the cast throw. Both
    // errors name the field.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
    searchView = view;
    // Because of debouncing, a rapid second tap, for example on photo, does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'onViewClicked'");
    target.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.trace, "field 'mTrace' and method 'onViewClicked'");
    target.mTrace = Utils.castView(view, R.id.trace, "field 'mTrace'", TextView.class);
    traceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'mInfo' and method 'onViewClicked'");
    target.mInfo = Utils.castView(view, R.id.info, "field 'mInfo'", TextView.class);
    infoView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above instead of calling
    // methods on views that were already released.
    this.target = null;

    target.mSearch = null;
    target.mPhoto = null;
    target.mViewPager = null;
    target.mTrace = null;
    target.mInfo = null;

    searchView.setOnClickListener(null);
    searchView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    traceView.setOnClickListener(null);
    traceView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
