package com.renrano.gb.view.activity;

import android.os.Bundle;
import android.view.View;

import com.renrano.gb.R;
import com.renrano.gb.view.fragment.MineFragment;

public class MineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts a new MineFragment into the container each time onCreate runs, replacing whatever
        // was there.
        MineFragment fragment = MineFragment.newInstance();
        // Shown at once (no pager here to say so), so its lazy load attaches the presenter.
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_mine, null);
    }

    @Override
    protected void initData() {
    }
}
