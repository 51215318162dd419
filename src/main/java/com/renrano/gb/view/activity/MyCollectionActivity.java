/*
 * Shows the user's wished goods and collected articles as two pages of a ViewPager. It routes
 * activity results and new intents to a ShareManager registered for this activity. The manager is
 * registered in initData and unregistered in onDestroy. onActivityResult and onNewIntent call
 * shareManager directly, so they expect initData to have run.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.FragmentListAdapter;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.InfoCollectionFragment;
import com.renrano.gb.view.fragment.MyWishFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity{


    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    private ShareManager shareManager;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_my_collection, null);
    }

    @Override
    protected void initData() {
        shareManager = ShareManager.register(this);
        List<BaseFragment> fragments = new ArrayList<>();
        // Wished goods, then collected articles.
        fragments.add(MyWishFragment.newInstance());
        fragments.add(new InfoCollectionFragment());
        // The list order sets the page order, so page 0, selected below, is the wish list.
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters through the static call with this activity, matching the register call in
        // initData.
        ShareManager.unRegister(this);
    }
}
