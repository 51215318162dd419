package com.renrano.gb.model.adapter;

import androidx.fragment.app.FragmentManager;

import com.renrano.gb.view.fragment.BaseFragment;

import java.util.List;

/**
 * The main screen's tabs, one fragment per page in the order given. Pages are kept alive by
 * FragmentPagerAdapter, and the pager's visible-page hint drives each fragment's lazy load.
 */
public class MainPagerAdapter extends FragmentListAdapter {

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments);
    }
}
