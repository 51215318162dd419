/*
 * Binds LoginActivity's view fields to views in the source layout and routes taps on nine views to
 * LoginActivity.onClick. The constructor looks up each required view by id, casts it where a typed
 * field needs it, and keeps a reference to every clickable view. unbind later nulls the activity's
 * fields and removes those listeners, and it may be called only once. Each listener is a
 * DebouncingOnClickListener, which drops repeat clicks that come right after one already handled.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the already-unbound marker.
     */
    private LoginActivity target;

    /**
     * These references exist only so unbind can remove the click listeners.
     */
    private View viewBtnLogin;
    private View viewIvBack;
    private View viewPhoneLogin;
    private View viewWbLogin;
    private View viewTvForget;
    private View viewTvRegister;
    private View viewQqLogin;
    private View viewWeiLogin;
    private View viewPrivacyPolicy;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
        target.mPhoneLoginContent = Utils.findRequiredViewAsType(source, R.id.phoneLoginContent, "field 'mPhoneLoginContent'", LinearLayout.class);
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'", EditText.class);
        target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", EditText.class);
        // btnLogin is both a field and a click target, so it is found once, cast for the field,
        // then given the listener.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", TextView.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The views from here on are click targets only and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phoneLogin, "method 'onClick'");
        viewPhoneLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForget, "method 'onClick'");
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weiLogin, "method 'onClick'");
        viewWeiLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wbLogin, "method 'onClick'");
        viewWbLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqLogin, "method 'onClick'");
        viewQqLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onClick'");
        viewPrivacyPolicy = view;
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
        LoginActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the activity holds no views; code using these fields after unbind sees null.
        target.mTitleBar = null;
        target.mContent = null;
        target.mPhoneLoginContent = null;
        target.mLogo = null;
        target.mEtPhoneNumber = null;
        target.mEtPassWord = null;
        target.mBtnLogin = null;

        // Removing each listener drops the anonymous listener that holds the activity.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewPhoneLogin.setOnClickListener(null);
        viewPhoneLogin = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewWeiLogin.setOnClickListener(null);
        viewWeiLogin = null;
        viewWbLogin.setOnClickListener(null);
        viewWbLogin = null;
        viewQqLogin.setOnClickListener(null);
        viewQqLogin = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
    }
}
