/*
 * Binds SelectGenderFragment's male, female and cancel TextViews by id and sends clicks on each to
 * onViewClicked. All three views are kept so that unbind can remove their click listeners. Each
 * listener is a DebouncingOnClickListener, so rapid repeated taps are collapsed. Unbind clears the
 * fragment fields and the listeners, and it can be called only once.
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

public class SelectGenderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the fields and the clicks; null after unbind.
   */
  private SelectGenderFragment target;

  /**
   * Kept apart from target.mMale because unbind nulls that field before removing this view's
   * listener.
   */
  private View maleView;

  private View femaleView;

  private View cancelView;

  @UiThread
  public SelectGenderFragment_ViewBinding(final SelectGenderFragment target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the same instance can be cast into the field and
    // also given the click listener; the text names both uses in the failure message.
    view = Utils.findRequiredView(source, R.id.male, "field 'mMale' and method 'onViewClicked'");
    target.mMale = Utils.castView(view, R.id.male, "field 'mMale'", TextView.class);
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'mFemale' and method 'onViewClicked'");
    target.mFemale = Utils.castView(view, R.id.female, "field 'mFemale'", TextView.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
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
    SelectGenderFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMale = null;
    target.mFemale = null;
    target.mCancel = null;

    // Removing the listeners drops the references that the anonymous listeners hold to target.
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
