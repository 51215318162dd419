/*
 * Shows the popularity ranking as two swipeable tabs, a FavouriteRankFragment and a
 * ContributeRankFragment, with a tab strip tied to the pager and a back icon that closes the
 * screen.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.gb.R;
import com.renrano.gb.model.adapter.FragmentListAdapter;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.ContributeRankFragment;
import com.renrano.gb.view.fragment.FavouriteRankFragment;
import com.renrano.gb.view.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气榜
 */

public class PopularityRankActivity extends BaseActivity {
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_popularity_rank, null);
    }

    @Override
    protected void initData() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new FavouriteRankFragment());
        fragments.add(new ContributeRankFragment());
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        mIndicator.setupWithViewPager(mViewPager);
        // The limit is the page count minus one, here 1, so with two tabs neither fragment is
        // destroyed while the other is shown.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        // Closes the activity from the back icon.
        finish();
    }
}
