/*
 * Binds ChangePwdActivity's title bar and its three password EditTexts from source, casting each
 * view to its field's type, and nulls them again in unbind. No click listeners are bound here, so
 * unbind only clears fields. A second unbind throws because target is already null.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // Each description string becomes part of the error message when its id is missing from the
    // layout.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtCurrentPwd = Utils.findRequiredViewAsType(source, R.id.etCurrentPwd, "field 'mEtCurrentPwd'", EditText.class);
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'mEtConfirmPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtCurrentPwd = null;
    target.mEtPassWord = null;
    target.mEtConfirmPwd = null;
  }
}
