/*
 * Runs the password-reset form, which holds a phone number, an SMS code, a new password and its
 * confirmation. Text watchers keep the complete button enabled only while all four fields hold
 * non-blank text. The phone watcher also enables the SMS button for a valid number, unless a
 * countdown is running. The SMS button starts a 60-second countdown and asks the presenter for a
 * code, and the complete button checks the fields before calling findPassword. The presenter
 * reports back through onRequestStart, onResetSuccess, onError and the SMS callbacks, and
 * onDestroy detaches it and stops the timer.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.presenter.ResetPasswordPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.view.widget.popup.PopupHelper;

import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LostFindActivity extends BaseActivity implements ResetPasswordPresenter.ResetPasswordView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.etPhoneNumber)
    EditText mEtPhoneNumber;
    @BindView(R.id.etAuthCode)
    EditText mEtAuthCode;
    @BindView(R.id.etPassWord)
    EditText mEtPassWord;
    @BindView(R.id.etConfirmPwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.btnComplete)
    TextView mBtnComplete;
    @BindView(R.id.btnGetSmsCode)
    TextView mBtnGetSmsCode;
    ResetPasswordPresenter presenter;
    /**
     * True from the countdown's subscription until its completion; while it is set, phone edits
     * leave the SMS button alone.
     */
    private boolean counting;
    /**
     * Countdown length in seconds; startCountdown emits countdown + 1 values.
     */
    private int countdown = 60;
    private String phoneNumber;
    private Disposable timerDisposable;
    /**
     * Set in onRequestStart and passed to runAfterDelay by both delayed callbacks.
     */
    private long startTime;
    /**
     * Shared by the code, password and confirmation fields, which only need the complete button
     * refreshed, unlike the phone field's own watcher.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCompleteButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_lost_find, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCompleteButton();
                // During a countdown the button stays disabled whatever is typed; onComplete
                // re-checks the number when the countdown ends.
                if (counting)
                    return;
                mBtnGetSmsCode.setEnabled(StringUtils.isPhoneNumber(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtAuthCode.addTextChangedListener(textWatcher);
        mEtPassWord.addTextChangedListener(textWatcher);
        mEtConfirmPwd.addTextChangedListener(textWatcher);
    }


    @OnClick({R.id.btnGetSmsCode, R.id.btnComplete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnGetSmsCode) {
            // The countdown starts before the number is checked, so it runs on both branches
            // below.
            startCountdown();
            String phoneNumber = mEtPhoneNumber.getText().toString();
            this.phoneNumber = phoneNumber;
            if (StringUtils.isEmpty(phoneNumber)) {
                ToastUtils.showRes(R.string.phone_number_error);
            } else {
                presenter.sendSmsCode(phoneNumber);
            }
        } else if (id == R.id.btnComplete) {
            String pwd = mEtPassWord.getText().toString().trim();
            String confirmPwd = mEtConfirmPwd.getText().toString().trim();
            String smsCode = mEtAuthCode.getText().toString();
            phoneNumber = mEtPhoneNumber.getText().toString();
            if (StringUtils.isEmpty(smsCode)) {
                ToastUtils.showRes(R.string.auth_code_error);
            }
            // Only the first failing check in this chain shows a toast. The passwords are trimmed
            // before comparing, so "abc " and "abc" match, while the phone number and the code are
            // sent untrimmed.
            if (StringUtils.isEmpty(phoneNumber))
                ToastUtils.showRes(R.string.phone_number_error);
            else if (StringUtils.isEmpty(pwd))
                ToastUtils.showRes(R.string.new_pwd_error);
            else if (StringUtils.isEmpty(confirmPwd))
                ToastUtils.showRes(R.string.confirm_pwd_error);
            else if (TextUtils.equals(pwd, confirmPwd)) {
                presenter.findPassword(phoneNumber, pwd, smsCode);
            } else {
                ToastUtils.showRes(R.string.confirm_error);
            }
        }
    }


    private boolean isBlank(EditText editText) {
        // Trimming makes a whitespace-only field count as blank.
        return StringUtils.isEmpty(editText.getText().toString().trim());
    }

    private void updateCompleteButton() {
        mBtnComplete.setEnabled(!isBlank(mEtPhoneNumber) &&
                !isBlank(mEtAuthCode) &&
                !isBlank(mEtPassWord) &&
                !isBlank(mEtConfirmPwd));
    }

    private void startCountdown() {
        // With no initial delay, interval emits 0, 1, 2 and so on, one second apart. take keeps
        // countdown + 1 of them and map turns each into countdown - num, so with 60 the label runs
        // 60, 59 … 0 over 60 seconds before onComplete. observeOn moves delivery to the main
        // thread because interval emits on a background scheduler and onNext updates the button.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take((long) countdown + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long num) {
                        return countdown - num;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Kept so onDestroy can dispose of a running timer.
                        timerDisposable = disposable;
                        mBtnGetSmsCode.setEnabled(false);
                        counting = true;
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Long aLong) {
                mBtnGetSmsCode.setText(getString(R.string.counting, aLong));
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                // Restores the label, enables the button for a valid phone number and clears
                // counting, so phone edits control the button again.
                mBtnGetSmsCode.setText(getString(R.string.get_auth_code));
                mBtnGetSmsCode.setEnabled(StringUtils.isPhoneNumber(mEtPhoneNumber.getText().toString()));
                counting = false;
            }
        });
    }

    @Override
    public void onSmsSent() {
        // Keeps the SMS button disabled once a code is sent; the countdown's onComplete re-enables
        // it for a valid number.
        mBtnGetSmsCode.setEnabled(false);
    }

    @Override
    public void showSmsError(String failMsg) {
        ToastUtils.showText(failMsg);
    }

    @Override
    public void onRequestStart() {
        // Both delayed callbacks use this time, so startTime stays 0 if they run without this
        // call.
        startTime = System.currentTimeMillis();
        showProgress(getString(R.string.loading));
    }

    @Override
    public void onResetSuccess() {
        DelayUtils.runAfterDelay(startTime, 1000, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                dismissProgress();
                PopupHelper.show(LostFindActivity.this, 1, getString(R.string.reset_complete));
                startActivity(new Intent(LostFindActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden when the focused view allows it and the touch falls
        // outside all four input fields; the event is then dispatched normally.
        if (ev
                .getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev) && KeyboardUtils.isTouchOutsideView(ev, mEtAuthCode)
                    && KeyboardUtils.isTouchOutsideView(ev, mEtPhoneNumber)
                    && KeyboardUtils.isTouchOutsideView(ev, mEtPassWord)
                    && KeyboardUtils.isTouchOutsideView(ev, mEtConfirmPwd)) {
                KeyboardUtils.hideKeyboard(getApplicationContext(), v.getWindowToken());
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and fall back to onTouchEvent when nothing there
        // consumes the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onError(final String errorMsg) {
        DelayUtils.runAfterDelay(startTime, 1000, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                dismissProgress();
                PopupHelper.show(LostFindActivity.this, 2, errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Disposing stops the interval, so onNext and onComplete do not touch the views after
        // destroy.
        if (timerDisposable != null)
            timerDisposable.dispose();
    }
}
