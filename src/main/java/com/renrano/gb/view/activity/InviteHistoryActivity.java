/*
 * Shows the user's invitation history as a list loaded 15 entries per page through
 * InviteHistoryPresenter, with load-more but no pull-to-refresh. initData attaches the presenter
 * and requests page 1. Each showInviteHistory sets the total-count label, moves pageNo on when the
 * page has entries, passes the page to the adapter and stops the load-more spinner. The adapter's
 * data-change listener turns load-more on or off.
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
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.InviteHistoryAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.InviteHistoryBean;
import com.renrano.gb.presenter.InviteHistoryPresenter;

import javax.inject.Inject;

/**
 * 好友邀请历史
 */

public class InviteHistoryActivity extends BaseActivity implements OnLoadMoreListener
        , OnDataChangeListener, InviteHistoryPresenter.InviteHistoryView {

    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.inviteNum)
    TextView mInviteNum;
    @Inject
    InviteHistoryPresenter presenter;
    @Inject
    InviteHistoryAdapter adapter;
    /**
     * Next page to request: it becomes currentPage + 1 only after a non-empty page, so after page
     * 2 returns entries the next load-more asks for page 3.
     */
    private int pageNo = 1;

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    public void showInviteHistory(PageBean<InviteHistoryBean> pageBean) {
        // The label uses the total count from the response, not the number of rows loaded so far.
        mInviteNum.setText(getString(R.string.invite_num, pageBean.getTotalCount()));
        if (pageBean.getList().size() > 0) {
            pageNo = pageBean.getCurrentPage() + 1;
        }
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_invite_history, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        // Refresh is disabled, so only load-more triggers requests after the first one.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.setAdapter(adapter);
        adapter.setOnDataChangeListener(this);
        presenter.loadInviteHistory(15, pageNo);
    }

    @Override
    public void onLoadMore() {
        presenter.loadInviteHistory(15, pageNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onLoadMoreEnable(boolean isEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(isEnable);
    }

    @Override
    public void isEmpty(boolean isEmpty) {

    }


}
