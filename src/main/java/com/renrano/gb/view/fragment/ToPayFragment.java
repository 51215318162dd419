/*
 * Shows the orders still waiting for payment, with pull-to-refresh and load-more, and lets the
 * user pay for, cancel or open an order. lazyLoad attaches the presenter, wires the swipe layout
 * and adapter listeners and asks for the first page. The presenter answers through showOrders,
 * hideLoading, showError, showOrderStatusChanged and showPayUrl. Payment runs onPayClick, then
 * presenter.payOrder4, then showPayUrl, which starts a PayHelper whose callbacks clear the paying
 * flag and, on success, open the remembered order. The page counter is shared by the first load,
 * refresh and load-more.
 */
package com.renrano.gb.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.OrderAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.OrderDetailListBean;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.status.OrderStatus;
import com.renrano.gb.mvp.OrderListPresenter;
import com.renrano.gb.utils.PayHelper;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.OrderDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import javax.inject.Inject;

public class ToPayFragment extends BaseFragment implements OrderListPresenter.OrderListView,
    com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener,
    OrderAdapter.OnClickListener, PayHelper.PayCallback, OnDataChangeListener {
  @BindView(R.id.swipeTarget)
  RecyclerView mSwipeTarget;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.emptyView)
  EmptyView mEmptyView;
  @Inject
  OrderAdapter adapter;
  @Inject
  OrderListPresenter presenter;
  /**
   * Set only in onPayClick, so onPaySuccess opens the order whose payment was started last.
   */
  private String orderNo;
  /**
   * A new helper is made for each pay URL; onDestroyView clears its callback.
   */
  private PayHelper payHelper;
  /**
   * Blocks a second payment while one is running. onPaySuccess, onPayFailed, showError and
   * onDestroyView reset it.
   */
  private boolean paying;
  /**
   * Next page to request, starting at 1; showOrders moves it forward only when a page comes back
   * with items.
   */
  private int page = 1;
  /**
   * Number of orders asked for in every request.
   */
  private int pageSize = 15;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.warpper_fragment_all_order, container, false);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  private void initEmptyView() {
    mEmptyView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SuppressLint("SwitchIntDef")
      public void onClick(View v) {
        // Tapping the empty view in state 2 reloads the orders
        if (mEmptyView.getState() == 2) {
          loadOrders();
          mEmptyView.showLoading();
        }
      }
    });
  }

  @Override
  public void showOrders(PageBean<OrderDetailListBean> orders) {
    // lazyLoad turns load-more off until the first page arrives, so it cannot fire before there is
    // any data.
    mSwipeToLoadLayout.setLoadMoreEnabled(true);
    if (orders.getList().size() > 0) {
      // Example: a non-empty page 3 sets page to 4 for the next load-more, while an empty page
      // leaves it unchanged, so the same page is asked for again.
      page = orders.getCurrentPage() + 1;
    }
    adapter.setList(orders);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showOrderStatusChanged(OrderDetailListBean order, boolean addToHead) {
    // The order leaves this list rather than being redrawn in place; the empty view switches to
    // its empty display if it was the last one, and is left alone while it is in state 3.
    adapter.getList().remove(order);
    adapter.notifyDataSetChanged();
    if (adapter.isEmpty()) {
      mEmptyView.showEmpty();
    } else if (mEmptyView.getState() != 3) {
      mEmptyView.showContent();
    }
  }

  @Override
  public void showError() {
    // Any error the presenter reports clears paying, so a failed pay request does not block later
    // pay taps.
    paying = false;
    mEmptyView.setVisibility(View.VISIBLE);
    adapter.notifyDataSetChanged();
    // The error display replaces the list only when no orders are shown; otherwise the existing
    // list stays visible.
    if (adapter.isEmpty()) {
      mEmptyView.showError();
    }
  }

  @Override
  public void hideLoading() {
    mSwipeToLoadLayout.setRefreshing(false);
    mSwipeToLoadLayout.setLoadingMore(false);
  }

  @Override
  public void showPayUrl(String url) {
    // onPayClick already set this; it stays true until the helper reports success or failure or
    // the view is destroyed.
    paying = true;
    payHelper = new PayHelper();
    payHelper.setCallback(this);
    payHelper.pay(activity, url);
  }

  @Override
  protected void lazyLoad() {
    // Attached before anything is loaded, so the presenter's answers reach this view.
    presenter.attachView(this);
    mSwipeToLoadLayout.setLoadMoreEnabled(false);
    mSwipeToLoadLayout.setOnLoadMoreListener(this);
    mSwipeToLoadLayout.setOnRefreshListener(this);
    adapter.setTag(OrderStatus.WAIT_PAY.getValue());
    adapter.setOnClickListener(this);
    adapter.setOnDataChangeListener(this);
    mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
    mSwipeTarget.addItemDecoration(new SpacingDecoration(activity, 0.0F, 20.0F, false));
    mSwipeTarget.setAdapter(adapter);
    initEmptyView();
    loadOrders();
  }

  @Override
  protected void initTitle(String title) {
    // The title parameter is ignored; the to_pay string is always used.
    this.title = ResourceUtils.getString2(R.string.to_pay);
  }

  @Override
  public void onRefresh() {
    mSwipeToLoadLayout.setRefreshing(true);
    // A refresh starts again from the first page.
    page = 1;
    presenter.loadOrders(pageSize, page, OrderStatus.WAIT_PAY.getValue());
  }

  @Override
  public void onLoadMore() {
    mSwipeToLoadLayout.setLoadingMore(true);
    // Uses the page value that showOrders advanced after the last non-empty page.
    presenter.loadOrders(pageSize, page, OrderStatus.WAIT_PAY.getValue());
  }

  @Override
  public void onPayClick(OrderDetailListBean order) {
    // Ignores taps while a payment is in progress, so one order cannot be sent to payment twice.
    if (paying) {
      return;
    }
    paying = true;
    // Stored before the request goes out so the success callback knows which order to open.
    orderNo = order.getOrderNo();
    presenter.payOrder4(order.getOrderNo());
  }

  @Override
  public void onItemClick(OrderDetailListBean order) {
    Intent intent = new Intent(activity, OrderDetailActivity.class);
    intent.putExtra("orderNo", order.getOrderNo());
    startActivity(intent);
  }

  @Override
  public void onCancelOrderClick(OrderDetailListBean order) {
    presenter.cancelOrder2(order);
  }

  @Override
  public void onDeleteClick(OrderDetailListBean order) {
  }

  @Override
  public void onDestroyView() {
    if (payHelper != null) {
      // Without this, a payment finishing after the view is gone would call back into this
      // fragment; paying is reset only when a helper was ever created.
      payHelper.clearCallback();
      paying = false;
    }
    super.onDestroyView();
    // Detached after the superclass teardown, so no presenter callback reaches this view
    // afterwards.
    presenter.detachView();
  }

  @Override
  public void onCustomerServiceClick(final String orderNo, final SubOrderViewDTOListBean subOrderViewDTOBean) {
  }

  @Override
  public void onLoadMoreEnable(boolean enable) {
    // The adapter reports through this whether more pages can be loaded.
    mSwipeToLoadLayout.setLoadMoreEnabled(enable);
  }

  @Override
  public void onAfterSaleClick(final String orderNo, final SubOrderViewDTOListBean subOrderViewDTOBean) {
  }

  @Override
  public void onRefundClick(SubOrderViewDTOListBean subOrderViewDTOBean) {
  }

  @Override
  public void onRefundProgressClick(SubOrderViewDTOListBean subOrderViewDTOBean) {
  }

  @Override
  public void onLogisticsClick(SubOrderViewDTOListBean subOrderViewDTOBean) {
  }

  @Override
  public void onPayStarted() {
  }

  @Override
  public void onPaySuccess() {
    paying = false;
    ToastUtils.show(R.string.pay_success);
    Intent intent = new Intent(activity, OrderDetailActivity.class);
    intent.putExtra("orderNo", orderNo);
    startActivity(intent);
  }

  @Override
  public void onPayFailed() {
    paying = false;
    ToastUtils.show(R.string.pay_fail);
  }

  @Override
  public void isEmpty(boolean isEmpty) {
    // The adapter calls this when its data changes; state 3 of the empty view is left as it is.
    if (isEmpty) {
      mEmptyView.showEmpty();
    } else if (mEmptyView.getState() != 3) {
      mEmptyView.showContent();
    }
  }

  private void loadOrders() {
    // On the first call from lazyLoad, page is still 1.
    presenter.loadOrders(pageSize, page, OrderStatus.WAIT_PAY.getValue());
  }
}
