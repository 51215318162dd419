/*
 * Holds a phone number field, a second text field and a tappable TextView, with a
 * UserInfoPresenter that is attached in initData and detached in onDestroy. The title bar's right
 * view reads the phone number text and checks whether it is empty. Results from the presenter come
 * back through the UserInfoView methods at the end of the class.
 */
package com.renrano.gb.view.activity;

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
import com.renrano.gb.presenter.UserInfoPresenter;

public class ChangePhoneActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.etPhoneNumber)
    EditText mEtPhoneNumber;
    @BindView(R.id.etAuthCode)
    EditText mEtAuthCode;
    @BindView(R.id.btnGetSmsCode)
    TextView mBtnGetSmsCode;
    UserInfoPresenter presenter;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        // presenter is not assigned anywhere in this class, so the attachView in initData depends
        // on this inject having set it.
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_change_phoe, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phoneNumber = mEtPhoneNumber.getText()
                        .toString();
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView in initData.
        presenter.detachView();
    }

    @OnClick(R.id.btnGetSmsCode)
    public void onViewClicked() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void onUserUpdated() {

    }
}
