/*
 * Shows a paged list of alert messages inside a parent MessageFragment, with pull-to-refresh,
 * load-more, a swipe-to-delete menu and tap-to-open detail. Nothing is wired until lazyLoad
 * attaches the presenter, sets the listeners and the adapter, and requests the first page. Results
 * come back through showMessages, showUnreadCount, showDeleteSuccess and onError. Refresh,
 * load-more and retry all share the page field, which refresh resets to 1 and each non-empty
 * response advances. Each unread-count result is pushed to the parent's badge and can trigger a
 * reload of page 1.
 */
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

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.MessageAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.MessageListBean;
import com.renrano.gb.mvp.SystemMessagePresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.MessageDetailActivity;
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
 * One instance serves as the presenter's view, the refresh and load-more listener, the adapter's
 * click and data-change listener, and the swipe menu's creator and click handler, so lazyLoad
 * registers this for each role.
 */
public class AlertMsgFragment extends BaseFragment implements SystemMessagePresenter.SystemMessageView,
        com.aspsine.swipetoloadlayout.OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        MessageAdapter.onItemClickListener, SwipeMenuCreator,
        OnSwipeMenuItemClickListener, OnDataChangeListener {

    @BindView(R.id.swipeTarget)
    SwipeMenuRecyclerView mRecycleView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Inject
    SystemMessagePresenter presenter;

    @Inject
    MessageAdapter adapter;

    /**
     * Next page to request; starts at 1 and becomes currentPage + 1 after each non-empty response.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Adapter index of the row whose deletion was last requested; showDeleteSuccess removes that
     * index, so only the most recent request is tracked.
     */
    private int clickedPosition;

    /**
     * Only asks for the unread count; the answer arrives in showUnreadCount, which may then
     * request page 1.
     */
    private void loadList() {
        presenter.loadUnreadCount();
    }

    public static AlertMsgFragment newInstance() {
        Bundle args = new Bundle();

        AlertMsgFragment fragment = new AlertMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tapping the empty view retries only in state 2; state 1 and any other state do nothing.
     */
    private void initEmptyView(){
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onClick(View view) {
                int state = mEmptyView.getState();
                switch (state){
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

    /**
     * Requires the parent to be a MessageFragment, since any other parent makes the cast throw
     * ClassCastException; the unread count is passed with the first argument 1.
     */
    private void notifyParentFragment(int unread) {
        MessageFragment parentFragment = (MessageFragment) getParentFragment();
        parentFragment.updateBadge(1, unread);
    }

    private void requestPage(){
        presenter.loadMessages(pageSize, page);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_msg_alert, container, false);
    }

    @Override
    public void showUnreadCount(int unread) {
        notifyParentFragment(unread);
        // Reloads page 1 when something is unread or nothing is shown yet; with unread 0 and a
        // filled list the current rows are kept. Example: unread 3 resets page to 1 and requests
        // it.
        boolean refreshList = unread > 0 || adapter.isEmpty();
        if (refreshList) {
            page = 1;
            requestPage();
        }
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void showMessages(PageBean<MessageListBean> beans) {
        // Load-more stays disabled from lazyLoad until the first response arrives here; both
        // spinners stop whether or not beans is null.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (beans != null) {
            // An empty page leaves page unchanged, so the next load-more asks for the same page
            // again. Example: currentPage 2 with 15 items sets page to 3.
            if (beans.getList().size() > 0) {
                page = beans.getCurrentPage() + 1;
            }
            adapter.setList(beans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int position, int direction) {
        // The menu closes before anything else; the deletion is only requested here, and the row
        // leaves the list in showDeleteSuccess.
        closeable.smoothCloseMenu();
        // the first menu item deletes the message
        if (position == 0) {
            MessageListBean bean = adapter.getList().get(adapterPosition);
            presenter.deleteMessage(bean.getId());
            clickedPosition = adapterPosition;
        }
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // Converts 80 dp to pixels for the menu width; at a density of 2.0 this gives 160 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        // Rows of view type -1 get no swipe menu at all.
        if (viewType == -1) return;
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackgroundDrawable(R.drawable.selector_red);
        deleteItem.setText(getString(R.string.delete));
        deleteItem.setTextSize(14);
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setWidth(width);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    @Override
    protected void lazyLoad() {
        // Attaching the presenter first lets every later callback reach this view; load-more stays
        // off until showMessages enables it.
        presenter.attachView(this);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        mRecycleView.setSwipeMenuCreator(this);
        mRecycleView.setSwipeMenuItemClickListener(this);
        mRecycleView.setAdapter(adapter);

        initEmptyView();

        requestPage();
    }

    @Override
    protected void initTitle(String title) {
        // The passed title is ignored; the title always comes from the alert string resource.
        this.title = ResourceUtils.getString2(R.string.alert);
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        }else{
            // While the empty view reports state 3 it stays visible even though the list has data.
            if(mEmptyView.getState() != 3){
                mEmptyView.hide();
            }
        }
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        requestPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching once the views are released keeps later presenter results from reaching this
        // fragment.
        presenter.detachView();
    }

    @Override
    public void onError(String errMsg) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // The error view replaces the list only when nothing is shown; with rows present, a failed
        // load just stops the spinners.
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
    }

    @Override
    public void onItemClick(int position, MessageListBean bean) {
        startActivity(new Intent(activity, MessageDetailActivity.class).putExtra("listBean", bean));
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onRefresh() {
        // Refresh asks for the unread count and also requests page 1 directly; if the count is
        // positive or the list is empty, showUnreadCount requests page 1 a second time.
        mSwipeToLoadLayout.setRefreshing(true);
        page = 1;
        mSwipeToLoadLayout.setLoadingMore(false);
        loadList();
        requestPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when isLoadNeeded reports false and both this page and its parent are visible,
        // so hidden tabs do not query on resume.
        if(!isLoadNeeded()){
            MessageFragment fragment = (MessageFragment) getParentFragment();
            if(fragment.isPageVisible() && isPageVisible()){
                loadList();
            }
        }
    }

    @Override
    public void showDeleteSuccess() {
        // Removes the row recorded by the swipe-menu onItemClick, not a row looked up by id.
        adapter.removeItem(clickedPosition);
        Toast.makeText(activity, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        // Skipped until the view exists.
        if(isViewCreated()){
            loadList();
        }
    }

    @Override
    public void onPageReset() {
        // Scrolls back to the top without reloading.
        mRecycleView.scrollToPosition(0);
    }
}
