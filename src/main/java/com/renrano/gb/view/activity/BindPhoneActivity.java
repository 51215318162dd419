/*
 * Lets a user bind a phone number. A valid number enables the get-code button, which starts a
 * 60-second countdown and asks the presenter to send an SMS code. The complete button is enabled
 * once all four fields hold non-blank text; when clicked, it checks that the two passwords match
 * and then asks the presenter to bind. Text watchers on the fields drive both buttons, and
 * isCounting stops the phone watcher from re-enabling the code button during a countdown. finish
 * is overridden so that, unless the activity was opened with the "request" extra set, it opens
 * MainActivity flagged with bindSuccess before closing.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.renrano.gb.presenter.BindPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.view.widget.popup.PopupHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @description: 绑定手机号activity
 */
public class BindPhoneActivity extends BaseActivity implements BindPresenter.BindView2 {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.etPhoneNumber)
    EditText mEtPhoneNumber;
    @BindView(R.id.btnGetSmsCode)
    TextView mBtnGetSmsCode;
    @BindView(R.id.etAuthCode)
    EditText mEtAuthCode;
    @BindView(R.id.btnComplete)
    TextView mBtnComplete;
    @BindView(R.id.etPassWord)
    EditText mEtPassWord;
    @BindView(R.id.etConfirmPwd)
    EditText mEtConfirmPwd;

    /**
     * Nothing in this class assigns this field, yet initData calls attachView on it without a null
     * check, so it has to be set from outside (injectComponent hands the activity to the injector)
     * before initData runs.
     */
    BindPresenter presenter;
    /**
     * Both buttons overwrite this with the raw phone field text at click time, so it always
     * matches the number most recently submitted.
     */
    private String phoneNumber;
    /**
     * Set when the bind request is sent; the success callback is delayed relative to it.
     */
    private long startTime;
    private Disposable countDownDisposable;
    /**
     * Number of seconds shown: the countdown displays this value first and 0 last, so 60 yields 61
     * labels over 60 seconds.
     */
    private int countDownSeconds = 60;
    /**
     * True from subscription until onComplete; while it is set, phone edits leave the get-code
     * button disabled.
     */
    private boolean isCounting;
    /**
     * Read from the "request" extra in initData; when false, finish opens MainActivity as well as
     * closing this screen.
     */
    private boolean fromRequest;

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    public void finish() {
        // Every finish call goes through here, including the title bar's right view and the
        // bind-success callback, so all of them open MainActivity with bindSuccess true unless
        // fromRequest is set.
        if (!fromRequest) {
            Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
            intent.putExtra("bindSuccess", true);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    protected View createContentView() {
        return View.inflate(BindPhoneActivity.this, R.layout.wrapper_activity_bind_phoe, null);
    }

    @Override
    protected void initData() {

        mTitleBar.setOnRightViewClickListener(v -> finish());

        presenter.attachView(this);
        // A missing extra defaults to false, which means finish will launch MainActivity.
        fromRequest = getIntent().getBooleanExtra("request", false);
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The complete button is updated before the isCounting early return, so it keeps
                // tracking the phone text even during a countdown.
                updateCompleteButton();
                if (isCounting) {
                    return;
                }
                // For example, deleting one digit from a valid number disables the button again,
                // provided no countdown is running.
                if (StringUtils.isPhoneNumber(s.toString())) {
                    mBtnGetSmsCode.setEnabled(true);
                } else {
                    mBtnGetSmsCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // One watcher serves all three fields, because a change to any of them only needs the
        // complete button re-evaluated.
        mEtAuthCode.addTextChangedListener(authTextWatcher);
        mEtPassWord.addTextChangedListener(authTextWatcher);
        mEtConfirmPwd.addTextChangedListener(authTextWatcher);
    }

    private boolean isTextEmpty(EditText editText) {
        // The text is trimmed, so a field holding only spaces counts as empty.
        String text = editText.getText().toString().trim();
        return StringUtils.isEmpty((CharSequence) text);
    }

    private void updateCompleteButton() {
        // Only non-blankness is checked here; phone format and password equality are not checked
        // until the complete click.
        if (!isTextEmpty(mEtPhoneNumber)
                && !isTextEmpty(mEtAuthCode)
                && !isTextEmpty(mEtPassWord)
                && !isTextEmpty(mEtConfirmPwd)) {
            mBtnComplete.setEnabled(true);
        } else {
            mBtnComplete.setEnabled(false);
        }
    }

    private TextWatcher authTextWatcher = new TextWatcher() {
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
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Disposing stops the remaining ticks so they do not update a destroyed view; the null
        // check covers the case where no countdown was ever started.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    @OnClick({R.id.btnGetSmsCode, R.id.btnComplete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnGetSmsCode) {
            // The countdown starts before the request is sent, whatever its outcome, and
            // doOnSubscribe disables the button at once so a second tap cannot send another code.
            startCountDown();
            phoneNumber = mEtPhoneNumber.getText().toString();
            presenter.sendSmsCode(phoneNumber);
        } else if (id == R.id.btnComplete) {
            phoneNumber = mEtPhoneNumber.getText().toString();
            String passWord = mEtPassWord.getText().toString().trim();
            String surePassWord = mEtConfirmPwd.getText().toString().trim();
            String authCode = mEtAuthCode.getText().toString();
            // The passwords are compared after trimming, so "abc1 " and "abc1" match; on a
            // mismatch a toast is shown and no request is sent. The phone number and code are sent
            // untrimmed.
            if (!TextUtils.equals(passWord, surePassWord)) {
                ToastUtils.showRes(R.string.confirm_error);
                return;
            }
            // Recorded immediately before bindUser so that showBindSuccess can time its delay from
            // the moment of the request.
            startTime = System.currentTimeMillis();
            presenter.bindUser(phoneNumber, authCode, passWord);
        }
    }

    // 每秒刷新一次剩余秒数，倒计时结束后恢复获取验证码按钮
    private void startCountDown() {
        // interval emits 0, 1, 2 … with the first value immediately; take(61) keeps ticks 0
        // through 60, and the map turns them into 60 down to 0, so the label reads 60 at first and
        // 0 after 60 seconds, followed by onComplete. observeOn moves the ticks off RxJava's
        // computation scheduler onto the main thread for the view updates.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(countDownSeconds + 1)
                .map(tick -> countDownSeconds - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // This runs on the subscribing click thread before the first tick, so the
                        // flag, the stored disposable and the disabled button are all in place
                        // synchronously.
                        isCounting = true;
                        countDownDisposable = disposable;
                        mBtnGetSmsCode.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {
                        mBtnGetSmsCode.setText(getString(R.string.counting, value));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mBtnGetSmsCode.setText(getString(R.string.get_auth_code));
                        // The watcher ignored phone edits during the countdown, so the current
                        // text is re-validated here rather than the button being re-enabled
                        // unconditionally.
                        mBtnGetSmsCode.setEnabled(StringUtils.isPhoneNumber(mEtPhoneNumber.getText().toString()));
                        isCounting = false;
                    }
                });
    }

    @Override
    public void showSmsSent() {

    }

    @Override
    public void showBindSuccess() {
        // After DelayUtils handles the delay from startTime, the callback dismisses the progress
        // indicator, shows the success popup and finishes, and the finish override then decides
        // whether MainActivity opens.
        DelayUtils.runAfterDelay(startTime, 1000, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                dismissProgress();
                PopupHelper.show(BindPhoneActivity.this, 1, getString(R.string.binding_success));
                finish();
            }
        });
    }

}
