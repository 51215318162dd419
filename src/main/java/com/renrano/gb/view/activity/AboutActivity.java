/*
 * BaseActivity inflates the layout from createContentView, then initData sets the title bar text
 * and fills the version line.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.TextView;

import com.renrano.apparms.utils.AppInfo;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

/**
 * About screen opened from Settings: the app's icon, name and version name.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.views_activity_about, null);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = findViewById(R.id.viewsAboutTitleBar);
        titleBar.setTitle(R.string.views_about_title);
        TextView version = findViewById(R.id.viewsAboutVersion);
        // The version name is read for this package and fills the placeholder of
        // views_about_version.
        version.setText(getString(R.string.views_about_version, AppInfo.getVersionName(this)));
    }
}
