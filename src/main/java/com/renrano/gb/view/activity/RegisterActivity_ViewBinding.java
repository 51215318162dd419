/*
 * Binds RegisterActivity's two inputs, complete button and title bar in ButterKnife style. Clicks
 * on the complete button and on the privacy-policy view both go to the activity's single onClick,
 * which gets the clicked view. Both clickable views are kept in fields so unbind can strip their
 * listeners after nulling the activity's view fields; a second unbind throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Held only for unbind; the privacy-policy view has no field in the activity, so this is the
     * binding's only reference to it.
     */
    private View viewBtnComplete;
    private View viewBtnPrivacyPolicy;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'", EditText.class);
        target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", EditText.class);
        // Looked up once and reused for both the field cast and the click listener.
        view = Utils.findRequiredView(source, R.id.btnComplete, "field 'mBtnComplete' and method 'onClick'");
        // The cast throws with a message naming the field if the view is not a TextView.
        target.mBtnComplete = Utils.castView(view, R.id.btnComplete, "field 'mBtnComplete'", TextView.class);
        viewBtnComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the view itself so onClick can branch on its id.
                target.onClick(v);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        // Only a handler is bound here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onClick'");
        viewBtnPrivacyPolicy = view;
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhoneNumber = null;
        target.mEtPassWord = null;
        target.mBtnComplete = null;
        target.mTitleBar = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        viewBtnComplete.setOnClickListener(null);
        viewBtnComplete = null;
        viewBtnPrivacyPolicy.setOnClickListener(null);
        viewBtnPrivacyPolicy = null;
    }
}
