/*
 * Lists subscribed channels page by page: the viewer's own, or another customer's when a custNo is
 * passed and isSelf is false. initData attaches the presenter and wires the listeners before the
 * first load. Refresh resets pageNum to 1, load more asks for pageNum, and showChannels advances
 * it from the returned page. Subscribing, opening a channel and coming back from the creation or
 * detail screens update the list through presenter callbacks and onActivityResult.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.ChannelAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.presenter.ChannelPresenter;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.DividerDecoration;

import javax.inject.Inject;

/**
 * 我的订阅频道/他的订阅频道页.
 */
public class MyChannelActivity extends BaseActivity implements ChannelPresenter.ChannelView,
        ChannelAdapter.OnItemClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnDataChangeListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    private boolean isSelf;
    /**
     * Next page to request, counted from 1; it is reset to 1 by refresh and by a successful
     * creation result.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private String custNo;

    @Inject
    ChannelPresenter presenter;
    @Inject
    ChannelAdapter adapter;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_mine_channel, null);
    }

    @Override
    protected void initData() {
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        custNo = getIntent().getStringExtra("custNo");
        // Only another customer's list changes the title and hides the create button; with no
        // custNo the page is treated as the viewer's own.
        if (!StringUtils.isEmpty(custNo) && !isSelf) {
            mTitleBar.setTitle("TA的订阅");
            mTitleBar.setRightVisible(false);
        }
        initListeners();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerDecoration(this, 0));
        mSwipeTarget.setAdapter(adapter);
        loadChannels();
    }

    private void initListeners() {
        presenter.attachView(this);
        adapter.setOnItemClickListener(this);
        // Load more stays off until a load finishes and onLoadingDismissed turns it on.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        adapter.setOnDataChangeListener(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyChannelActivity.this, CreateChannelActivity.class));
            }
        });
        setupEmptyRetry();
    }

    private void setupEmptyRetry() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int status = mEmptyView.getState();
                // State 2 retries the load and shows loading; a tap in state 1 or any other state
                // does nothing.
                if (status == 1) {
                } else if (status == 2) {
                    loadChannels();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    private void loadChannels() {
        // An empty custNo falls back to the viewer's own channels even when isSelf is false.
        if (StringUtils.isEmpty(custNo) || isSelf) {
            presenter.loadMyChannels(pageSize, pageNum);
        } else {
            presenter.loadChannelViews(custNo, pageSize, pageNum);
        }
    }

    @Override
    public void isEmpty(boolean empty) {
        if (empty) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3) {
            mEmptyView.hide();
        }
    }

    @Override
    public void showChannels(PageBean<ChannelVOs> pageBean) {
        // pageNum moves past the returned page only when that page had items. Page 2 with 15 items
        // sets it to 3, while an empty page leaves it unchanged, so the next load asks for the
        // same page again.
        if (pageBean.getList().size() > 0)
            pageNum = pageBean.getCurrentPage() + 1;
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
    }

    // Load-more callback of the swipe layout.
    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        loadChannels();
    }

    @Override
    public void onChannelSubscribed(ChannelVOs channelVOs) {
        // Flips the subscribed flag on the item the presenter passes back and redraws, so one
        // callback covers both subscribing and unsubscribing.
        channelVOs.setDoSubscribe(!channelVOs.isDoSubscribe());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingDismissed() {
        // Ends both the refresh and load-more indicators and re-enables load more after any load.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onChannelItemClick(ChannelVOs channelVOs) {
        // Remembered so that a result code 11 from the detail screen can remove this item.
        selectedChannel = channelVOs;
        Intent intent = new Intent(this, ChannelDetailActivity.class);
        intent.putExtra("channelVOs", channelVOs);
        startActivityForResult(intent, 13);
    }

    @Override
    public void onSubscribeClick(ChannelVOs channelVOs) {
        // Without a user, the tap opens login for a result instead of subscribing.
        if (presenter.isUserEmpty()) {
            jumpToLogin();
            return;
        }
        presenter.subscribeChannel(channelVOs);
    }

    private ChannelVOs selectedChannel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1111 with success resets pageNum to 1 and reloads from the first page.
        if (resultCode == 1111) {
            if (data != null) {
                boolean success = data.getBooleanExtra("success", false);
                if (success) {
                    pageNum = 1;
                    loadChannels();
                }
            }
        } else if (resultCode == 11 && data != null) {
            // Result 11 checks no request code; when the extra says not subscribed, the channel
            // clicked last is removed from the adapter.
            boolean subscribed = data.getBooleanExtra("subscribed", false);
            if (!subscribed) {
                adapter.removeItem(selectedChannel);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1, and showChannels then advances pageNum from there.
        mSwipeToLoadLayout.setRefreshing(true);
        pageNum = 1;
        loadChannels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void jumpToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("request", true);
        startActivityForResult(intent, 12);
    }
}
