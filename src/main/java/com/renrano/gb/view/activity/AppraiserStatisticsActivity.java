/*
 * Shows an appraiser's income: a table of today, week and month figures, a formatted total, and a
 * paged list of reward records. loadData sends three separate requests whose replies arrive in
 * showStatistics, showTransferCount and showTransferDetails. Only the list is paged, through load
 * more, since pull to refresh is turned off. pageIndex moves forward only when a returned page has
 * rows.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.AppraiserRewardDetailAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.AppraiserRewardBean;
import com.renrano.gb.model.domain.order.AppraiserStatisticsBean;
import com.renrano.gb.model.domain.order.TransferCountBean;
import com.renrano.gb.presenter.AppraiserPresenter2;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.TableView;

import javax.inject.Inject;

public class AppraiserStatisticsActivity extends BaseActivity implements OnLoadMoreListener, AppraiserPresenter2.AppraiserView, OnDataChangeListener {

	/**
	 * 标题
	 */
	@BindView(R.id.titleBar)
	TitleBar mTitleBar;

	/**
	 * 鉴定收入
	 */
	@BindView(R.id.goldAmount)
	TextView mGoldAmount;

	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;

	@BindView(R.id.swipeTarget)
	RecyclerView mRecycleView;

	@BindView(R.id.emptyView)
	EmptyView mEmptyView;

	@BindView(R.id.tableView)
	TableView mTableView;

	/**
	 * 打赏记录适配器
	 */
	@Inject
	AppraiserRewardDetailAdapter adapter;

	@Inject
	AppraiserPresenter2 presenter;

	/**
	 * 页码
	 */
	private int pageIndex = 1;

	/**
	 * 分页大小
	 */
	private int pageSize = 15;

	@Override
	protected void injectComponent(@NonNull ViewInjector injector) {
		injector.inject(this);
	}

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.wrapper_activity_appraiser_statistics, null);
	}

	@Override
	protected void initData() {
		presenter.attachView(this);
		// Only load more is offered, so the list grows solely through onLoadMore.
		mSwipeToLoadLayout.setRefreshEnabled(false);
		mSwipeToLoadLayout.setOnLoadMoreListener(this);
		mRecycleView.setLayoutManager(new LinearLayoutManager(this));
		adapter.setOnDataChangeListener(this);
		mRecycleView.setAdapter(adapter);
		initEmptyView();
		loadData();
	}

	/**
	 * Sends all three requests together; a retry from the empty view repeats every one of them
	 * with the current pageIndex, not page 1.
	 */
	private void loadData() {
		presenter.loadStatistics();
		presenter.loadTransferCount();
		presenter.loadTransferDetails(pageSize, pageIndex);
	}

	/**
	 * 初始化空布局点击事件
	 */
	private void initEmptyView() {
		mEmptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int state = mEmptyView.getState();
				// State 1 ignores the click and state 2 reruns every request and shows loading;
				// other states do nothing.
				if (state == 1) {
					return;
				} else if (state == 2) {
					loadData();
					mEmptyView.showLoading();
				}
			}
		});
	}

	@Override
	public void showStatistics(AppraiserStatisticsBean data) {
		// Fills the table in today, week, month order.
		mTableView.setContent(new String[]{
				String.valueOf(data.getTodayStatistic()),
				String.valueOf(data.getWeekStatistic()),
				String.valueOf(data.getMonthStatistic())
		});
	}

	@Override
	public void showTransferCount(TransferCountBean data) {
		// The total is formatted by MoneyFormatter and then placed into the string resource.
		mGoldAmount.setText(getString(R.string.appraisal_statistics_total_amount, MoneyFormatter.format(data.getTotal())));
	}

	@Override
	public void showTransferDetails(PageBean<AppraiserRewardBean> data) {
		mSwipeToLoadLayout.setRefreshing(false);
		mSwipeToLoadLayout.setLoadingMore(false);
		// An empty page keeps pageIndex, so the next load more asks for the same page again; for
		// example, an empty page 3 leaves pageIndex at 3.
		if (data.getList().size() > 0) {
			pageIndex = data.getCurrentPage() + 1;
		}
		adapter.setList(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void isEmpty(boolean isEmpty) {
		if (isEmpty) {
			mEmptyView.showEmpty();
		} else {
			// When rows arrive, any state other than 3 switches to content; state 3 is left
			// untouched.
			if (mEmptyView.getState() != 3) {
				mEmptyView.showContent();
			}
		}
	}

	@Override
	public void onLoadMoreEnable(boolean enable) {
		mSwipeToLoadLayout.setLoadMoreEnabled(enable);
	}

	@Override
	public void onLoadMore() {
		mSwipeToLoadLayout.setLoadingMore(true);
		presenter.loadTransferDetails(pageSize, pageIndex);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detachView();
	}
}
