package com.renrano.gb.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renrano.gb.view.fragment.BaseFragment;

import java.util.List;

/**
 * Tabbed pages of fragments (the order tabs, the search result tabs). Each tab is titled with its
 * fragment's title, which the tab strip reads through getPageTitle.
 */
public class MyOrderAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public MyOrderAdapter(FragmentManager fm, List<BaseFragment> fragments) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }
}
