/*
 * Binds ChangeInfoActivity's title bar, text box and clear icon from source, and routes clicks on
 * the clear icon to the activity's onViewClicked. The clear view is kept so that unbind can remove
 * its listener after nulling the fields. Calling unbind twice throws.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  private ChangeInfoActivity target;

  private View clearView;

  @UiThread
  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'mEtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    // Kept only so that unbind can take the click listener off this same view.
    clearView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtNickName = null;
    target.mClear = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
