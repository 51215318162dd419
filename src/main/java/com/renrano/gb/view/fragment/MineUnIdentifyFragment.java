/*
 * Lists the current user's appraisal requests that are still waiting, one page at a time, with
 * pull-to-refresh and load-more. Each request to AppraisalPresenter passes the page size,
 * currentPage and the MY_WAIT status. showAppraisalList gives the page to the adapter and moves
 * currentPage on. Refresh, resume and showing the page reset it to 1. onError and isEmpty switch
 * the empty view between its states, and tapping a row opens its detail screen.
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.IdentifyListAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.AppraisalListBean;
import com.renrano.gb.model.status.IdentifyStatus;
import com.renrano.gb.presenter.AppraisalPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.IdentifyDetailActivity;
import com.renrano.gb.view.widget.EmptyView;

public class MineUnIdentifyFragment extends BaseFragment implements AppraisalPresenter.AppraisalView,
        IdentifyListAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnDataChangeListener {
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Neither presenter nor adapter is assigned in this class; both must be set before lazyLoad
     * runs.
     */
    AppraisalPresenter presenter;
    IdentifyListAdapter adapter;
    /**
     * 每页大小
     */
    private int pageSize = 15;
    /**
     * 当前页
     */
    private int currentPage = 1;

    public static MineUnIdentifyFragment newInstance() {
        Bundle args = new Bundle();
        MineUnIdentifyFragment fragment = new MineUnIdentifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onClick(View v) {
                // Only state 2 reacts to a tap: it requests the current page again and shows the
                // loading indicator. Every other state ignores the tap.
                switch (mEmptyView.getState()) {
                    case 1:
                        break;
                    case 2:
                        loadData();
                        mEmptyView.showLoading();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadData() {
        presenter.loadAppraisalList(pageSize, currentPage, IdentifyStatus.MY_WAIT.getValue());
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_unidentify, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    protected void lazyLoad() {
        // Listeners, presenter attachment and the adapter are all set up before the first
        // loadData, so the response has a view and a list to land in.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        presenter.attachView(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        mSwipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        adapter.setIsMember(false);
        setupEmptyView();
        loadData();
    }

    @Override
    protected void initTitle(String toolbarTitle) {
        this.title = ResourceUtils.getString2(R.string.mine_unidentify);
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3) {
            mEmptyView.hide();
        }
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        // Asks for currentPage, which the last non-empty response already moved on. For example,
        // after page 2 arrives, this requests page 3.
        presenter.loadAppraisalList(pageSize, currentPage, IdentifyStatus.MY_WAIT.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onError(String error) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // Both loading indicators are stopped first. The error state is shown only when the list
        // has no rows, so a failed load-more keeps the existing rows visible.
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
    }

    @Override
    public void onItemClick(AppraisalListBean data) {
        Intent intent = new Intent(activity, IdentifyDetailActivity.class);
        intent.putExtra("productId", data.getProductId());
        intent.putExtra("orderNo", data.getOrderNo());
        // member false marks the detail screen as opened from the non-member list.
        intent.putExtra("member", false);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreEnable(boolean isLoadMoreEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(isLoadMoreEnable);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Restarts from the first page.
        currentPage = 1;
        presenter.loadAppraisalList(pageSize, currentPage, IdentifyStatus.MY_WAIT.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        presenter.loadAppraisalList(pageSize, currentPage, IdentifyStatus.MY_WAIT.getValue());
    }

    @Override
    public void onRushClick(AppraisalListBean data) {

    }

    @Override
    public void showAppraisalList(PageBean<AppraisalListBean> data) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (data != null) {
            if (data.getList().size() > 0) {
                // Advances only when the page has rows. A page that comes back empty leaves
                // currentPage as it was, so the next load-more asks for the same page.
                currentPage = data.getCurrentPage() + 1;
            }
            // A null page stops only the indicators; the adapter is left untouched.
            adapter.setList(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showIdentifyError(String error) {

    }

    @Override
    public void showIdentifyResult(AppraisalListBean bean) {

    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        // Guarded so that no request is made before the views are bound and the presenter is
        // attached.
        if (isViewCreated()){
            currentPage = 1;
            presenter.loadAppraisalList(pageSize, currentPage, IdentifyStatus.MY_WAIT.getValue());
        }
    }
}
