/*
 * Shows a ranking of channels requested with the "LATEST" key and lets the user open a channel or
 * toggle its subscription. lazyLoad attaches this view to ChannelRankingPresenter, sets up the
 * list with a divider, and asks for the ranking, which showChannelRanking then puts into the
 * adapter. The ranking is requested again from onResume, from onPageShown and after a matching
 * activity result. selectedChannel is stored when a row opens the detail screen, and a
 * subscription flag returned from that screen is written onto it.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.ChannelRankAdapter;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.presenter.ChannelRankingPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.widget.decoration.DividerDecoration;

import java.util.List;

/**
 * 最新
 */

public class NewestChannelFragment extends BaseFragment
        implements ChannelRankingPresenter.ChannelRankingView,
        ChannelRankAdapter.OnItemClickListener {

    @BindView(R.id.swipeTarget) RecyclerView mSwipeTarget;
    ChannelRankingPresenter presenter;
    ChannelRankAdapter adapter;

    /**
     * Channel whose detail screen was opened last. onActivityResult writes the returned
     * subscription flag onto it.
     */
    private ChannelVOs selectedChannel;

    @Override protected View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_newest_channel,container,false);
    }

    private void loadChannels() {
        presenter.loadChannelRanking("LATEST");
    }


    @Override protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override public void showChannelRanking(List<ChannelVOs> channels) {
        adapter.setList(channels);
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips the item's subscription flag locally and redraws the list, without fetching the
     * ranking again.
     */
    @Override public void onChannelSubscribed(ChannelVOs item) {
        item.setDoSubscribe(!item.isDoSubscribe());
        adapter.notifyDataSetChanged();
    }

    @Override protected void lazyLoad() {
        presenter.attachView(this);
        adapter.setOnItemClickListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        mSwipeTarget.addItemDecoration(new DividerDecoration(activity, 0.0F));
        mSwipeTarget.setAdapter(adapter);
        loadChannels();
    }

    @Override protected void initTitle(String title) {
        this.title = ResourceUtils.getString2(R.string.newest);
    }

    /**
     * Branches on the result code, not the request code. Result code 1111 with "success" set to
     * true fetches the ranking again. Result code 11 copies "subscribed" onto the channel that was
     * opened last. Any other result code does nothing.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 1111) {
            if (data != null && data.getBooleanExtra("success", false)) {
                presenter.loadChannelRanking("LATEST");
            }
        } else if(resultCode == 11){
            if(data != null){
                boolean subscribed = data.getBooleanExtra("subscribed", false);
                if(selectedChannel != null){
                    selectedChannel.setDoSubscribe(subscribed);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Request code 13 is used here, but onActivityResult checks only result codes.
     */
    @Override public void onChannelItemClick(ChannelVOs channel) {
        selectedChannel = channel;
        Intent intent = new Intent(activity, ChannelDetailActivity.class);
        intent.putExtra("channelVOs", channel);
        startActivityForResult(intent, 13);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    /**
     * Fetches the ranking again only when isLoadNeeded() returns false.
     */
    @Override public void onResume() {
        super.onResume();
        if(!isLoadNeeded()) {
            loadChannels();
        }
    }

    public void openLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("request", true);
        startActivityForResult(intent, 12);

    }

    /**
     * When the presenter reports no user, this opens the login screen with request code 12 instead
     * of subscribing.
     */
    @Override public void onSubscribeClick(ChannelVOs channel) {
        if(presenter.isUserEmpty()){
            openLogin();
        } else {
            presenter.subscribeChannel(channel);
        }
    }

    /**
     * Does not fetch until isViewCreated() is true.
     */
    @Override protected void onPageShown() {
        super.onPageShown();
        if(isViewCreated()) {
            loadChannels();
        }
    }
}
