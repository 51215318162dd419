/*
 * Connects BindPhoneActivity's view fields to the views inside a given root and routes clicks on
 * the get-code and complete buttons to onViewClicked. The constructor looks up every view by ID,
 * assigns it to the activity and keeps the two clickable views. unbind uses those kept views to
 * remove their listeners, clears the activity's fields and its own references, and can succeed
 * only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private BindPhoneActivity activity;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View getCodeClickView;
    private View completeClickView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws, naming the field in the message, when the ID is missing
        // from the layout or the view has a different class, so the layout must contain every ID
        // used here.
        activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        activity.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'", EditText.class);
        // Found as a plain View first because the same view is both a field and a click target;
        // castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.btnGetSmsCode, "field 'mBtnGetSmsCode' and method 'onViewClicked'");
        activity.mBtnGetSmsCode = Utils.castView(view, R.id.btnGetSmsCode, "field 'mBtnGetSmsCode'", TextView.class);
        getCodeClickView = view;
        // The debouncing listener suppresses extra clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.etAuthCode, "field 'mEtAuthCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnComplete, "field 'mBtnComplete' and method 'onViewClicked'");
        activity.mBtnComplete = Utils.castView(view, R.id.btnComplete, "field 'mBtnComplete'", TextView.class);
        completeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", EditText.class);
        activity.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'mEtConfirmPwd'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BindPhoneActivity bindPhoneActivity = this.activity;
        // A second call to unbind fails here because the first call nulled the activity reference.
        if (bindPhoneActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        bindPhoneActivity.mTitleBar = null;
        bindPhoneActivity.mEtPhoneNumber = null;
        bindPhoneActivity.mBtnGetSmsCode = null;
        bindPhoneActivity.mEtAuthCode = null;
        bindPhoneActivity.mBtnComplete = null;
        bindPhoneActivity.mEtPassWord = null;
        bindPhoneActivity.mEtConfirmPwd = null;
        // Removing the listeners means these views no longer reference the activity through the
        // anonymous click handlers.
        this.getCodeClickView.setOnClickListener(null);
        this.getCodeClickView = null;
        this.completeClickView.setOnClickListener(null);
        this.completeClickView = null;
    }
}
