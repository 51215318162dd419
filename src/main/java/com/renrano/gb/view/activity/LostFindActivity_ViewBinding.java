/*
 * Binds the views of LostFindActivity and routes clicks on both buttons to its onClick. The
 * constructor stores each field and, for the two buttons, also keeps the view and sets a
 * debouncing click listener. unbind nulls the fields, removes both listeners and can run only
 * once.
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

public class LostFindActivity_ViewBinding implements Unbinder {
    private LostFindActivity target;

    /**
     * Held so unbind can remove the click listeners after the activity's fields are cleared.
     */
    private View btnCompleteView;
    private View btnGetSmsCodeView;

    @UiThread
    public LostFindActivity_ViewBinding(final LostFindActivity target, View source) {
        this.target = target;

        // Reused for each button, which is looked up once, cast into its field and given the click
        // listener.
        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'", EditText.class);
        target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.etAuthCode, "field 'mEtAuthCode'", EditText.class);
        target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", EditText.class);
        target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'mEtConfirmPwd'", EditText.class);
        // The lookup and the cast are separate steps because the uncast view is also kept and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.btnComplete, "field 'mBtnComplete' and method 'onClick'");
        target.mBtnComplete = Utils.castView(view, R.id.btnComplete, "field 'mBtnComplete'", TextView.class);
        btnCompleteView = view;
        // DebouncingOnClickListener ignores further clicks until a message it posts re-enables it
        // on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGetSmsCode, "field 'mBtnGetSmsCode' and method 'onClick'");
        target.mBtnGetSmsCode = Utils.castView(view, R.id.btnGetSmsCode, "field 'mBtnGetSmsCode'", TextView.class);
        btnGetSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LostFindActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtPhoneNumber = null;
        target.mEtAuthCode = null;
        target.mEtPassWord = null;
        target.mEtConfirmPwd = null;
        target.mBtnComplete = null;
        target.mBtnGetSmsCode = null;

        // Removing the listeners drops their reference to the activity before the views themselves
        // are released.
        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
        btnGetSmsCodeView.setOnClickListener(null);
        btnGetSmsCodeView = null;
    }
}
