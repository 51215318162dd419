package com.renrano.gb.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renrano.gb.view.fragment.BaseFragment;

import java.util.List;

/**
 * Pager over a fixed list of fragments; a page's title is its fragment's title, so tab strips
 * attached to the pager show them.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragments;

    /**
     * Uses the old behaviour (setUserVisibleHint on page change), on which BaseFragment's lazy
     * loading relies.
     */
    public FragmentListAdapter(FragmentManager fm, List<BaseFragment> fragments) {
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
