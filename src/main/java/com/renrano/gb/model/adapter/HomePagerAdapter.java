package com.renrano.gb.model.adapter;

import androidx.fragment.app.FragmentManager;

import com.renrano.gb.view.fragment.BaseFragment;

import java.util.List;

/**
 * Pager of the home page's child fragments. It pages exactly like FragmentListAdapter.
 */
public class HomePagerAdapter extends FragmentListAdapter {

    public HomePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments);
    }
}
