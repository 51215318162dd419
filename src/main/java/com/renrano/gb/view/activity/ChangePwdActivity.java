/*
 * Changes the account password: it collects the current password and a new one typed twice, then
 * passes both to ResetPasswordPresenter. Saving starts from the title bar's right view. The new
 * and current passwords must both be non-empty, and the confirmation must equal the new password,
 * before resetPassword is called. The presenter answers through ResetPasswordView. onRequestStart
 * opens a progress dialog, onError closes it and toasts the message, and onResetSuccess closes it,
 * toasts and finishes the screen.
 */
package com.renrano.gb.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.presenter.ResetPasswordPresenter;

public class ChangePwdActivity extends BaseActivity implements ResetPasswordPresenter.ResetPasswordView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.etCurrentPwd)
    EditText mEtCurrentPwd;
    @BindView(R.id.etPassWord)
    EditText mEtPassWord;
    @BindView(R.id.etConfirmPwd)
    EditText mEtConfirmPwd;
    ResetPasswordPresenter pwdPresenter;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        // pwdPresenter is not assigned anywhere in this class, so the attachView in initData
        // depends on this inject having set it.
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_change_pwd, null);
    }

    @Override
    protected void initData() {
        pwdPresenter.attachView(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String newPwd = mEtPassWord.getText()
                        .toString()
                        .trim();
                // The new password is checked before the current one; if either is empty, the same
                // toast is shown and nothing is sent.
                if (StringUtils.isEmpty(newPwd)) {
                    ToastUtils.show("密码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(mEtCurrentPwd.getText()
                        .toString()
                        .trim())) {
                    ToastUtils.show("密码不能为空");
                    return;
                }
                final String confirmPwd = mEtConfirmPwd.getText()
                        .toString()
                        .trim();
                // The empty and match checks use trimmed text, the same text that is sent.
                // "abc " typed in both boxes matches, and "abc" is sent.
                if (TextUtils.equals(confirmPwd, newPwd)) {
                    // resetPassword takes the current password first and the new password second.
                    pwdPresenter.resetPassword(mEtCurrentPwd.getText()
                            .toString()
                            .trim(), mEtPassWord.getText()
                            .toString()
                            .trim());
                } else {
                    ToastUtils.show("密码输入不一致");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView in initData.
        pwdPresenter.detachView();
    }

    @Override
    public void showSmsError(String msg) {

    }

    @Override
    public void onResetSuccess() {
        dismissProgress();
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void onError(String msg) {
        dismissProgress();
        ToastUtils.show(msg);
    }

    @Override
    public void onSmsSent() {

    }

    @Override
    public void onRequestStart() {
        showProgress("上传中");
    }
}
