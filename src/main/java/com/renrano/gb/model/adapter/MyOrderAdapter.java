package com.renrano.gb.model.adapter;

import androidx.fragment.app.FragmentManager;

import com.renrano.gb.view.fragment.BaseFragment;

import java.util.List;

/**
 * Tabbed pages of fragments (the order tabs, the search result tabs). Each tab is titled with its
 * fragment's title, which the tab strip reads through getPageTitle.
 */
public class MyOrderAdapter extends FragmentListAdapter {

    public MyOrderAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments);
    }
}
