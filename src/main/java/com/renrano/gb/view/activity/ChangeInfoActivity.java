/*
 * Lets the user edit one text field of a user profile, chosen by the screen title, and sends the
 * changed user to UserInfoPresenter. A UserBean and a title arrive through the Intent, the
 * EditText is filled with the matching field, and the title bar's right view saves. The presenter
 * answers through the UserInfoView callbacks. showLoading opens a progress dialog, and onError and
 * onUserUpdated close it and show a popup; onUserUpdated also finishes the screen.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.presenter.UserInfoPresenter;
import com.renrano.gb.view.widget.popup.PopupHelper;

public class ChangeInfoActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.etNickName)
    EditText mEtNickName;
    @BindView(R.id.clear)
    ImageView mClear;
    UserInfoPresenter presenter;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        // presenter is not assigned anywhere in this class, so attachView has to come after
        // inject.
        injector.inject(this);
        presenter.attachView(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_change_nick, null);
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        final UserBean user = intent.getParcelableExtra("userBean");
        final String title = intent.getStringExtra("title");
        mTitleBar.setTitle(title);
        // the title decides which profile field is being edited
        String content = "";
        switch (title) {
            case "昵称":
                content = user.getNickname();
                break;
            case "个性签名":
                content = user.getSigns();
                break;
            case "爱好":
                content = user.getHobby();
                break;
        }
        mEtNickName.setText(content);
        // Puts the cursor after the loaded text so that typing appends to it.
        mEtNickName.setSelection(mEtNickName.getText().length());
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = mEtNickName.getText()
                        .toString();
                // An empty box shows an error toast and sends nothing; otherwise the same title
                // switch as above picks which setter receives the text.
                if (!StringUtils.isEmpty(text)) {
                    switch (title) {
                        case "昵称":
                            user.setNickname(text);
                            break;
                        case "个性签名":
                            user.setSigns(text);
                            break;
                        case "爱好":
                            user.setHobby(text);
                            break;
                    }
                    // The UserBean received in the Intent is sent whole, so every field except the
                    // edited one goes out as it was received.
                    presenter.updateUser2(user);
                } else {
                    ToastUtils.show(R.string.info_empty_error);
                }
            }
        });
    }

    @OnClick(R.id.clear)
    public void onViewClicked() {
        mEtNickName.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView in injectComponent.
        presenter.detachView();
    }

    @Override
    public void showLoading() {
        showProgress(getString(R.string.uploading));
    }

    @Override
    public void onError(String errMsg) {
        dismissProgress();
        PopupHelper.show(this, 2, errMsg);
    }

    @Override
    public void onUserUpdated() {
        dismissProgress();
        PopupHelper.show(this, 1, getString(R.string.undate_success));
        finish();
    }
}
