/*
 * Binds ChangePhoneActivity's title bar, both EditTexts and the TextView with id btnGetSmsCode
 * from source. Each view is cast to its field's type, so a missing id or the wrong widget fails at
 * bind time. Clicks on that TextView go through a debouncing listener to the activity's
 * onViewClicked. unbind nulls the fields and removes that listener, and throws if the bindings
 * were already cleared.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View smsCodeView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.etAuthCode, "field 'mEtAuthCode'", EditText.class);
    // The field and the click method share one lookup, and the description names both, so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.btnGetSmsCode, "field 'mBtnGetSmsCode' and method 'onViewClicked'");
    target.mBtnGetSmsCode = Utils.castView(view, R.id.btnGetSmsCode, "field 'mBtnGetSmsCode'", TextView.class);
    // Kept so that unbind can clear the listener on this same view; it is nulled afterwards.
    smsCodeView = view;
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
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtPhoneNumber = null;
    target.mEtAuthCode = null;
    target.mBtnGetSmsCode = null;

    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
  }
}
