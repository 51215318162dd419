/*
 * Shows two ranking tabs, hottest first and newest second, in a ViewPager tied to a sliding tab
 * strip, and closes when the back view is tapped.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.gb.R;
import com.renrano.gb.model.adapter.FragmentListAdapter;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.HottestChannelFragment;
import com.renrano.gb.view.fragment.NewestChannelFragment;
import com.renrano.gb.view.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class RankListActivity extends BaseActivity {
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_rank_list, null);
    }

    @Override
    protected void initData() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HottestChannelFragment());
        fragmentList.add(new NewestChannelFragment());
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragmentList));
        // Tied after the adapter is set, so the strip can read both pages for its tabs.
        mIndicator.setupWithViewPager(mViewPager);
        // With two pages the limit is 1, so the off-screen page stays alive and neither fragment
        // is rebuilt when tabs switch.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
