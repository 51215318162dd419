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
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import javax.inject.Inject;

/**
 * The like messages page of MessageFragment, the twin of CommentMsgFragment for msgType 2: pages
 * of messages with a swipe delete menu on each row, and the unread count on the parent's tab 3.
 */
public class LikeMsgFragment extends BaseFragment implements SocialMessagePresenter.SocialMessageView,
        OnRefreshListener, OnLoadMoreListener, SocialMsgAdapter.OnItemClickListener,
        SwipeMenuCreator, OnSwipeMenuItemClickListener, OnDataChangeListener {
    /**
     * Message type of likes in the social message calls (comments are 1).
     */
    private static final int MSG_TYPE = 2;
    /**
     * This page's tab in MessageFragment.
     */
    private static final int BADGE_INDEX = 3;

    SwipeMenuRecyclerView mRecycleView;
    SwipeToLoadLayout mSwipeToLoadLayout;
    EmptyView mEmptyView;
    @Inject
    SocialMessagePresenter presenter;
    @Inject
    SocialMsgAdapter adapter;
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Row of the delete in flight; a second swipe overwrites it.
     */
    private int deletePosition;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warpper_fragment_msg_comment, container, false);
        mRecycleView = view.findViewById(R.id.swipeTarget);
        mSwipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        mEmptyView = view.findViewById(R.id.emptyView);
        return view;
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initTitle(String title) {
        this.title = ResourceUtils.getString2(R.string.admire);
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
        loadLikes();
    }

    @Override
    public void showUnreadCount(int num) {
        // The badge is always updated; the list reloads from page 1 only when there are unread
        // likes or nothing has been loaded yet.
        ((MessageFragment) getParentFragment()).updateBadge(BADGE_INDEX, num);
        if (num > 0 || adapter.isEmpty()) {
            pageIndex = 1;
            loadLikes();
        }
    }

    @Override
    public void showMessages(PageBean<SocialMsgBean> pageData) {
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (pageData != null) {
            if (pageData.getList().size() > 0) {
                pageIndex = pageData.getCurrentPage() + 1;
            }
            adapter.setList(pageData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
    }

    @Override
    public void showDeleteSuccess() {
        adapter.removeItem(deletePosition);
        Toast.makeText(activity, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isEmpty(boolean empty) {
        if (empty) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3) {
            mEmptyView.showContent();
        }
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        pageIndex = 1;
        mSwipeToLoadLayout.setLoadingMore(false);
        loadUnread();
        loadLikes();
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        loadLikes();
    }

    @Override
    public void onItemClick(Closeable bridge, int position, int menuPosition, int direction) {
        bridge.smoothCloseMenu();
        // The only menu item deletes the row's message.
        if (menuPosition == 0) {
            SocialMsgBean item = adapter.getList().get(position);
            presenter.deleteMessage(item.getId());
            deletePosition = position;
        }
    }

    @Override
    public void onCreateMenu(SwipeMenu firstMenu, SwipeMenu secondMenu, int viewType) {
        // Rows of view type -1 get no menu; the others one full-height delete item, 80 dp wide.
        if (viewType == -1) {
            return;
        }
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                getResources().getDisplayMetrics());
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
    public void onHeadClick(SocialMsgBean item) {
        Intent intent = new Intent(activity, SocialHomeActivity.class);
        intent.putExtra("custNo", item.getFromCustNo());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onItemClick(SocialMsgBean item) {
        // A liked article or moment opens its detail; anything else stays here.
        ProductCode productCode = ProductCode.getByCode(item.getProductCode());
        String productId = item.getProductId();
        if (productCode == null || StringUtils.isEmpty(productId)) {
            return;
        }
        Intent intent;
        switch (productCode) {
            case NEWS:
                intent = new Intent(activity, NewsDetailActivity.class);
                break;
            case MOMENT:
                intent = new Intent(activity, TraceDetailActivity.class);
                break;
            default:
                return;
        }
        intent.putExtra("productId", productId);
        intent.putExtra("socialMsgBean", item);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the unread count is refreshed, and only when this page and MessageFragment are
        // both visible after the first load.
        if (!isLoadNeeded()) {
            if (((MessageFragment) getParentFragment()).isPageVisible() && isPageVisible()) {
                loadUnread();
            }
        }
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        if (isViewCreated()) {
            loadUnread();
        }
    }

    @Override
    public void onPageReset() {
        mRecycleView.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @SuppressLint("SwitchIntDef")
    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error state retries.
                if (mEmptyView.getState() == 2) {
                    loadLikes();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    private void loadUnread() {
        presenter.loadUnreadCount(MSG_TYPE);
    }

    private void loadLikes() {
        presenter.loadMessages(pageSize, pageIndex, MSG_TYPE);
    }
}
