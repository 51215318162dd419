package com.renrano.gb.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.SocialMsgAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.SocialMsgBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.mvp.SocialMessagePresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.activity.TraceDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import javax.inject.Inject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * The comment messages page. It shows pages of messages with a swipe delete menu on each row and
 * reports the unread count to the parent tab's badge (tab 2). The msgType 1 goes to the unread and
 * list calls alike, so they stay in step.
 */
public class CommentMsgFragment extends BaseFragment implements SocialMessagePresenter.SocialMessageView,
        OnRefreshListener, OnLoadMoreListener, SocialMsgAdapter.OnItemClickListener,
        SwipeMenuCreator, OnSwipeMenuItemClickListener, OnDataChangeListener {
    @BindView(R.id.swipeTarget)
    SwipeMenuRecyclerView mRecycleView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @Inject
    SocialMessagePresenter presenter;
    private int pageIndex = 1;
    private int pageSize = 15;
    @Inject
    SocialMsgAdapter adapter;
    /**
     * The row index of the delete in flight, used when success is reported. Only one pending
     * delete is tracked, so a second swipe overwrites it.
     */
    private int deletePosition;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_msg_comment, container, false);
    }

    @Override
    public void showUnreadCount(int num) {
        // The badge is always updated. The list reloads from page 1 only when there are unread
        // items or nothing has been loaded yet.
        notifyParentTab(num);
        if (num > 0||adapter.isEmpty()) {
            pageIndex = 1;
            loadComments();
        }
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void onItemClick(Closeable bridge, int position,
                                  int menuPosition, int direction) {
        // 先关闭菜单
        bridge.smoothCloseMenu();
        // Only the first menu item sends a delete, and its position is kept for removal on
        // success.
        if (menuPosition == 0) {
            SocialMsgBean item = adapter.getList().get(position);
            presenter.deleteMessage(item.getId());
            deletePosition = position;
        }
    }

    @Override
    public void onCreateMenu(SwipeMenu firstMenu, SwipeMenu secondMenu, int i) {
        // 80 dp converted to pixels by screen density; at density 3.0 this is 240 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources()
                .getDisplayMetrics());
        // When i is -1 the row gets no menu. Every other row gets one delete item, full row
        // height, in the second menu.
        if (i == -1){
            return;
        }
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackgroundDrawable(R.drawable.selector_red);
        deleteItem.setText(getString(R.string.delete));
        deleteItem.setTextSize(14);
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setWidth(width);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        secondMenu.addMenuItem(deleteItem);
    }

    @Override
    protected void lazyLoad() {
        presenter.attachView(this);
        // Load-more stays off until the first page arrives in showMessages.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        mRecycleView.setSwipeMenuCreator(this);
        mRecycleView.setSwipeMenuItemClickListener(this);
        mRecycleView.setAdapter(adapter);
        setupEmptyView();
        loadComments();
    }

    @Override
    public void showMessages(PageBean<SocialMsgBean> pageData) {
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (pageData != null) {
            // pageIndex moves past a page only when it held items. With currentPage 1 and 15
            // items, it becomes 2.
            if (pageData.getList().size() > 0) {
                pageIndex = pageData.getCurrentPage() + 1;
            }
            adapter.setList(pageData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initTitle(String title) {
        this.title = ResourceUtils.getString2(R.string.comment);
    }

    @Override
    public void isEmpty(boolean empty) {
        if (empty) {
            mEmptyView.showEmptyState();
        } else {
            if (mEmptyView.getState() != 3) {
                mEmptyView.showContent();
            }
        }
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        loadComments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onError(String msg) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (adapter.isEmpty()) {
            mEmptyView.showErrorState();
        }
    }

    @Override
    public void onHeadClick(SocialMsgBean item) {
        Intent intent = new Intent(activity, SocialHomeActivity.class);
        intent.putExtra("custNo", item.getFromCustNo());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onItemClick(SocialMsgBean item) {
        // Only NEWS and MOMENT items with a non-empty productId open a detail screen. Unknown
        // codes and other types do nothing.
        ProductCode productCode = ProductCode.getByCode(item.getProductCode());
        String productId = item.getProductId();
        if (productCode != null) {
            Intent intent = null;
            switch (productCode) {
                case NEWS:
                    if (StringUtils.isEmpty(productId)) {
                        return;
                    }
                    intent = new Intent(activity, NewsDetailActivity.class);
                    break;
                case MOMENT:
                    if (StringUtils.isEmpty(productId)) {
                        return;
                    }
                    intent = new Intent(activity, TraceDetailActivity.class);
                    break;
                default:
                    return;
            }
            intent.putExtra("productId", productId);
            intent.putExtra("socialMsgBean", item);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onRefresh() {
        // Refresh asks for the unread count and page 1 together. The count may then trigger one
        // more page-1 load through showUnreadCount.
        mSwipeToLoadLayout.setRefreshing(true);
        pageIndex = 1;
        mSwipeToLoadLayout.setLoadingMore(false);
        loadUnread();
        loadComments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the unread count is refreshed here. This happens when isLoadNeeded() is false and
        // both this page and the parent MessageFragment are visible.
        if (!isLoadNeeded()) {
            if (((MessageFragment)getParentFragment()).isPageVisible() && isPageVisible()) {
                loadUnread();
            }
        }
    }

    private void loadUnread() {
        presenter.loadUnreadCount(1);
    }

    @Override
    public void showDeleteSuccess() {
        // Removes by the index recorded at swipe time.
        adapter.removeItem(deletePosition);
        Toast.makeText(activity, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SwitchIntDef")
    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = mEmptyView.getState();
                if (state != 1) {
                    switch (state) {
                        case 2:
                            loadComments();
                            mEmptyView.showLoadingState();
                            break;
                    }
                }
            }
        });
    }

    /**
     * The parent must be a MessageFragment, or the cast throws.
     */
    private void notifyParentTab(int unreadNum) {
        ((MessageFragment) getParentFragment()).updateBadge(2, unreadNum);
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        // Skipped until the view has been created.
        if (isViewCreated()) {
            loadUnread();
        }
    }

    private void loadComments() {
        presenter.loadMessages(pageSize, pageIndex, 1);
    }

    @Override
    public void onPageReset() {
        mRecycleView.scrollToPosition(0);
    }
}
