package com.renrano.gb.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renrano.gb.view.fragment.BaseFragment;

import java.util.List;

/**
 * The main screen's tabs, one fragment per page in the order given. Pages are kept alive by
 * FragmentPagerAdapter, and the pager's visible-page hint drives each fragment's lazy load.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
