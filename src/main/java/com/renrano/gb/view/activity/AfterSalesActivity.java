/*
 * An activity with a null content view and an empty data setup.
 */
package com.renrano.gb.view.activity;

import android.view.View;

public class AfterSalesActivity extends BaseActivity {
    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
