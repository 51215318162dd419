/*
 * Shows the user's consumption records in a list loaded page by page through
 * ConsumeRecordPresenter, fifteen per page starting at page 1. Pull-to-refresh is off, so only
 * load-more fetches further pages. The adapter reports back through onLoadMoreEnable and isEmpty,
 * which switch the load-more footer and the empty view.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.PurseHistoryAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.ConsumeBean;
import com.renrano.gb.presenter.ConsumeRecordPresenter;
import com.renrano.gb.view.widget.EmptyView;

import javax.inject.Inject;

public class PurseHistoryActivity extends BaseActivity implements ConsumeRecordPresenter.ConsumeRecordView,
        OnLoadMoreListener, OnDataChangeListener {
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Inject
    PurseHistoryAdapter purseHistoryAdapter;
    @Inject
    ConsumeRecordPresenter purseHistoryPresenter;
    private int pageSize = 15;
    /**
     * Next page to request, not the page last shown.
     */
    private int currentPage = 1;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_purse_history, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        purseHistoryPresenter.attachView(this);

        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        purseHistoryAdapter.setOnDataChangeListener(this);
        mSwipeTarget.setAdapter(purseHistoryAdapter);

        purseHistoryPresenter.loadConsumeRecords(pageSize, currentPage);
    }

    @Override
    public void showConsumeRecords(PageBean<ConsumeBean> resultList) {
        // Advances only on a non-empty page, to the server's page plus one: a response for page 2
        // with items makes the next request page 3, while an empty response repeats the same page
        // next time.
        if (resultList.getList().size() > 0) {
            currentPage = resultList.getCurrentPage() + 1;
        }
        purseHistoryAdapter.setList(resultList);
        purseHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Stops the load-more indicator once a request finishes.
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        purseHistoryPresenter.loadConsumeRecords(pageSize, currentPage);
    }

    @Override
    public void onLoadMoreEnable(boolean isEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(isEnable);
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        } else {
            // An empty view in state 3 is left as it is; any other state switches to the content.
            if (mEmptyView.getState() != 3) {
                mEmptyView.showContent();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        purseHistoryPresenter.detachView();
    }
}
