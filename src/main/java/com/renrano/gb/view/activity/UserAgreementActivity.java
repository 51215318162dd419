/*
 * Shows the user agreement screen by inflating its layout and setting the title bar text from the
 * launching Intent.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import butterknife.BindView;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.activity_user_agreement, null);
    }

    @Override
    protected void initData() {
        // getStringExtra yields null when the caller put no "title" extra.
        String title = getIntent().getStringExtra("title");
        mTitleBar.setTitle(title);
    }
}
