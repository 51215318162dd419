/*
 * Binds SettingsActivity's phone and version labels and six clickable rows from its layout, routes
 * every click to the activity's onViewClicked, and undoes all of it on unbind. Each clickable view
 * is kept in its own field because unbind must clear its listener after the activity's fields are
 * nulled. Every lookup is required, so a missing ID or a wrong view type fails during
 * construction.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View changePhoneView;

  private View changePwdView;

  private View updateView;

  private View aboutView;

  private View feedbackView;

  private View logoutView;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Plain labels use findRequiredViewAsType, which finds and casts in one step, because no click
    // handler needs the raw view.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    // One local view is reused for each clickable lookup: find it, cast it into the activity
    // field, keep it for unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnChangePhone, "field 'mBtnChangePhone' and method 'onViewClicked'");
    target.mBtnChangePhone = Utils.castView(view, R.id.btnChangePhone, "field 'mBtnChangePhone'", LinearLayout.class);
    changePhoneView = view;
    // DebouncingOnClickListener suppresses extra clicks delivered in quick succession, so a double
    // tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangePwd, "field 'mBtnChangePwd' and method 'onViewClicked'");
    target.mBtnChangePwd = Utils.castView(view, R.id.btnChangePwd, "field 'mBtnChangePwd'", LinearLayout.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'mBtnUpdate'", LinearLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAbout, "field 'mBtnAbout' and method 'onViewClicked'");
    target.mBtnAbout = Utils.castView(view, R.id.btnAbout, "field 'mBtnAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFeedback, "field 'mBtnFeedback' and method 'onViewClicked'");
    target.mBtnFeedback = Utils.castView(view, R.id.btnFeedback, "field 'mBtnFeedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'mBtnLogout' and method 'onViewClicked'");
    // Unlike the other rows, the logout control is a TextView, so the cast type differs here.
    target.mBtnLogout = Utils.castView(view, R.id.btnLogout, "field 'mBtnLogout'", TextView.class);
    logoutView = view;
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
    SettingsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.mTvPhone = null;
    target.mBtnChangePhone = null;
    target.mBtnChangePwd = null;
    target.mTvVersion = null;
    target.mBtnUpdate = null;
    target.mBtnAbout = null;
    target.mBtnFeedback = null;
    target.mBtnLogout = null;

    // Listeners are removed so the views no longer call back into the unbound activity.
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
