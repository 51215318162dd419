/*
 * Shows a paged list of channels matching a search keyword, with pull-to-refresh, load-more and
 * subscribe buttons. lazyLoad wires the listeners, reads the keyword, sets up the list and sends
 * the first search request. The ChannelView callbacks showChannels and showError stop both
 * spinners and switch the empty view between its states. pageIndex is shared paging state:
 * onRefresh resets it to 1, showChannels moves it past the page it received, and load-more and
 * result reloads reuse it. Opening a channel remembers it in selectedChannel, so a subscription
 * change returned by the detail screen can be applied to that row.
 */
package com.renrano.gb.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.ChannelAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.domain.shop.GoodsListBean;
import com.renrano.gb.presenter.ChannelPresenter2;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.GoodsDetailActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.widget.EmptyView;

import javax.inject.Inject;

public class ChannelSearchDetailFragment extends BaseFragment implements ChannelPresenter2.ChannelView,
        ShopGoodsListAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener,
        ChannelAdapter.OnItemClickListener {
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Inject
    ChannelPresenter2 presenter;
    private String keyword;
    /**
     * Number of channels asked for per request, sent with every search call.
     */
    private int pageSize = 16;
    /**
     * One-based number of the next page to request; only onRefresh and showChannels change it.
     */
    private int pageIndex = 1;
    @Inject
    ChannelAdapter adapter;
    /**
     * Set on each channel tap and read when a result with code 11 comes back; it stays null until
     * the first tap, and then that result is ignored.
     */
    private ChannelVOs selectedChannel;

    /** The search text goes in as the "content" argument, read in lazyLoad. */
    public static ChannelSearchDetailFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        ChannelSearchDetailFragment fragment = new ChannelSearchDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_search_detail, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void onChannelSubscribed(ChannelVOs channelVOs) {
        // Flips the passed channel's local subscribe flag instead of reloading, then redraws every
        // row.
        channelVOs.setDoSubscribe(!channelVOs.isDoSubscribe());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // The error state replaces the list only when nothing is shown yet; otherwise existing
        // rows stay and only the toast appears.
        if (adapter.isEmpty()) {
            mEmptyView.showErrorState();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showChannels(PageBean<ChannelVOs> page2) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // An empty page leaves pageIndex as it is, so the next load asks for that
        // page again. With currentPage 2 and 16 items, pageIndex becomes 3.
        if (page2.getList().size() > 0) {
            pageIndex = page2.getCurrentPage() + 1;
        }
        adapter.setList(page2);
        adapter.notifyDataSetChanged();

        if (adapter.isEmpty()) {
            mEmptyView.showEmptyState();
        } else {
            // A state of 3 is left alone; any other state switches to the content view.
            if (mEmptyView.getState() != 3) {
                mEmptyView.showContent();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // The presenter is attached before reload sends the first request.
        presenter.attachView(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Arguments are set only by newInstance, so a fragment built another way has no arguments
        // to read here.
        keyword = getArguments().getString("content");
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener(this);
        mSwipeTarget.setAdapter(adapter);

        setupEmptyView();
        reload();
    }

    @Override
    protected void initTitle(String title) {
        // The passed title is ignored; this screen always uses a fixed title.
        this.title = "频道";
    }

    @SuppressLint("SwitchIntDef")
    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = mEmptyView.getState();
                // Only state 2 reacts to a tap: it sends the request again and shows the loading
                // state; taps in any other state do nothing.
                if (state != 1) {
                    switch (state) {
                        case 2:
                            reload();
                            mEmptyView.showLoadingState();
                            break;
                    }
                }
            }
        });
    }

    private void reload() {
        loadChannels();
    }

    private void loadChannels() {
        presenter.searchChannels(pageSize, pageIndex, keyword);
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the current pageIndex without checking for a last page. If the returned
        // page is empty, pageIndex does not change, so the next load-more asks for the same page.
        mSwipeToLoadLayout.setLoadingMore(true);
        loadChannels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by result code, not by the request codes 13 and 12 used here.
        // Code 1111 with a true "success" extra reloads at the current pageIndex, which is not
        // reset to 1.
        if (resultCode == 1111) {
            if (data != null && data.getBooleanExtra("success", false)) {
                //重新加载
                loadChannels();
            }
        } else if (resultCode == 11) {
            if (data != null && selectedChannel != null) {
                // A missing "subscribed" extra counts as false, so the remembered channel is
                // marked unsubscribed.
                boolean subscribed = data.getBooleanExtra("subscribed", false);
                selectedChannel.setDoSubscribe(subscribed);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onChannelItemClick(ChannelVOs channel) {
        selectedChannel = channel;
        Intent intent = new Intent(activity, ChannelDetailActivity.class);
        intent.putExtra("channelVOs", channel);
        // Request code 13; the detail screen's answer is handled in onActivityResult.
        startActivityForResult(intent, 13);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter that lazyLoad attached, so callbacks arriving after the view is
        // gone are not delivered to this fragment.
        presenter.detachView();
    }

    @Override
    public void onGoodsItemClick(GoodsListBean goods) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // Only the product id is passed; the goods detail screen opens without expecting a result.
        intent.putExtra("productId", goods.getProductId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Resetting to 1 before the request makes a refresh start again from the first page.
        pageIndex = 1;
        loadChannels();
    }

    @Override
    public void onSubscribeClick(ChannelVOs channel) {
        // Without a local user the tap opens login instead, and the subscribe is not retried after
        // login.
        if (presenter.noLocalUser()) {
            navigateToLogin();
            return;
        }
        presenter.subscribeChannel(channel);
    }

    private void navigateToLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("request", true);
        // Request code 12, with the "request" extra set to true.
        startActivityForResult(intent, 12);
    }
}
