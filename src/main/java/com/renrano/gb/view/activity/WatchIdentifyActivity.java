/*
 * Shows a paged two-column grid of WatchIdentifyListBean entries together with day and week
 * statistic counts. initData attaches this activity to both presenters, wires the swipe layout and
 * the adapter, then requests the statistics and page 1. The presenters answer through the view
 * callbacks in this class. currentPage is the shared paging cursor: each delivered page moves it
 * one past the page returned, a refresh resets it to 1, and load-more requests whatever it holds.
 * Both presenters are detached in onDestroy.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.WatchIdentifyAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.StatisticsBean;
import com.renrano.gb.model.domain.order.WatchIdentifyListBean;
import com.renrano.gb.presenter.AppraisalPresenter2;
import com.renrano.gb.presenter.StatisticsPresenter;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

public class WatchIdentifyActivity extends BaseActivity
        implements AppraisalPresenter2.AppraisalView,
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        StatisticsPresenter.StatisticsView,
        WatchIdentifyAdapter.OnItemClickListener,
        OnDataChangeListener {

    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.todayStatistic)
    TextView mTodayStatistic;
    @BindView(R.id.weekStatistic)
    TextView mWeekStatistic;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    AppraisalPresenter2 listPresenter;
    StatisticsPresenter statisticsPresenter;
    WatchIdentifyAdapter adapter;

    /**
     * Page size sent with every list request. The cursor below always holds the next page to ask
     * for.
     */
    private int pageSize = 16;
    private int currentPage = 1;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_watch_identify, null);
    }

    @Override
    protected void initData() {
        listPresenter.attachView(this);
        statisticsPresenter.attachView(this);

        // Load-more stays off until showAppraisals delivers a page, so a swipe cannot request more
        // before any result has arrived.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.addItemDecoration(new SpacingDecoration(this, 16, 16, 20, 20, true));

        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        mSwipeTarget.setAdapter(adapter);

        // Both requests are made only after the views are attached and the adapter is set, so the
        // callbacks have a list and text views to fill.
        statisticsPresenter.loadStatistics();
        setupEmptyView();
        requestPage();
    }

    private void requestPage() {
        listPresenter.loadAppraisals(pageSize, currentPage);
    }

    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int state = mEmptyView.getState();
                // Only state 2 retries: it re-requests the page at the current cursor and shows
                // loading. State 1 and any other state ignore the click.
                switch (state) {
                    case 2:
                        requestPage();
                        mEmptyView.showLoading();
                        break;
                    case 1:
                        break;
                }
            }
        });
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void showStatistics(StatisticsBean statisticsBean) {
        mTodayStatistic.setText(getString(R.string.dayNum, statisticsBean.getTodayStatistic()));
        mWeekStatistic.setText(getString(R.string.weekNum, statisticsBean.getWeekStatistic()));
    }

    @Override
    public void showStatisticsError(String msg) {

    }

    @Override
    public void showAppraisals(PageBean<WatchIdentifyListBean> list) {
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // Advances the cursor from the page number the response reports: receiving page 3 makes
        // the next load-more ask for page 4.
        currentPage = list.getCurrentPage() + 1;
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3) {
            mEmptyView.showContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listPresenter.detachView();
        statisticsPresenter.detachView();
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Resets the cursor so a refresh asks for page 1 with the same page size.
        currentPage = 1;
        listPresenter.loadAppraisals(pageSize, currentPage);
    }

    // Load-more callback of the swipe layout: requests the next page.
    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        listPresenter.loadAppraisals(pageSize, currentPage);
    }

    @Override
    public void onError(String msg) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // The error view appears only when the adapter reports nothing listed, so a failed refresh
        // or load-more keeps existing items visible. The message is toasted in every case.
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void onItemClick(WatchIdentifyListBean identify) {
        Intent intent = new Intent(this, IdentifyDetailActivity.class);
        // IdentifyDetailActivity receives three extras: the product id, the member flag from
        // UserHelper and the order number.
        intent.putExtra("productId", identify.getProductId());
        intent.putExtra("member", UserHelper.isMemberUser());
        intent.putExtra("orderNo", identify.getOrderNo());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreEnable(boolean enabled) {
        // Called by the adapter through OnDataChangeListener to switch the swipe layout's
        // load-more on or off.
        mSwipeToLoadLayout.setLoadMoreEnabled(enabled);
    }
}
