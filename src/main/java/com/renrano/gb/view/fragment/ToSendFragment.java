/*
 * Shows the user's orders in the WAIT_DELIVER status as a paged list with pull-to-refresh and
 * load-more. Nothing loads until lazyLoad runs. It attaches the presenter, wires the swipe layout
 * and adapter listeners, and requests the first page; the presenter then answers through the
 * OrderListView callbacks. The page field is shared by every request path: refresh resets it to 1,
 * and each non-empty result moves it past the page just received. Row clicks open order detail or
 * a messaging screen, and several adapter actions do nothing here.
 */
package com.renrano.gb.view.fragment;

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
import com.renrano.gb.view.activity.OrderDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import java.util.List;

import javax.inject.Inject;

public class ToSendFragment extends BaseFragment implements OrderListPresenter.OrderListView
        , com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener, OrderAdapter.OnClickListener, OnDataChangeListener {
    /**
     * Next page to request. It starts at 1, is reset by onRefresh and is advanced by showOrders;
     * every load sends it together with pageSize 15.
     */
    private int page = 1;
    private int pageSize = 15;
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

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_all_order, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * Load more becomes available once a response arrives, since lazyLoad turns it off. Example: a
     * non-empty page with currentPage 2 sets page to 3. An empty page leaves page unchanged, so
     * the next load-more asks for the same page again.
     */
    @Override
    public void showOrders(PageBean<OrderDetailListBean> pageBean) {
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        if (pageBean.getList().size() > 0) {
            page = pageBean.getCurrentPage() + 1;
        }
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPayUrl(String url) {

    }

    /**
     * Every row is redrawn whatever isSuccess is; the changed order is not looked up.
     */
    @Override
    public void showOrderStatusChanged(OrderDetailListBean pageBean, boolean isSuccess) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Both spinners are cleared, whichever request ended, because refresh and load more share this
     * callback.
     */
    @Override
    public void hideLoading() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);

    }

    /**
     * The presenter is attached before loadOrders so that the first result has a view to reach.
     * Load more stays off until showOrders or the adapter enables it.
     */
    @Override
    protected void lazyLoad() {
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

    /**
     * Rows already shown are kept. The error view appears only when the adapter has nothing, so a
     * failed load-more leaves the list visible.
     */
    @Override
    public void showError() {
        adapter.notifyDataSetChanged();
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
    }

    @Override
    protected void initTitle(String title) {
        // The argument is ignored and the title is always the to_send string.
        this.title = ResourceUtils.getString2(R.string.to_send);
    }

    /**
     * The adapter calls this through OnDataChangeListener. When there is data, the empty view is
     * hidden unless it is in state 3, which is left as it is.
     */
    @Override
    public void isEmpty(boolean empty) {
        if (empty) {
            mEmptyView.showEmpty();
        } else {
            if (mEmptyView.getState() != 3) {
                mEmptyView.hide();
            }
        }
    }

    private void initEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in state 1 are ignored, and states other than 1 and 2 also do nothing.
                int state = mEmptyView.getState();
                if (state == 1) {
                    return;
                }
                // a tap in state 2 reloads the orders
                if (state == 2) {
                    loadOrders();
                    // The loading state stays until the adapter reports data through isEmpty or
                    // showError replaces it.
                    mEmptyView.showLoading();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        loadOrders();
    }

    /**
     * First load, refresh, load more and retry all go through this one request, using pageSize,
     * the current page and the WAIT_DELIVER status value.
     */
    private void loadOrders() {
        presenter.loadOrders(pageSize, page, OrderStatus.WAIT_DELIVER.getValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached together with the view, matching the attach in lazyLoad.
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        // Page 1 is set before the request, so a refresh always starts from the first page.
        mSwipeToLoadLayout.setRefreshing(true);
        page = 1;
        loadOrders();
    }

    /**
     * Opens HyphenateLoginActivity with message_to 1, and the shopCategory argument is sent under
     * the "orderNo" key. The first presenter user is attached only when the list is non-empty; an
     * empty list sends no userBean extra.
     */
    @Override
    public void onCustomerServiceClick(String shopCategory, SubOrderViewDTOListBean bean) {
        Intent messageIntent = new Intent();
        messageIntent.putExtra("message_to", 1);
        messageIntent.putExtra("message_type", 1);
        List<UserBean> userBeans = presenter.getUserList();
        if (userBeans.size() > 0) {
            messageIntent.putExtra("userBean", userBeans.get(0));
        }
        messageIntent.putExtra("orderNo", shopCategory);
        messageIntent.putExtra("subOrderViewDTOBean", bean);
        messageIntent.setClass(activity, HyphenateLoginActivity.class);
        startActivity(messageIntent);

    }

    @Override
    public void onItemClick(OrderDetailListBean orderDetailBean) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderNo", orderDetailBean.getOrderNo());
        startActivity(intent);
    }

    /**
     * The adapter can switch load more on or off, overriding the enable set in showOrders.
     */
    @Override
    public void onLoadMoreEnable(boolean isMoreEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(isMoreEnable);
    }

    @Override
    public void onDeleteClick(OrderDetailListBean orderListBean) {

    }

    /**
     * Builds the same intent as onCustomerServiceClick, but with message_to 2 and the given
     * orderNo.
     */
    @Override
    public void onAfterSaleClick(String orderNo, SubOrderViewDTOListBean bean) {
        Intent messageIntent = new Intent();
        messageIntent.putExtra("message_to", 2);
        messageIntent.putExtra("message_type", 1);
        List<UserBean> userBeans = presenter.getUserList();
        if (userBeans.size() > 0) {
            messageIntent.putExtra("userBean", userBeans.get(0));
        }
        messageIntent.putExtra("orderNo", orderNo);
        messageIntent.putExtra("subOrderViewDTOBean", bean);
        messageIntent.setClass(activity, HyphenateLoginActivity.class);
        startActivity(messageIntent);

    }

    @Override
    public void onPayClick(OrderDetailListBean orderDetailBean) {

    }

    @Override
    public void onLogisticsClick(SubOrderViewDTOListBean bean) {

    }

    @Override
    public void onRefundClick(SubOrderViewDTOListBean bean) {

    }

    @Override
    public void onRefundProgressClick(SubOrderViewDTOListBean bean) {

    }

    @Override
    public void onCancelOrderClick(OrderDetailListBean bean) {

    }
}
