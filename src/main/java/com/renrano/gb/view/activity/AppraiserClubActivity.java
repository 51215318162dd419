/*
 * Lists appraisers page by page in a pull-to-refresh list and lets a logged-in user tip a chosen
 * appraiser in gold through a PayGoldFragment dialog. A tip click loads the balance. The first
 * balance reply creates a reward order, and that order opens the dialog. Confirming an amount
 * builds the reward order against the chosen appraiser. When the balance is short, the dialog
 * switches to recharge: a recharge order number is created, the order is built with the chosen
 * item's money and paid through PayHelper, and after success the balance is reloaded into the open
 * dialog. orderNo, tradeNo, selectedAppraiser and balance carry state between these asynchronous
 * callbacks.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.AppraiserAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.AppraiserListBean;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.AppraiserPresenter;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.RechargePresenter;
import com.renrano.gb.presenter.RewardOrderPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.PayHelper;
import com.renrano.gb.view.fragment.PayGoldFragment;
import com.renrano.gb.view.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

public class AppraiserClubActivity extends BaseActivity implements
		AppraiserAdapter.OnItemClickListener, PayGoldFragment.PayListener, AppraiserPresenter.AppraiserView,
		RewardOrderPresenter.RewardOrderView, RechargePresenter.RechargeView, OrderPayPresenter.OrderPayView,
		BalancePresenter.BalanceView, OnLoadMoreListener, OnRefreshListener, PayHelper.PayCallback, OnDataChangeListener {

	/**
	 * 鉴定师列表视图
	 */
	@BindView(R.id.swipeTarget)
	RecyclerView mSwipeTarget;

	/**
	 * Hosts the list; load more stays disabled until the first page has arrived in showAppraisers.
	 */
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;

	/**
	 * Switched by the list and error callbacks; its click handler reloads only when its state is
	 * 2.
	 */
	@BindView(R.id.emptyView)
	EmptyView mEmptyView;

	/**
	 * 鉴定师列表
	 */
	@Inject
	AppraiserAdapter adapter;

	/**
	 * 鉴定师presenter
	 */
	@Inject
	AppraiserPresenter appraiserPresenter;

	/**
	 * 打赏订单 presenter
	 */
	@Inject
	RewardOrderPresenter rewardPresenter;

	/**
	 * 创建充值订单 presenter
	 */
	@Inject
	RechargePresenter payPresenter;

	/**
	 * 订单支付 presenter
	 */
	@Inject
	OrderPayPresenter transferPresenter;

	/**
	 * 余额 presenter; 用户 下单时 查询余额
	 */
	@Inject
	BalancePresenter goldPresenter;

	/**
	 * 支付框
	 */
	private PayGoldFragment payGoldFragment;

	/**
	 * 页大小
	 */
	private int pageSize = 15;

	/**
	 * 页码
	 */
	private int pageIndex = 1;

	/**
	 * 生成的打赏订单
	 */
	private String orderNo;

	/**
	 * 生成的充值订单
	 */
	private String tradeNo;

	/**
	 * 打赏给哪个鉴定师?
	 */
	private AppraiserListBean selectedAppraiser;

	/**
	 * 余额
	 */
	private BalanceBean balance;

	/**
	 * 支付辅助类
	 */
	private PayHelper sharer;

	@Override
	protected void injectComponent(@NonNull ViewInjector injector) {
		injector.inject(this);
	}

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.wrapper_activity_appraiser_club, null);
	}

	@Override
	protected void initData() {
		// All five presenters report back to this activity, so they are attached before the first
		// load and detached in onDestroy.
		appraiserPresenter.attachView(this);
		rewardPresenter.attachView(this);
		payPresenter.attachView(this);
		transferPresenter.attachView(this);
		goldPresenter.attachView(this);
		mSwipeToLoadLayout.setLoadMoreEnabled(false);
		mSwipeToLoadLayout.setOnLoadMoreListener(this);
		mSwipeToLoadLayout.setOnRefreshListener(this);
		mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
		mSwipeTarget.setAdapter(adapter);
		// When at least one user is returned, the first one's custNo goes to the adapter; with
		// none, the adapter keeps whatever it had.
		List<UserBean> users = appraiserPresenter.queryUsers();
		if (users.size() > 0) {
			adapter.setCustNo(users.get(0).getCustNo());
		}
		adapter.setOnItemClickListener(this);
		adapter.setOnDataChangeListener(this);
		initEmptyView();
		// Asks for page 1, since pageIndex starts at 1.
		loadList();
	}

	@Override
	public void isEmpty(boolean isEmpty) {
		if (isEmpty) {
			mEmptyView.showEmpty();
		} else {
			// When rows arrive, any state other than 3 switches to content; state 3 is left as it
			// is.
			if (mEmptyView.getState() != 3) {
				mEmptyView.showContent();
			}
		}
	}

	/**
	 * 加载鉴定师列表
	 */
	private void loadList() {
		appraiserPresenter.loadAppraisers(pageSize, pageIndex);
	}

	/**
	 * 初始化空布局点击事件
	 */
	private void initEmptyView() {
		mEmptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// State 1 ignores the click and state 2 retries the load and shows loading; other
				// states do nothing.
				int state = mEmptyView.getState();
				if (state == 1) {
					return;
				} else if (state == 2) {
					loadList();
					mEmptyView.showLoading();
				}
			}
		});
	}

	@Override
	public void showAppraisers(PageBean<AppraiserListBean> data) {
		mSwipeToLoadLayout.setLoadMoreEnabled(true);
		mSwipeToLoadLayout.setRefreshing(false);
		mSwipeToLoadLayout.setLoadingMore(false);
		// The next page to ask for is one past the page just returned; for example, currentPage 2
		// makes the next load more request page 3.
		pageIndex = data.getCurrentPage() + 1;
		adapter.setList(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showAppraiserError(String err) {
		mSwipeToLoadLayout.setRefreshing(false);
		mSwipeToLoadLayout.setLoadingMore(false);
		// The error view appears only when nothing is listed yet; otherwise the rows stay and only
		// the toast is shown.
		if (adapter.isEmpty()) {
			mEmptyView.showError();
		}
		ToastUtils.show(err);
	}

	@Override
	public void onLoadMoreEnable(boolean enable) {
		mSwipeToLoadLayout.setLoadMoreEnabled(enable);
	}

	@Override
	public void onLoadMore() {
		mSwipeToLoadLayout.setLoadingMore(true);
		appraiserPresenter.loadAppraisers(pageSize, pageIndex);
	}

	@Override
	public void onRefresh() {
		mSwipeToLoadLayout.setRefreshing(true);
		// Resets paging so this request asks for page 1 again.
		pageIndex = 1;
		appraiserPresenter.loadAppraisers(pageSize, pageIndex);
	}

	@Override
	public void onRewardClick(View view, AppraiserListBean data) {
		// With no cached login the user is sent to the login page; otherwise the balance query
		// starts the tip flow.
		if (appraiserPresenter.isCacheEmpty()) {
			showLoginPage();
		} else {
			payWithView(view);
		}
		// Stored on both branches; onRewardOrderCreated and onPayAmount later read it to show and
		// pay this appraiser.
		selectedAppraiser = data;
	}

	@Override
	public void showLoginPage() {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("request", true);
		startActivity(intent);
	}

	/**
	 * 获取余额
	 */
	private void payWithView(View view) {
		goldPresenter.loadBalance(view);
	}

	@Override
	public void showBalance(BalanceBean data) {
		// Kept for onRewardOrderCreated, which reads its balance and coin list to fill the dialog.
		balance = data;
		// An open dialog only gets its balance refreshed, as after a recharge; without one, this
		// first balance reply creates the reward order that will open it.
		if (payGoldFragment != null && payGoldFragment.isAdded()) {
			payGoldFragment.setBalance(data.getBalance());
		} else {
			rewardPresenter.createRewardOrder2(ProductCode.GOLD_REWARD.getCode(), 4005);
		}
	}

	@Override
	public void showBalanceError(String err) {
		ToastUtils.show(err);
	}

	@Override
	public void onInsufficientBalance() {
		// A short balance starts a recharge order; its number comes back in showRechargeOrder.
		payPresenter.createRechargeOrder2(ProductCode.GOLD_RECHARGE.getCode(), 4005);
	}

	@Override
	public void onRewardOrderCreated(String orderNo) {
		this.orderNo = orderNo;
		// A new dialog is made for each reward order from the balance saved in showBalance, so
		// showBalance must have run before this.
		payGoldFragment = new PayGoldFragment();
		payGoldFragment.setAppraiser(selectedAppraiser).setInitialType(2)
				.setBalanceAndPrice(balance.getBalance(), 100).setCoinList(balance.getTransCoinList())
				.showWithListener(getSupportFragmentManager(), this);
	}

	@Override
	public void showCreateOrderError(String err) {
		ToastUtils.show(err);
	}

	@Override
	public void onRechargeItemChosen(BalanceBean.TransCoinListBean data) {
		// Without a recharge order number, one is created first; with one, the order is built for
		// the chosen item's money, and showBuildSuccess then pays it.
		if (StringUtils.isEmpty(tradeNo)) {
			payPresenter.createRechargeOrder2(ProductCode.GOLD_RECHARGE.getCode(), 4005);
		} else {
			payPresenter.buildRechargeOrder2(data.getMoney(), tradeNo);
		}
	}

	@Override
	public void showRechargeOrder(String tradeNo) {
		this.tradeNo = tradeNo;
		// If pay type 1 is not yet selected, it is only selected; if it already is, the dialog's
		// pay action is triggered right away.
		if (1 != payGoldFragment.getPayType()) {
			payGoldFragment.setPayType(1, false);
		} else {
			payGoldFragment.clickPay();
		}
	}

	@Override
	public void showCreateError(String err) {
		ToastUtils.show(err);
	}

	@Override
	public void onPayFailed() {
		payGoldFragment.setLoading(false);
		payGoldFragment.setCancelable(true);
		ToastUtils.show(R.string.pay_fail);
	}

	@Override
	public void onPaySuccess() {
		// After 2000 ms from now, the dialog is unlocked, the balance is reloaded into the open
		// dialog through showBalance, and tradeNo is cleared so the next recharge item creates a
		// fresh order.
		DelayUtils.runAfterDelay(System.currentTimeMillis(), 2000, new DelayUtils.DelayCallback() {
			@Override
			public void onDelayed() {
				payGoldFragment.setLoading(false);
				payGoldFragment.setCancelable(true);
				ToastUtils.show(R.string.pay_success);
				AppraiserClubActivity.this.payWithView(null);
				AppraiserClubActivity.this.tradeNo = "";
			}
		});
	}

	@Override
	public void onPayStarted() {
		// Locks the dialog while payment runs; onPayFailed and the delayed success handler unlock
		// it.
		payGoldFragment.setCancelable(false);
		payGoldFragment.setLoading(true);
	}

	@Override
	public void showPaySuccess(String orderInfo) {
		// A new PayHelper is made for each payment; the latest one is kept so onDestroy can clear
		// its callback.
		sharer = new PayHelper();
		sharer.setCallback(this);
		sharer.pay(this, orderInfo);
	}

	@Override
	public void showPayError(String err) {
		ToastUtils.show(err);
	}

	@Override
	public void onPayDirect() {

	}

	@Override
	public void showBuildError(String err) {
		ToastUtils.show(err);
	}

	@Override
	public void showBuildSuccess() {
		// Pays the recharge order whose number showRechargeOrder stored.
		transferPresenter.payOrder3(tradeNo);
	}

	@Override
	public void showRewardError(String err) {
		payGoldFragment.setCancelable(true);
		payGoldFragment.setLoading(false);
		ToastUtils.show(err);
	}

	@Override
	public void onRewardSuccess() {
		// The dialog is closed only while it is still attached.
		if (payGoldFragment != null && payGoldFragment.isAdded()) {
			payGoldFragment.setCancelable(true);
			payGoldFragment.setLoading(false);
			payGoldFragment.dismiss();
		}
		ToastUtils.show("打赏成功");
	}

	@Override
	public void onPayAmount(long num) {
		// Builds the tip from the entered amount, the order number from onRewardOrderCreated and
		// the chosen appraiser's custNo, then locks the dialog until showRewardError or
		// onRewardSuccess.
		rewardPresenter.buildRewardOrder2(num, orderNo, selectedAppraiser.getCustNo());
		payGoldFragment.setCancelable(false);
		payGoldFragment.setLoading(true);
	}

	@Override
	public void onAvatarClick(AppraiserListBean data) {
		Intent intent = new Intent(this, SocialHomeActivity.class);
		intent.putExtra("custNo", data.getCustNo());
		// Opens the appraiser's social page for a result with request code 1.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onDestroy() {
		if (sharer != null) {
			sharer.clearCallback();
		}
		super.onDestroy();
		appraiserPresenter.detachView();
		payPresenter.detachView();
		rewardPresenter.detachView();
		transferPresenter.detachView();
		goldPresenter.detachView();
	}
}
