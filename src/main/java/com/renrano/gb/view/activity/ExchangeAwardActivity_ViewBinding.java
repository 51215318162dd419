/*
 * Binds ExchangeAwardActivity's six view fields from a root view and sends clicks on submit and
 * selectOS to onViewClicked with the clicked view, which the activity switches on by id. unbind
 * clears the fields and both listeners, and throws if called again.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class ExchangeAwardActivity_ViewBinding implements Unbinder {
  private ExchangeAwardActivity target;

  private View submitView;

  /**
   * selectOS has no field on the activity; this reference exists only so unbind can remove its
   * listener.
   */
  private View selectOSView;

  @UiThread
  public ExchangeAwardActivity_ViewBinding(final ExchangeAwardActivity target, View source) {
    this.target = target;

    View view;
    target.mOs = Utils.findRequiredViewAsType(source, R.id.os, "field 'mOs'", TextView.class);
    target.mSelectOS = Utils.findRequiredViewAsType(source, R.id.ivSelectOS, "field 'mSelectOS'", ImageView.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'mEtArea'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtContract = Utils.findRequiredViewAsType(source, R.id.etContract, "field 'mEtContract'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // Both listeners pass the clicked view through, so onViewClicked tells them apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by R.id.selectOS, which is a different id from R.id.ivSelectOS bound to mSelectOS
    // above.
    view = Utils.findRequiredView(source, R.id.selectOS, "method 'onViewClicked'");
    selectOSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeAwardActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOs = null;
    target.mSelectOS = null;
    target.mEtArea = null;
    target.mEtUserName = null;
    target.mEtContract = null;
    target.mSubmit = null;

    // The listeners are removed from the same view objects that received them in the constructor.
    submitView.setOnClickListener(null);
    submitView = null;
    selectOSView.setOnClickListener(null);
    selectOSView = null;
  }
}
