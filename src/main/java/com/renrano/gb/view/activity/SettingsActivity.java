/*
 * Shows account settings, opens the phone binding, password change, about and feedback screens,
 * and runs logout. Two injected presenters are attached in initData and detached in onDestroy.
 * Logout goes through userPresenter, and its success starts sessionPresenter.openAccount. The
 * token that call delivers is saved before the screen hands over to LoginActivity and finishes.
 * The progress shown in showLoading is dismissed on both the success and error paths through
 * DelayUtils, using the start time recorded there.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.AppInfo;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.presenter.AccountPresenter;
import com.renrano.gb.presenter.LogoutPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.UserPrefs;
import com.renrano.gb.utils.hyphenate.HyphenateSession;

import java.util.List;

import javax.inject.Inject;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity implements LogoutPresenter.LogoutView, AccountPresenter.AccountView {

    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.btnChangePhone)
    LinearLayout mBtnChangePhone;
    @BindView(R.id.btnChangePwd)
    LinearLayout mBtnChangePwd;
    @BindView(R.id.tvVersion)
    TextView mTvVersion;
    @BindView(R.id.btnUpdate)
    LinearLayout mBtnUpdate;
    @BindView(R.id.btnAbout)
    LinearLayout mBtnAbout;
    @BindView(R.id.btnLogout)
    TextView mBtnLogout;
    @BindView(R.id.btnFeedback)
    LinearLayout mBtnFeedback;
    /**
     * Recorded in showLoading and read by the DelayUtils calls in onOpenSuccess and onError.
     */
    private long startTime;
    @Inject
    LogoutPresenter userPresenter;
    @Inject
    AccountPresenter sessionPresenter;
    
    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }
    
    
    /**
     * Called from onResume, so the phone number and logout button reflect changes made in screens
     * opened from here. The logout button is shown only when userPresenter reports at least one
     * user, and the phone text comes from UserPrefs rather than from that user.
     */
    private void refreshViews() {
        List<UserBean> users = userPresenter.getUsers();
        if (users.size() > 0) {
            mBtnLogout.setVisibility(View.VISIBLE);
            UserBean userBean = users.get(0);
            mTvPhone.setText(UserPrefs.getInstance()
                    .getPhone());
        } else {
            mBtnLogout.setVisibility(View.GONE);
        }
        // The version text is set whether or not a user exists.
        mTvVersion.setText(AppInfo.getVersionName(this));
    }
    
    
    @Override
    public void showOpenError() {
    
    }
    
    @Override
    public void showLoading() {
        startTime = System.currentTimeMillis();
        showProgress("正在登出");
    }
    
    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_settings, null);
    }
    
    @Override
    protected void initData() {
        userPresenter.attachView(this);
        sessionPresenter.attachView(this);
        List<UserBean> users = userPresenter.getUsers();
        if (users.size() > 0) {
            // When a user exists, exactly one of the two buttons is enabled. A user with a phone,
            // or one whose registerFrom equals "APP" ignoring case, can change the password but
            // not the phone. For example, a user with an empty phone and registerFrom "web" gets
            // the opposite.
            if (!StringUtils.isEmpty(users.get(0)
                    .getPhone()) || "APP".equalsIgnoreCase(users.get(0)
                    .getRegisterFrom())) {
                mBtnChangePhone.setEnabled(false);
                mBtnChangePwd.setEnabled(true);
            } else {
                mBtnChangePhone.setEnabled(true);
                mBtnChangePwd.setEnabled(false);
            }
        } else {
            // With no users, both buttons stay disabled.
            mBtnChangePhone.setEnabled(false);
            mBtnChangePwd.setEnabled(false);
        }
    }
    
    @Override
    public void onOpenSuccess(String token) {
        // The token is saved before the delayed navigation, so it is stored by the time
        // LoginActivity is started.
        sessionPresenter.saveToken(token);
        DelayUtils.runAfterDelay(startTime, 1000, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                dismissProgress();
                Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                // Marks this launch of the login screen as coming from settings.
                intent.putExtra("fromSettings", true);
                startActivity(intent);
                // Finishing removes settings from the back stack, so pressing back on the login
                // screen does not return here.
                finish();
                
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are detached here to match the attachView calls in initData.
        userPresenter.detachView();
        sessionPresenter.detachView();
    }
    
    @Override
    public void onError(final String message) {
        DelayUtils.runAfterDelay(startTime, 1000, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                dismissProgress();
                ToastUtils.show(message);
                
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        refreshViews();
    }
    
    @Override
    public void onSuccess() {
        // Logout success does not navigate directly; it starts openAccount, whose token arrives in
        // onOpenSuccess.
        sessionPresenter.openAccount();
    }
    
    @OnClick({
            R.id.btnChangePhone,
            R.id.btnChangePwd,
            R.id.btnUpdate,
            R.id.btnAbout,
            R.id.btnFeedback,
            R.id.btnLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChangePhone:
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("request", true);
                startActivity(intent);
                break;
            case R.id.btnChangePwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.btnUpdate:
                break;
            case R.id.btnAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btnLogout:
                // The Hyphenate session is logged out first, before the presenter logout whose
                // callbacks drive the progress and navigation.
                HyphenateSession.logout();
                userPresenter.logout();
                break;
            case R.id.btnFeedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
