/*
 * Shows the user's wish list as a paged list that can be refreshed by pulling down and extended by
 * loading more, where each row has a swipe menu that removes it. lazyLoad connects the refresh
 * layout, the list, the adapter and the empty view, attaches this view to WishPresenter, and
 * requests page one. The presenter's replies come back through showWishList and onError, and a
 * successful removal comes back through onWishSuccess. The first load, refresh and load-more all
 * share pageNum, which moves forward only when a non-empty page arrives. selectedPosition is
 * recorded before a removal request or a detail screen opens, so the callback that follows knows
 * which row to drop.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.WishListAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.shop.WishListBean;
import com.renrano.gb.presenter.WishPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.GoodsDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

public class MyWishFragment extends BaseFragment implements WishPresenter.WishView,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener, SwipeMenuCreator,
        OnSwipeMenuItemClickListener, WishListAdapter.OnItemClickListener, OnDataChangeListener {

    @BindView(R.id.swipeTarget) SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView) EmptyView mEmptyView;

    WishListAdapter adapter;
    WishPresenter presenter;

    /**
     * Next page number to request. It starts at 1, onRefresh resets it to 1, and showWishList
     * advances it.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Adapter index of the row last acted on. onItemClick and onGoodsItemClick set it;
     * onWishSuccess and onActivityResult read it to remove that row.
     */
    private int selectedPosition;

    public static MyWishFragment newInstance() {
        Bundle args = new Bundle();
        MyWishFragment fragment = new MyWishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tapping the placeholder while it is in the error state requests the current pageNum again
     * and switches the placeholder to loading. In any other state the tap does nothing.
     */
    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int state = mEmptyView.getState();
                // retry only from the error state
                if (state == 2) {
                    loadWishList();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    private void loadWishList() {
        presenter.loadWishList(pageSize, pageNum);
    }

    @Override protected View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_my_wish,container,false);
    }

    @Override protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * An empty list shows the empty placeholder. Otherwise the content is shown, unless the
     * placeholder is in state 3, which is left unchanged.
     */
    @Override public void isEmpty(boolean empty) {
        if (empty) {
            mEmptyView.showEmpty();
        } else {
            int state = mEmptyView.getState();
            if (state != 3) {
                mEmptyView.showContent();
            }
        }
    }

    /**
     * Both spinners stop so that a new pull can start. The error placeholder appears only when the
     * adapter has no rows, so a failed load-more keeps the rows already loaded on screen.
     */
    @Override public void onError(String error) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
    }

    /**
     * Load-more is switched on here and not in lazyLoad, which turns it off, so it is only offered
     * once a page has arrived. Example: currentPage 2 with rows sets pageNum to 3. An empty page
     * leaves pageNum unchanged, so the next load-more asks for the same page again.
     */
    @Override public void showWishList(PageBean<WishListBean> pageBean) {
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
        if (pageBean.getList().size() > 0) pageNum = pageBean.getCurrentPage() + 1;
    }

    @Override public void onWishStart() {
    }

    @Override public void showWishError(String error) {
    }

    /**
     * Removes the row whose position onItemClick stored when it sent the request, then shows a
     * short confirmation.
     */
    @Override public void onWishSuccess() {
        adapter.removeItem(selectedPosition);
        Toast.makeText(activity, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one right-side item at full row height for every real row; position -1 gets no menu.
     * The width is 80 dp converted to pixels, for example 160 px at a display density of 2.0.
     */
    @Override public void onCreateMenu(SwipeMenu leftMenu,
            SwipeMenu rightMenu, int position) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources()
                .getDisplayMetrics());
        if (position == -1) return;
        SwipeMenuItem cancelItem = new SwipeMenuItem(activity);
        cancelItem.setBackgroundDrawable(R.drawable.selector_red);
        cancelItem.setText(getString(R.string.cancel_wish));
        cancelItem.setTextSize(14);
        cancelItem.setTextColor(Color.WHITE);
        cancelItem.setWidth(width); // 宽度。
        cancelItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(cancelItem);
    }

    /**
     * The menu closes first. menuPosition 0 is the only item onCreateMenu adds: it sends the row's
     * product id to presenter.addWish and remembers the row so that onWishSuccess can remove it.
     */
    @Override public void onItemClick(Closeable menuBridge, int adapterPosition,
            int menuPosition, int direction) {
        menuBridge.smoothCloseMenu();
        if (menuPosition == 0) { // 删除菜单。
            WishListBean bean = (WishListBean) adapter.getListBeen().get(adapterPosition);
            presenter.addWish(bean.getProductId());
            selectedPosition = adapterPosition;
        }
    }

    /**
     * The presenter is attached before the first request so that its replies have a view to reach.
     * Load-more stays disabled until showWishList enables it.
     */
    @Override protected void lazyLoad() {
        presenter.attachView(this);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        mSwipeTarget.setSwipeMenuCreator(this);
        mSwipeTarget.setSwipeMenuItemClickListener(this);
        mSwipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        setupEmptyView();
        loadWishList();
    }

    @Override protected void initTitle(String title) {
        this.title = ResourceUtils.getString2(R.string.goods);
    }

    /**
     * Requests pageNum, which is the page after the last non-empty one received.
     */
    @Override public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        presenter.loadWishList(pageSize, pageNum);
    }

    /**
     * 1000 is the request code that onGoodsItemClick uses. When the detail screen returns "cancel"
     * as true, the row at selectedPosition is removed directly from the adapter's list.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1000){
            if(data == null) return;
            boolean cancel = data.getBooleanExtra("cancel", false);
            if(cancel){
                adapter.getListBeen().remove(selectedPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pairs with attachView in lazyLoad.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override public void onGoodsItemClick(WishListBean bean, int position) {
        this.selectedPosition = position;
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("productId", bean.getProductId());
        startActivityForResult(intent,1000);
    }

    @Override public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    /**
     * Resets pageNum to 1 and clears any load-more spinner before asking for the first page again.
     */
    @Override public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        pageNum = 1;
        mSwipeToLoadLayout.setLoadingMore(false);
        presenter.loadWishList(pageSize, pageNum);
    }
}
