/*
 * Lists all of the user's orders page by page and handles the actions on each order card: pay,
 * cancel, delete, logistics, after-sale and customer service. lazyLoad attaches the presenter and
 * adapter and requests page 1; the presenter answers through showOrders, showOrderStatusChanged,
 * showPayUrl, hideLoading and showError. Payment takes two steps: onPayClick asks the presenter
 * for a payment URL, then showPayUrl hands it to a new PayHelper, and onPayFailed or onPaySuccess
 * ends it. The paying flag blocks a second pay request until one of those callbacks, showError, or
 * onDestroyView (once a PayHelper exists) clears it.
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
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.OrderDetailListBean;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.status.OrderStatus;
import com.renrano.gb.mvp.OrderListPresenter;
import com.renrano.gb.utils.PayHelper;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.HyphenateLoginActivity;
import com.renrano.gb.view.activity.LogisticInfoActivity;
import com.renrano.gb.view.activity.OrderDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import java.util.List;

import javax.inject.Inject;

public class AllOrderFragment extends BaseFragment implements OrderAdapter.OnClickListener,
        OrderListPresenter.OrderListView, com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener,
        PayHelper.PayCallback, OnDataChangeListener {

    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Inject
    OrderListPresenter presenter;

    @Inject
    OrderAdapter adapter;

    /**
     * Next page to request; reset to 1 on refresh and moved to currentPage + 1 after each
     * non-empty response.
     */
    private int page = 1;
    private int pageSize = 15;
    private PayHelper payHelper;
    /**
     * Order number of the payment in progress, kept so onPaySuccess can open that order's detail.
     */
    private String orderNo;

    /**
     * The order last opened by onItemClick; onActivityResult removes it when the detail screen
     * reports a deletion.
     */
    private OrderDetailListBean selectedOrder;
    /**
     * True from a pay tap until payment fails, succeeds or errors; while it is set, further pay
     * taps are ignored.
     */
    private boolean paying;

    /**
     * Tapping the empty view retries only in state 2; state 1 and any other state do nothing.
     */
    private void initEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onClick(View view) {
                int state = mEmptyView.getState();
                switch (state) {
                    case 1:
                        break;
                    // retry after a failed load
                    case 2:
                        requestPage();
                        mEmptyView.showLoading();
                        break;
                }
            }
        });
    }

    private void requestPage() {
        // Always requests the ALL status filter; onLoadMore and onRefresh call the presenter with
        // the same arguments directly.
        presenter.loadOrders(pageSize, page, OrderStatus.ALL.getValue());
    }


    @Override
    public void onPayFailed() {
        paying = false;
        ToastUtils.show(R.string.pay_fail);
    }

    /**
     * Clears paying before leaving, then opens the detail of the order saved in onPayClick.
     */
    @Override
    public void onPaySuccess() {
        paying = false;
        ToastUtils.show(R.string.pay_success);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    @Override
    public void onPayStarted() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_all_order, container, false);
    }



    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void showOrders(PageBean<OrderDetailListBean> beans) {
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // An empty page leaves page as it was, so load-more repeats the same request; a page 1
        // response with items sets page to 2.
        if (beans.getList().size() > 0) {
            page = beans.getCurrentPage() + 1;
        }
        adapter.setList(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderStatusChanged(OrderDetailListBean bean, boolean received) {
        // A received order drops out of the list through the list's remove(Object); otherwise the
        // same object is marked CLOSED in place and stays visible.
        if (received) {
            adapter.getList().remove(bean);
        } else {
            bean.setStatus(OrderStatus.CLOSED.getValue());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Stops whichever spinner is running, refresh or load-more.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showPayUrl(String url) {
        // Each payment gets a new helper with this fragment as its callback; onDestroyView clears
        // the callback of the last one.
        paying = true;
        payHelper = new PayHelper();
        payHelper.setCallback(this);
        payHelper.pay(activity, url);
    }

    @Override
    protected void lazyLoad() {
        presenter.attachView(this);
        // Load-more is off until the first showOrders call enables it; after that the adapter can
        // switch it through onLoadMoreEnable.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        mSwipeTarget.addItemDecoration(new SpacingDecoration(activity, 0, 20, false));
        adapter.setOnClickListener(this);
        adapter.setOnDataChangeListener(this);
        mSwipeTarget.setAdapter(adapter);

        initEmptyView();

        requestPage();
    }

    @Override
    public void showError() {
        // Any failure ends a pending payment so pay can be tapped again; the error view appears
        // only when the list is empty.
        paying = false;
        adapter.notifyDataSetChanged();
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
    }

    @Override
    protected void initTitle(String title) {
        // The passed title is ignored in favour of the "all" string resource.
        this.title = ResourceUtils.getString2(R.string.all);
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        }else{
            // An empty view in state 3 stays on screen even when the list has data.
            if(mEmptyView.getState() != 3){
                mEmptyView.hide();
            }
        }
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        presenter.loadOrders(pageSize, page, OrderStatus.ALL.getValue());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the order detail screen reports a deleted order
        if (requestCode == 22222) {
            if (data != null) {
                boolean isRemoved = data.getBooleanExtra("delete", false);
                if (isRemoved) {
                    // Relies on selectedOrder still being the order opened last.
                    adapter.removeItem(selectedOrder);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onAfterSaleClick(String orderNo, SubOrderViewDTOListBean bean) {
        Intent intent = new Intent();

        intent.putExtra("message_to", 2);
        intent.putExtra("message_type", 1);

        List<UserBean> userBeans = presenter.getUserList();
        // With no users from the presenter, the intent goes out without a userBean extra;
        // otherwise only the first user is passed.
        if (userBeans.size() > 0) {
            intent.putExtra("userBean", userBeans.get(0));
        }
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("subOrderViewDTOBean", bean);
        intent.setClass(activity, HyphenateLoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCancelOrderClick(OrderDetailListBean bean) {
        presenter.cancelOrder2(bean);
    }

    @Override
    public void onCustomerServiceClick(String orderNo, SubOrderViewDTOListBean bean) {
        Intent intent = new Intent();

        intent.putExtra("message_to", 1);
        intent.putExtra("message_type", 1);

        List<UserBean> userBeans = presenter.getUserList();
        if (userBeans.size() > 0) {
            intent.putExtra("userBean", userBeans.get(0));
        }
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("subOrderViewDTOBean", bean);
        intent.setClass(activity, HyphenateLoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(OrderDetailListBean bean) {
        presenter.deleteOrder(bean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // Clearing the callback stops a payment result that arrives after the view is gone from
        // reaching this fragment; paying is reset only when a helper was created.
        if (payHelper != null){
            payHelper.clearCallback();
            paying = false;
        }
    }

    @Override
    public void onItemClick(OrderDetailListBean bean) {
        // Stored before launching so that onActivityResult knows which order to remove after a
        // deletion.
        selectedOrder = bean;
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        startActivityForResult(intent, 22222);
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onLogisticsClick(SubOrderViewDTOListBean bean) {
        Intent intent = new Intent(activity, LogisticInfoActivity.class);
        intent.putExtra("subOrderViewDTOBean", bean);
        startActivity(intent);
    }

    @Override
    public void onPayClick(OrderDetailListBean bean) {
        // A second tap while a payment is pending is dropped; the order number is saved before the
        // presenter is asked for the payment URL.
        if (paying != true) {
            paying = true;
            orderNo = bean.getOrderNo();
            presenter.payOrder4(orderNo);
        }
    }

    @Override
    public void onRefresh() {
        // Resets page to 1 and requests it; hideLoading stops the spinner afterwards.
        mSwipeToLoadLayout.setRefreshing(true);
        page = 1;
        presenter.loadOrders(pageSize, page, OrderStatus.ALL.getValue());
    }

    @Override
    public void onRefundClick(SubOrderViewDTOListBean bean) {

    }

    @Override
    public void onRefundProgressClick(SubOrderViewDTOListBean bean) {

    }

}
