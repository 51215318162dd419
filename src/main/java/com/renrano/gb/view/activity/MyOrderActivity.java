/*
 * Hosts four order tabs: all, to-pay, to-send and to-receive. They sit in a ViewPager whose tab
 * strip follows the pager. The caller picks the starting tab with the "index" extra, which
 * defaults to the first tab.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.model.adapter.MyOrderAdapter;
import com.renrano.gb.view.fragment.AllOrderFragment;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.ToPayFragment;
import com.renrano.gb.view.fragment.ToReceiveFragment;
import com.renrano.gb.view.fragment.ToSendFragment;
import com.renrano.gb.view.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activtiy_my_order, null);
    }

    @Override
    protected void initData() {
        int index = getIntent().getIntExtra("index", 0);
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AllOrderFragment());
        fragmentList.add(new ToPayFragment());
        fragmentList.add(new ToSendFragment());
        fragmentList.add(new ToReceiveFragment());
        mViewPager.setAdapter(new MyOrderAdapter(getSupportFragmentManager(), fragmentList));
        mIndicator.setupWithViewPager(mViewPager);
        // The limit is one less than the number of pages, which is 3 for four tabs, so every tab
        // fragment is kept alive while switching instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        // ViewPager keeps the requested index within the page range, so an out-of-range "index"
        // opens the first or last tab.
        mViewPager.setCurrentItem(index);
    }
}
