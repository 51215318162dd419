/*
 * Drives the login screen: a main panel of third-party login buttons and a phone-and-password
 * panel that slides in from the right. Clicks arrive in onClick, which either calls LoginPresenter
 * for password login or starts the QQ, Weibo or WeChat authorization and later passes the
 * resulting token or code to the presenter. WeChat results come back as a WXLoginEvent over
 * EventBus, while QQ and Weibo results arrive through onActivityResult, which uses mAuthType to
 * pick the SDK. The presenter answers through the LoginView callbacks, which either open
 * BindPhoneActivity or, after a delay counted from showLoading, show a notice and leave. The
 * "request" and "fromSettings" extras decide whether leaving opens MainActivity, and every finish
 * reports mLoginSuccess to the caller.
 */
package com.renrano.gb.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.BrowserParam;
import com.renrano.gb.model.domain.member.QQCallBackBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.eventbus.AbandonLoginEvent;
import com.renrano.gb.model.eventbus.WXLoginEvent;
import com.renrano.gb.presenter.LoginPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.GsonUtils;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.utils.StatusBarUtils;
import com.renrano.gb.utils.hyphenate.UserPrefs;
import com.renrano.gb.view.widget.popup.PopupHelper;
import com.renrano.gb.wxapi.WXEntryActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements LoginPresenter.LoginView so the injected presenter can report progress, results and
 * errors back here; it is attached in initData and detached in onDestroy.
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.LoginView {

    /**
     * The view fields below are filled by LoginActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.phoneLoginContent)
    LinearLayout mPhoneLoginContent;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.etPhoneNumber)
    EditText mEtPhoneNumber;
    @BindView(R.id.etPassWord)
    EditText mEtPassWord;
    @BindView(R.id.btnLogin)
    TextView mBtnLogin;

    /**
     * Filled by injectComponent; initData relies on mPresenter already being injected.
     */
    @Inject
    DataManager mDataManager;

    @Inject
    LoginPresenter mPresenter;

    /**
     * 登录请求的开始时间
     */
    private long mLoginStartTime;
    /**
     * 是否是请求登录
     */
    private boolean mIsRequest;
    /**
     * 是否显示手机登录内容页面
     */
    private boolean mPhoneLoginShowing;
    /**
     * 微博授权类
     */
    private com.sina.weibo.sdk.auth.sso.SsoHandler mSsoHandler;
    /**
     * QQ登录的回调监听
     */
    private WeakReference<IUiListener> mQQListener;
    /**
     * 授权登录的类型
     */
    private int mAuthType = -1;
    /**
     * 来自设置的登录界面点击跳转
     */
    private boolean mFromSettings;
    /**
     * Set only in onLoginFinished and sent as the "success" extra by finish, so leaving by back,
     * ivBack or the phone-binding route reports false.
     */
    private boolean mLoginSuccess;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        // Fills the @Inject fields of this activity from the injector.
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_login, null);
    }

    @Override
    protected void initData() {
        UserPrefs.init(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Makes the main panel at least one screen tall, measured in pixels by DensityUtils.
        mContent.setMinimumHeight(DensityUtils.getScreenHeight(this));

        // Registration is needed for onWXEvent to receive WeChat results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // With "request" true, the screen was opened only to log in, so none of the exits starts
        // MainActivity; it just finishes.
        mIsRequest = getIntent().getBooleanExtra("request", false);
        mFromSettings = getIntent().getBooleanExtra("fromSettings", false);

        mPresenter.attachView(this);

        // Both fields share one watcher, so the login button is re-evaluated whenever either one
        // changes.
        mEtPhoneNumber.addTextChangedListener(mTextWatcher);
        mEtPassWord.addTextChangedListener(mTextWatcher);
        // The title bar's back arrow only closes the phone panel; it does not leave the activity.
        mTitleBar.setOnBackPressListener(new TitleBar.OnBackPressListener() {
            @Override
            public void onBackPress(View view) {
                hidePhoneLogin();
            }
        });
        // Parks the phone panel one screen width to the right, off screen, as the start point for
        // showPhoneLogin's animation.
        mPhoneLoginContent.setTranslationX(DensityUtils.getScreenWidth(this));
    }

    /**
     * Only onTextChanged does work; the other two callbacks are required by the interface.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Overridden with an empty body; the translucent status bar is applied in onResume instead.
     */
    @Override
    public void setupStatusBar() {
    }


    @Override
    public void onLoginSuccess(UserBean loginUser) {
        // Returns without doing anything when ChatClient reports a login from before, so the
        // progress dialog is left as it is.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            return;
        }
        // Replaces the current progress dialog with one that has empty text; it stays up until
        // onLoginFinished's delayed callback, or until BindPhoneActivity replaces this screen.
        dismissProgress();
        showProgress("");
        handleLoginResult(loginUser, false);
    }

    /**
     * 此接口用于需要绑定手机
     *
     * @param userBean UserBean
     */
    @Override
    public void onUserNeedsBinding(final UserBean userBean) {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            return;
        }
        dismissProgress();
        showProgress("");
        handleLoginResult(userBean,true);
    }

    /**
     * 登录成功后判断是否直接跳转绑定手机页面还是主页面
     */
    private void handleLoginResult(UserBean user, boolean isNeedBind) {
        // A null user makes both callers stop here, with the progress dialog still showing.
        if (user == null) return;
        if (isNeedBind) {
            toBindPhone();
        } else {
            onLoginFinished();
        }
    }

    private boolean isEmpty(EditText et) {
        // Trims before checking, so a field holding only spaces counts as empty and keeps the
        // login button disabled.
        return StringUtils.isEmpty((CharSequence) et.getText().toString().trim());
    }

    /**
     * Reverse of showPhoneLogin. Clearing both fields goes through the watcher and disables the
     * login button. The phone panel moves from 0 to one screen width and mContent from minus one
     * width back to 0, each over 300 ms. The FLAG_FORCE_NOT_FULLSCREEN added on show is dropped
     * here.
     */
    private void hidePhoneLogin() {
        mPhoneLoginShowing = false;
        mEtPhoneNumber.setText("");
        mEtPassWord.setText("");
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mPhoneLoginContent, "translationX", 0f,
                DensityUtils.getScreenWidth(this));
        objectAnimator.setDuration(300);
        objectAnimator.start();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mContent, "translationX",
                -DensityUtils.getScreenWidth(this), 0);
        objectAnimator1.setDuration(300);
        objectAnimator1.start();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    private void toBindPhone() {
        // Finishing here leaves mLoginSuccess false, so the caller's result reports no success.
        startActivity(new Intent(this, BindPhoneActivity.class));
        finish();
    }

    private void onLoginFinished() {
        // mLoginSuccess is set on the UI thread before the delay starts, so any finish from then
        // on reports true.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoginSuccess = true;
                // Hands DelayUtils the start time stamped in showLoading and 1000 ms; the notice
                // and navigation happen only in onDelayed.
                DelayUtils.runAfterDelay(mLoginStartTime, 1000L, new DelayUtils.DelayCallback() {
                    @Override
                    public void onDelayed() {
                        dismissProgress();
                        PopupHelper.showNotice(LoginActivity.this, 1, getString(R.string.login_success));

                        // When not a request, MainActivity is opened before this screen closes.
                        if (!mIsRequest) {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Makes the panel visible, then slides mContent from 0 to minus one screen width and the phone
     * panel from one width to 0, both over 300 ms. For example, on a 1080-px-wide screen the panel
     * moves from +1080 to 0 while the main panel moves from 0 to -1080.
     */
    private void showPhoneLogin() {
        mPhoneLoginShowing = true;
        mPhoneLoginContent.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mContent, "translationX", 0f,
                -DensityUtils.getScreenWidth(this));
        objectAnimator.setDuration(300);
        objectAnimator.start();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mPhoneLoginContent, "translationX",
                DensityUtils.getScreenWidth(this), 0f);
        objectAnimator1.setDuration(300);
        objectAnimator1.start();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    private void startQQAuth() {
        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Every outcome dismisses the progress dialog shown by the qqLogin click. Only a
        // JSONObject response is parsed into QQCallBackBean, and its access token and openid go to
        // qqLogin2.
        IUiListener mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                dismissProgress();
                if (response instanceof JSONObject) {
                    QQCallBackBean qqCallBackBean = GsonUtils.fromJson(response.toString(), QQCallBackBean.class);
                    mPresenter.qqLogin2(qqCallBackBean.getAccess_token(), qqCallBackBean.getOpenid());
                }
            }

            @Override
            public void onError(UiError uiError) {
                dismissProgress();
            }

            @Override
            public void onCancel() {
                dismissProgress();
            }
        };


        // Login is started only without a valid session; with one, the existing token is used.
        if (!mTencent.isSessionValid()) {
            WeakReference<LoginActivity> activity = new WeakReference<>(this);
            // The listener is kept in mQQListener because onActivityResult must pass it back to
            // Tencent for the result to reach onComplete.
            mQQListener = new WeakReference<>(mIUiListener);
            mTencent.login(activity.get(), "all", mQQListener.get());
        } else {
            dismissProgress();
            mPresenter.qqLogin2(mTencent.getAccessToken(), mTencent.getOpenId());
        }
    }

    private void updateLoginButton() {
        // Enabled only when both fields hold non-blank text after trimming.
        mBtnLogin.setEnabled(!(isEmpty(mEtPhoneNumber) || isEmpty(mEtPassWord)));
    }


    private void startWeiboAuth() {
        // A new handler is made on each tap and kept in the field, because onActivityResult
        // forwards the Weibo result to it.
        mSsoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(this);
        mSsoHandler.authorize(new WeiboAuthListener());
    }

    /**
     * Every bound view lands here; the view id picks the action.
     */
    @OnClick({R.id.ivBack, R.id.phoneLogin, R.id.btnLogin, R.id.tvForget, R.id.tvRegister, R.id.weiLogin, R.id
            .wbLogin, R.id.qqLogin, R.id.btn_privacy_policy})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivBack:
                // Outside a request, this goes to MainActivity, first posting AbandonLoginEvent if
                // the screen was opened from settings; in every case the screen then finishes.
                if (!mIsRequest) {
                    intent = new Intent(this, MainActivity.class);
                    if (mFromSettings) {
                        EventBus.getDefault().post(new AbandonLoginEvent());
                    }
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.phoneLogin:
                showPhoneLogin();
                break;
            case R.id.btnLogin:
                // 手机号密码登录
                String account = mEtPhoneNumber.getText().toString();
                String pwd = mEtPassWord.getText().toString();
                mPresenter.login(account, pwd);
                break;
            case R.id.tvForget:
                intent = new Intent(this, LostFindActivity.class);
                startActivity(intent);
                break;
            case R.id.tvRegister:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.weiLogin:
                // Without WeChat installed, the tap does nothing; otherwise the result returns as
                // a WXLoginEvent to onWXEvent.
                if (WXEntryActivity.isWeChatInstalled(this)) {
                    showProgress(getString(R.string.authorizing));
                    WXEntryActivity.sendAuthRequest();
                }
                break;
            case R.id.wbLogin:
                showProgress(getString(R.string.authorizing));
                // mAuthType tells onActivityResult which SDK to forward to: 102 for this Weibo
                // flow, 101 for the QQ flow below.
                mAuthType = 102;
                startWeiboAuth();
                break;
            case R.id.qqLogin:
                showProgress(getString(R.string.authorizing));
                mAuthType = 101;
                startQQAuth();
                break;
            // 隐私政策跳转
            case R.id.btn_privacy_policy:
                BrowserParam params = new BrowserParam();
                params.setUrl("http://policy.example/privacy");
                intent = new Intent(this, BrowserActivity.class)
                        .putExtra("browser", params);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * 微信登录监听
     *
     * @param event WXLoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEvent(WXLoginEvent event) {
        // Delivered on the main thread. On success, the code and state go to wxLogin2. On failure,
        // the progress dialog from the weiLogin click is dismissed and a toast is shown.
        if (event.isSuccess()) {
            String code = event.getCode();
            String state = event.getState();
            mPresenter.wxLogin2(code, state);
        } else {
            dismissProgress();
            ToastUtils.showRes(R.string.authorize_fail);
        }
    }


    /**
     * 微博登录回调监听
     */
    private class WeiboAuthListener implements com.sina.weibo.sdk.auth.WbAuthListener {


        @Override
        public void onSuccess(final com.sina.weibo.sdk.auth.Oauth2AccessToken token) {
            // The token callback hands the Weibo token, uid and refresh token to the presenter on
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.weiboLogin(token.getToken(), token.getUid(), token.getRefreshToken());
                }
            });
        }

        @Override
        public void cancel() {
            // Cancel and failure only dismiss the progress dialog; no message is shown.
            dismissProgress();
        }

        @Override
        public void onFailure(com.sina.weibo.sdk.auth.WbConnectErrorMessage error) {
            dismissProgress();
        }
    }

    @Override
    public void showLoading() {
        showProgress(getString(R.string.logging));
        // 记录登陆请求时间为当前时间
        mLoginStartTime = System.currentTimeMillis();
    }

    @Override
    public void showThirdPartyError(String errMessage) {
        dismissProgress();
        // Uses notice type 2, the same as onError; onLoginFinished uses type 1 for success.
        PopupHelper.showNotice(this, 2, errMessage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden and focus cleared only when KeyboardUtils says so and
        // the touch lands outside both fields, so moving from one field to the other keeps the
        // keyboard up. The press then goes through the normal super dispatch. Other actions go
        // straight to the window, falling back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(view, ev)) {
                if (KeyboardUtils.isTouchOutsideView(ev, mEtPhoneNumber) && KeyboardUtils.isTouchOutsideView(ev, mEtPassWord)) {
                    KeyboardUtils.hideKeyboard(getApplicationContext(), view.getWindowToken());
                    view.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Order: first close the phone panel if it is open, else leave for MainActivity outside a
        // request (posting AbandonLoginEvent if from settings), else use the default back
        // behaviour.
        if (mPhoneLoginShowing) hidePhoneLogin();
        else if (!mIsRequest) {
            if (mFromSettings) {
                EventBus.getDefault().post(new AbandonLoginEvent());
            }
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ data is forwarded only after the QQ button set mAuthType to 101 and data is present.
        // For requestCode 10100 with resultCode 11101, the data also goes to handleResultData.
        if (mAuthType == 101 && data != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener.get());
            if (requestCode == 10100) {
                if (resultCode == 11101) {
                    Tencent.handleResultData(data, mQQListener.get());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Weibo results are forwarded only after the Weibo button set mAuthType to 102, a handler
        // exists and data is present.
        if (mAuthType == 102) {
            if (mSsoHandler != null && data != null) {
                //微博授权回调
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void finish() {
        // Every finish, whether from login, binding or either back route, sets result code 1111
        // with "success" holding mLoginSuccess.
        Intent intent = new Intent();
        intent.putExtra("success", mLoginSuccess);
        setResult(1111, intent);
        super.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register and attachView calls in initData.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    @Override
    public void onError(String message) {
        // Errors wait for the same delay from mLoginStartTime as success does, then dismiss the
        // progress dialog and show the message.
        DelayUtils.runAfterDelay(mLoginStartTime, 1000L, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                dismissProgress();
                PopupHelper.showNotice(LoginActivity.this, 2, message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any progress dialog still showing is closed whenever the screen resumes, including on
        // return from another activity.
        dismissProgress();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4
            StatusBarUtils.setTranslucentStatus(this);
        }
    }
}
