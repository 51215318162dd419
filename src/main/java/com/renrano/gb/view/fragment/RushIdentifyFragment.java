/*
 * Shows a paged, pull-to-refresh list of appraisal orders in the WAIT_ORDER status, lets the user
 * grab an order or open its detail screen, and reflects the outcome in an EmptyView. Page requests
 * go through AppraisalPresenter with pageSize and the shared pageNumber. The presenter answers
 * through the AppraisalView callbacks, which stop the swipe indicators, advance pageNumber and
 * pass the data to the adapter. lazyLoad must run first, because it attaches this view to the
 * presenter and wires the list, adapter and listeners before the first request. Refresh, resume
 * and page-shown reset pageNumber to 1, while load-more reuses the value left by the last
 * non-empty page.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.IdentifyListAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.local.PublishIdentifyBean;
import com.renrano.gb.model.domain.member.AppraisalListBean;
import com.renrano.gb.model.status.IdentifyStatus;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.AppraisalPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.IdentifyDetailActivity;
import com.renrano.gb.view.widget.EmptyView;

public class RushIdentifyFragment extends BaseFragment
        implements AppraisalPresenter.AppraisalView, IdentifyListAdapter.OnItemClickListener, OnRefreshListener,
        OnLoadMoreListener, OnDataChangeListener {

    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    IdentifyListAdapter adapter;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    AppraisalPresenter presenter;
    /**
     * Rows asked for per page; every list request sends this value unchanged.
     */
    private int pageSize = 15;
    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh, resume and page show, and
     * only showAppraisalList moves it forward.
     */
    private int pageNumber = 1;

    public static RushIdentifyFragment newInstance() {

        Bundle args = new Bundle();

        RushIdentifyFragment fragment = new RushIdentifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupEmptyView() {
        // Tapping the empty view retries only when its state is 2; a tap in any other state does
        // nothing.
        mEmptyView.setOnClickListener(v -> {
            int state = mEmptyView.getState();
            if (state != 1 && state == 2) {
                loadIdentifyList();
                mEmptyView.showLoading();
            }
        });
    }

    private void showToast(@StringRes int strResId) {
        // Dialog type 0 with no cancel button, used as a short message that closes on its own.
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 0);
        dialog.showCancelButton(false);
        dialog.setContentText(getString(strResId));
        // The dismiss is posted on the dialog's decor view, so it runs on the UI thread 1500 ms
        // after show; getWindow is read only after show.
        dialog.show(); dialog.getWindow().getDecorView().postDelayed(dialog::dismiss, 1500);
    }

    private void loadIdentifyList() {
        // Asks for the page held in pageNumber with the WAIT_ORDER status value, the same
        // arguments that onLoadMore, onRefresh, onResume and onPageShown pass directly.
        presenter.loadAppraisalList(pageSize, pageNumber, IdentifyStatus.WAIT_ORDER.getValue());
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_unidentify, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void showIdentifyResult(AppraisalListBean bean) {
        adapter.getList().remove(bean);
        adapter.notifyDataSetChanged();
        showToast(R.string.grab_identify_success);
    }

    @Override
    public void showAppraisalList(PageBean<AppraisalListBean> first) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // 加载数据
        if (first != null) {
            // 设置页码
            if (first.getList().size() > 0) {
                // Example: a non-empty page with currentPage 2 sets pageNumber to 3, so the next
                // load-more asks for page 3. An empty page leaves pageNumber as it is, so the same
                // page is asked for again.
                pageNumber = first.getCurrentPage() + 1;
            }
            adapter.setList(first);
            adapter.notifyDataSetChanged();

        }

        // 适配器真的空了才显示空状态
        if (adapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            // State 3 is left as it is; any other state is hidden once the adapter has rows.
            if (mEmptyView.getState() != 3) {
                mEmptyView.hide();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // The view is attached before loadIdentifyList sends the first request.
        presenter.attachView(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        mSwipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        // Marks the adapter as the non-member list, matching the false member extra sent in
        // onItemClick.
        adapter.setIsMember(false);
        setupEmptyView();
        loadIdentifyList();
    }

    @Override
    public void showIdentifyError(String message) {
        showToast(R.string.grab_identify_fail);
    }

    @Override
    protected void initTitle(String title) {
        // The title argument is ignored and the rush_identify string is always used.
        this.title = ResourceUtils.getString2(R.string.rush_identify);
    }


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

    @Override
    public void onLoadMore() {
        // Sends pageNumber as set by the last non-empty page, without resetting it.
        mSwipeToLoadLayout.setLoadingMore(true);
        presenter.loadAppraisalList(pageSize, pageNumber, IdentifyStatus.WAIT_ORDER.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in lazyLoad.
        presenter.detachView();
    }

    @Override
    public void onError(String message) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // The error state shows only when there is nothing to display; rows already loaded stay
        // visible after a failed page.
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
    }

    @Override
    public void onItemClick(AppraisalListBean bean) {
        Intent intent = new Intent(activity, IdentifyDetailActivity.class);
        // Passes the product id, the order number and a false member flag to
        // IdentifyDetailActivity under these keys.
        intent.putExtra("productId", bean.getProductId());
        intent.putExtra("orderNo", bean.getOrderNo());
        intent.putExtra("member", false);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreEnable(boolean isEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(isEnable);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Starts again from the first page.
        pageNumber = 1;
        presenter.loadAppraisalList(pageSize, pageNumber, IdentifyStatus.WAIT_ORDER.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, for example on return from
        // IdentifyDetailActivity.
        pageNumber = 1;
        presenter.loadAppraisalList(pageSize, pageNumber, IdentifyStatus.WAIT_ORDER.getValue());
    }

    @Override
    public void onRushClick(AppraisalListBean bean) {
        PublishIdentifyBean param = new PublishIdentifyBean();
        param.setProductCode(ProductCode.APPRAISAL.getCode());
        param.setEventCode(4006);
        param.setProductId(bean.getProductId());
        PublishIdentifyBean.OrderFormDTO orderForm = new PublishIdentifyBean.OrderFormDTO();
        orderForm.setOrderNo(bean.getOrderNo());
        param.setOrderFormDTO(orderForm);
        presenter.updateIdentify2(param, bean);
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        // Reloads only once the view exists, because the response callbacks use the bound views.
        if (isViewCreated()) {
            pageNumber = 1;
            presenter.loadAppraisalList(pageSize, pageNumber, IdentifyStatus.WAIT_ORDER.getValue());
        }
    }
}
