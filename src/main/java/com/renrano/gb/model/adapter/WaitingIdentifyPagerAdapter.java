package com.renrano.gb.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renrano.gb.view.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * The appraiser workbench tabs ("rush" orders and the appraiser's own pending ones). The pages are
 * set after construction with setData, before the adapter goes to the pager; each tab is titled
 * with its fragment's title.
 */
public class WaitingIdentifyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    public WaitingIdentifyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the pages and tells the pager.
     */
    public void setData(ArrayList<BaseFragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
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
