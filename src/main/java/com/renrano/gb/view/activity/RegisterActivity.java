/*
 * Registration screen with a phone field, a password field, a complete button and a privacy-policy
 * link. Both text watchers call updateCompleteButton, which enables the button only while both
 * trimmed fields have text. A click on complete checks the phone and password, stores both in
 * UserPrefs, shows a toast and closes the screen; the link opens BrowserActivity with a
 * BrowserParam. Touches outside both fields hide the soft keyboard, and onDestroy detaches the
 * presenter and disposes any subscription.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.text.Editable;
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
import com.renrano.gb.model.domain.local.BrowserParam;
import com.renrano.gb.presenter.IdentifyEntryPresenter;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.utils.UserPrefs;

import javax.inject.Inject;
import io.reactivex.disposables.Disposable;

public class RegisterActivity extends BaseActivity implements IdentifyEntryPresenter.IdentifyEntryView {
    @BindView(R.id.etPhoneNumber)
    EditText mEtPhoneNumber;
    @BindView(R.id.etPassWord)
    EditText mEtPassWord;
    @BindView(R.id.btnComplete)
    TextView mBtnComplete;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Set from the phone field on each complete click.
     */
    private String phone;
    /**
     * Disposed in onDestroy when not null.
     */
    private Disposable disposable;
    private boolean flag;

    @Inject
    IdentifyEntryPresenter presenter;


    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_register, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        // Attached here and detached in onDestroy.
        presenter.attachView(this);
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCompleteButton();

                if (flag) {

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The password field uses the watcher held in a field, which updates the button in the
        // same way.
        mEtPassWord.addTextChangedListener(passwordWatcher);
    }

    /**
     * One handler serves both bound clicks, and the view id tells them apart.
     */
    @OnClick({R.id.btnComplete, R.id.btn_privacy_policy})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnComplete) {
            // Read untrimmed, unlike the trimmed check that enables the button.
            phone = mEtPhoneNumber.getText().toString();

            if (!StringUtils.isPhoneNumber(phone)) {
                ToastUtils.show(R.string.phone_error);
                return;
            }

            // The password is stored exactly as typed, without trimming.
            String passWord = mEtPassWord.getText().toString();
            if (StringUtils.isEmpty(passWord)) {
                ToastUtils.show(R.string.pwd_empty_error);
                return;
            }
            // On this path both values go only to UserPrefs; the presenter is not called.
            UserPrefs.getInstance().setPhone(phone);
            UserPrefs.getInstance().setPassword(passWord);
            ToastUtils.show("注册成功");
            finish();
        } else if (id == R.id.btn_privacy_policy) {
            BrowserParam param = new BrowserParam();
            param.setUrl("http://privacy.example/x.php/XXS553/4929");
            // The param travels under the "browser" key, so BrowserParam has to match a putExtra
            // overload, which means being Serializable or Parcelable.
            Intent intent = new Intent(this, BrowserActivity.class)
                .putExtra("browser", param);
            startActivity(intent);
        }
    }
    
    /**
     * As a field initializer it exists from construction, before initData attaches it.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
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

    /**
     * Trimming makes a field holding only spaces count as empty, so such a field keeps the button
     * disabled.
     */
    private boolean isEmptyText(EditText editText) {
        return StringUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * Runs on every text change in either field; before the first edit the button keeps the state
     * the layout gives it.
     */
    private void updateCompleteButton() {
        if (isEmptyText(mEtPhoneNumber)
                || isEmptyText(mEtPassWord)) {
            mBtnComplete.setEnabled(false);
        } else {
            mBtnComplete.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    // Hides the keyboard when a touch lands outside both input fields.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                // The keyboard is hidden only when the touch misses both fields, so tapping from
                // one field to the other keeps it open.
                if (KeyboardUtils.isTouchOutsideView(ev, mEtPhoneNumber)) {
                    if (KeyboardUtils.isTouchOutsideView(ev, mEtPassWord)) {
                        KeyboardUtils.hideKeyboard(getApplicationContext(), v.getWindowToken());
                    }
                }
            }
            // Down events still go through normal Activity dispatch after the keyboard check.
            return super.dispatchTouchEvent(ev);
        }
        // Other events go straight to the window and then to onTouchEvent if nothing consumed
        // them, the same order Activity uses for them.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

}
