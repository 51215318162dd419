/*
 * Lists goods that match a keyword or a tag in a two-column grid, with pull-to-refresh, load-more
 * and an empty-state view. newInstance stores the query and the tag flag in the arguments;
 * lazyLoad reads them, wires the list and listeners, and asks for the first page. Every request
 * goes through loadData. The presenter replies through showGoods or showError, which stop both
 * loading indicators and update the empty view. The page field carries the next page to request
 * between calls.
 */
package com.renrano.gb.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import javax.inject.Inject;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.shop.GoodsListBean;
import com.renrano.gb.presenter.GoodsSearchPresenter;
import com.renrano.gb.view.activity.GoodsDetailActivity;
import com.renrano.gb.view.widget.EmptyView;

public class GoodsSearchDetailFragment extends BaseFragment implements GoodsSearchPresenter.GoodsSearchView, ShopGoodsListAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
  @BindView(R.id.swipeTarget) RecyclerView mSwipeTarget;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.emptyView) EmptyView mEmptyView;

  @Inject GoodsSearchPresenter presenter;
  @Inject ShopGoodsListAdapter adapter;

  /**
   * Set from the arguments in lazyLoad; loadData reads both, so no request may be made before
   * that.
   */
  private String keyword;
  private boolean isTag;

  private int pageSize = 16;
  /**
   * Next page to request: refresh resets it to 1 and showGoods moves it forward.
   */
  private int page = 1;

  private void loadData() {
    // Both searches take the same page size, page and keyword with an empty last argument; the tag
    // flag alone picks which presenter call runs.
    if (isTag) {
      presenter.searchTag2(pageSize, page, this.keyword, "");
    } else {
      presenter.searchWord2(pageSize, page, this.keyword, "");
    }
  }

  private void initEmptyView() {
    mEmptyView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SuppressLint("SwitchIntDef")
      public void onClick(View v) {
        int state = mEmptyView.getState();
        // State 2 requests the current page again and switches the view to loading; state 1 and
        // any other state ignore the tap.
        switch (state) {
          case 1:
            break;
          case 2:
            reload();
            mEmptyView.showLoading();
            break;
        }
      }
    });
  }

  public static GoodsSearchDetailFragment newInstance(String content, boolean isTag) {
    Bundle bundle = new Bundle();
    bundle.putString("content", content);
    bundle.putBoolean("isTag", isTag);
    GoodsSearchDetailFragment fragment = new GoodsSearchDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void reload() {
    loadData();
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.warpper_fragment_search_detail, container, false);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  public void showError(String message) {
    mSwipeToLoadLayout.setRefreshing(false);
    mSwipeToLoadLayout.setLoadingMore(false);
    // The error view replaces the list only when nothing is shown yet; with items on screen, only
    // the toast appears.
    if (adapter.isEmpty()) {
      mEmptyView.showError();
    }
    ToastUtils.show(message);
  }

  @Override
  public void showGoods(PageBean<GoodsListBean> pageBean) {
    mSwipeToLoadLayout.setRefreshing(false);
    mSwipeToLoadLayout.setLoadingMore(false);
    // page advances when at least one item comes back, e.g. currentPage 2 with 16 items sets
    // page to 3; with 0 items, page is left unchanged.
    if (pageBean.getList().size() > 0) {
      page = pageBean.getCurrentPage() + 1;
    }
    adapter.setList(pageBean);
    adapter.notifyDataSetChanged();

    if (adapter.isEmpty()) {
      mEmptyView.showEmpty();
    } else {
      // With items present, the empty view is hidden unless its state is 3, which is left as it
      // is.
      if (mEmptyView.getState() != 3) {
        mEmptyView.hide();
      }
    }
  }

  @Override
  protected void lazyLoad() {
    presenter.attachView(this);

    mSwipeToLoadLayout.setOnRefreshListener(this);
    mSwipeToLoadLayout.setOnLoadMoreListener(this);

    keyword = getArguments().getString("content");
    // A missing isTag defaults to a keyword search.
    isTag = getArguments().getBoolean("isTag", false);

    mSwipeTarget.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    adapter.setOnItemClickListener(this);
    mSwipeTarget.setAdapter(adapter);
    initEmptyView();
    reload();
  }

  @Override
  protected void initTitle(String title) {
    this.title = "商品";
  }

  @Override
  public void onLoadMore() {
    // Uses the page that showGoods advanced; e.g. after page 1 returns 16 items, this requests
    // page 2.
    mSwipeToLoadLayout.setLoadingMore(true);
    loadData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
  }

  @Override
  public void onGoodsItemClick(GoodsListBean goodsListBean) {
    Intent intent = new Intent(activity, GoodsDetailActivity.class);
    intent.putExtra("productId", goodsListBean.getProductId());
    startActivity(intent);
  }

  @Override
  public void onRefresh() {
    mSwipeToLoadLayout.setRefreshing(true);
    // Starts again from page 1 so a refresh shows the first results.
    page = 1;
    loadData();
  }
}
