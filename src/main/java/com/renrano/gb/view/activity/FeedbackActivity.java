/*
 * Screen where a user types feedback and submits it through the injected OpinionPresenter, which
 * is attached in initData and detached in onDestroy. A click on submit trims the text and passes
 * it on unless it is empty. The presenter answers through onSuccess, which shows a popup and
 * closes the screen.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.presenter.OpinionPresenter;
import com.renrano.gb.view.widget.popup.PopupHelper;

public class FeedbackActivity extends BaseActivity implements OpinionPresenter.OpinionView {//反馈意见Activity

    @BindView(R.id.content)
    EditText mContent;

    @Inject
    OpinionPresenter presenter;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_feedback, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {//提交点击事件
        // The id check limits the handler to the submit button, the only view bound to it.
        if (view.getId() == R.id.submit) {
            String content = mContent.getText().toString().trim();
            // Trimming first means input made only of spaces counts as empty, so it shows a toast
            // and never reaches the presenter.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.show(R.string.feedback_empty);
                return;
            }
            presenter.submitOpinion(content);
        }
    }

    @Override
    public void onSuccess() {//提交成功
        PopupHelper.show(this, 1, getString(R.string.submit_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from calling back into a screen that
        // is already gone.
        presenter.detachView();
    }
}
