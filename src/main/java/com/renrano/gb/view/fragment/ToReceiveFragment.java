/*
 * Shows the orders in the delivered state, with pull-to-refresh and load-more, and opens detail,
 * logistics, customer-service and after-sale screens for them. lazyLoad attaches the presenter,
 * wires the swipe layout and adapter listeners and asks for the first page; the presenter answers
 * through showOrders, hideLoading, showError and showOrderStatusChanged. The page counter is
 * shared by the first load, refresh and load-more. Unlike the to-pay list, this one has no payment
 * flow, and a status change only redraws the list without removing the order.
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
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.OrderAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.OrderDetailListBean;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.status.OrderStatus;
import com.renrano.gb.mvp.OrderListPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.HyphenateLoginActivity;
import com.renrano.gb.view.activity.LogisticInfoActivity;
import com.renrano.gb.view.activity.OrderDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import java.util.List;

import javax.inject.Inject;

public class ToReceiveFragment extends BaseFragment implements OrderListPresenter.OrderListView, com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener, OrderAdapter.OnClickListener, OnDataChangeListener {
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
   * Next page to request, starting at 1; showOrders moves it forward only after a non-empty page.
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
    // Load-more stays off from lazyLoad until the first page arrives.
    mSwipeToLoadLayout.setLoadMoreEnabled(true);
    if (orders.getList().size() > 0) {
      // Example: a non-empty page 2 sets page to 3, while an empty page leaves it as it was.
      page = orders.getCurrentPage() + 1;
    }
    adapter.setList(orders);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showOrderStatusChanged(OrderDetailListBean order, boolean addToHead) {
    // The changed order stays in the list; only its display is refreshed.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showError() {
    adapter.notifyDataSetChanged();
    // The error display is shown only when no orders are listed, so loaded orders stay visible
    // after a failed load.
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
  }

  @Override
  protected void lazyLoad() {
    // Attached before the first load so the presenter's answers reach this view.
    presenter.attachView(this);
    mSwipeToLoadLayout.setLoadMoreEnabled(false);
    mSwipeToLoadLayout.setOnLoadMoreListener(this);
    mSwipeToLoadLayout.setOnRefreshListener(this);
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
    // The title parameter is ignored; the to_receive string is always used.
    this.title = ResourceUtils.getString2(R.string.to_receive);
  }

  @Override
  public void onRefresh() {
    mSwipeToLoadLayout.setRefreshing(true);
    // A refresh starts again from the first page.
    page = 1;
    presenter.loadOrders(pageSize, page, OrderStatus.DELIVERED.getValue());
  }

  @Override
  public void onLoadMore() {
    mSwipeToLoadLayout.setLoadingMore(true);
    // Asks for the page that showOrders advanced to after the last non-empty page.
    presenter.loadOrders(pageSize, page, OrderStatus.DELIVERED.getValue());
  }

  @Override
  public void onPayClick(OrderDetailListBean order) {
  }

  @Override
  public void onItemClick(OrderDetailListBean order) {
    Intent intent = new Intent(activity, OrderDetailActivity.class);
    intent.putExtra("orderNo", order.getOrderNo());
    startActivity(intent);
  }

  @Override
  public void onCancelOrderClick(OrderDetailListBean order) {
  }

  @Override
  public void onDeleteClick(OrderDetailListBean order) {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detached after the superclass teardown, so no later callback reaches this view.
    presenter.detachView();
  }

  @Override
  public void onCustomerServiceClick(final String orderNo, final SubOrderViewDTOListBean subOrderViewDTOBean) {
    Intent intent = new Intent();
    // Customer service sends message_to 1, while onAfterSaleClick sends 2; both use message_type
    // 1.
    intent.putExtra("message_to", 1);
    intent.putExtra("message_type", 1);
    List<UserBean> list = presenter.getUserList();
    // The first user from the presenter is passed only if there is one; with an empty list the
    // chat screen gets no userBean extra.
    if (list.size() > 0) {
      intent.putExtra("userBean", list.get(0));
    }
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("subOrderViewDTOBean", subOrderViewDTOBean);
    intent.setClass(activity, HyphenateLoginActivity.class);
    startActivity(intent);
  }

  @Override
  public void onLoadMoreEnable(boolean enable) {
    // The adapter reports through this whether more pages can be loaded.
    mSwipeToLoadLayout.setLoadMoreEnabled(enable);
  }

  @Override
  public void isEmpty(boolean isEmpty) {
    // State 3 of the empty view is not replaced by the content display.
    if (isEmpty) {
      mEmptyView.showEmpty();
    } else if (mEmptyView.getState() != 3) {
      mEmptyView.showContent();
    }
  }

  @Override
  public void onAfterSaleClick(final String orderNo, final SubOrderViewDTOListBean subOrderViewDTOBean) {
    Intent intent = new Intent();
    // Same chat screen and extras as customer service, except message_to is 2.
    intent.putExtra("message_to", 2);
    intent.putExtra("message_type", 1);
    List<UserBean> list = presenter.getUserList();
    if (list.size() > 0) {
      intent.putExtra("userBean", list.get(0));
    }
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("subOrderViewDTOBean", subOrderViewDTOBean);
    intent.setClass(activity, HyphenateLoginActivity.class);
    startActivity(intent);
  }

  @Override
  public void onRefundClick(SubOrderViewDTOListBean subOrderViewDTOBean) {
  }

  @Override
  public void onRefundProgressClick(SubOrderViewDTOListBean subOrderViewDTOBean) {
  }

  @Override
  public void onLogisticsClick(SubOrderViewDTOListBean subOrderViewDTOBean) {
    // Opens the logistics screen for the sub-order that was tapped.
    Intent intent = new Intent(activity, LogisticInfoActivity.class);
    intent.putExtra("subOrderViewDTOBean", subOrderViewDTOBean);
    startActivity(intent);
  }

  private void loadOrders() {
    // Loads with the current page value, which is 1 on the first call from lazyLoad.
    presenter.loadOrders(pageSize, page, OrderStatus.DELIVERED.getValue());
  }
}
