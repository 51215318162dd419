/*
 * Lists the user's appraisal records with pull-to-refresh and paged load-more, and opens the
 * detail screen for a tapped record. AppraisalPresenter loads the pages and reports back through
 * showAppraisalList, onError and isEmpty. currentPage is the cursor that refresh resets and each
 * non-empty page moves forward. The member flag is decided once and passed to both the adapter and
 * the detail screen.
 */
package com.renrano.gb.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.IdentifyListAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.AppraisalListBean;
import com.renrano.gb.presenter.AppraisalPresenter;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.widget.EmptyView;

import javax.inject.Inject;

public class MyIdentifyActivity extends BaseActivity implements AppraisalPresenter.AppraisalView, IdentifyListAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnDataChangeListener {

    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @Inject
    AppraisalPresenter presenter;
    @Inject
    IdentifyListAdapter adapter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    private int pageSize = 15;
    /**
     * The next page to request. It is reset to 1 by onRefresh and set to one past the page just
     * received whenever that page has items.
     */
    private int currentPage = 1;
    /**
     * Taken from the "member" extra, or from UserHelper when the caller didn't pass one.
     */
    private boolean isMember;

    private void loadIdentifies() {
        presenter.loadAppraisalList(pageSize, currentPage, null);
    }

    private void setupEmptyView() {
        // Tapping the empty view in state 2 reloads the current page and shows loading. Other
        // states do nothing.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SwitchIntDef")
            public void onClick(View v) {
                int emptyState = mEmptyView.getState();
                switch (emptyState) {
                    case 1:
                        break;
                    case 2:
                        loadIdentifies();
                        mEmptyView.showLoading();
                        break;
                }
            }
        });
    }

    @Override
    public void showIdentifyResult(AppraisalListBean data) {
    }

    @Override
    public void showAppraisalList(PageBean<AppraisalListBean> list) {
        // Both indicators are stopped first, so they also end when a null page arrives.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (list != null) {
            // For example, page 3 with items sets the cursor to 4. An empty page leaves it
            // unchanged, so the next load-more asks for the same page again.
            if (list.getList().size() > 0) {
                currentPage = list.getCurrentPage() + 1;
            }
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showIdentifyError(String error) {
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_mine_identify, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Listeners are set before the first load, so a refresh or load-more gesture started early
        // is still handled.
        isMember = getIntent().getBooleanExtra("member", UserHelper.isMemberUser());
        presenter.attachView(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter.setIsMember(isMember);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        mSwipeTarget.setAdapter(adapter);
        setupEmptyView();
        loadIdentifies();
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        } else {
            // Content is shown only when the empty view is not in state 3.
            if (mEmptyView.getState() != 3) {
                mEmptyView.showContent();
            }
        }
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        presenter.loadAppraisalList(pageSize, currentPage, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onError(String error) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // The error view replaces the list only when nothing has been loaded yet. If rows are
        // already shown they stay, and the message appears only as a toast.
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
        ToastUtils.show(error);
    }

    @Override
    public void onItemClick(AppraisalListBean item) {
        // The detail screen receives the record's product id and order number, plus this screen's
        // member flag so it shows the same role.
        Intent intent = new Intent(this, IdentifyDetailActivity.class);
        intent.putExtra("productId", item.getProductId());
        intent.putExtra("member", isMember);
        intent.putExtra("orderNo", item.getOrderNo());
        startActivity(intent);
    }

    @Override
    public void onRushClick(AppraisalListBean item) {
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    /**
     * A refresh restarts from page 1. Pages loaded by load-more before it are then handled by
     * adapter.setList.
     */
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        currentPage = 1;
        presenter.loadAppraisalList(pageSize, currentPage, null);
    }
}
