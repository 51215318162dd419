/*
 * Shows a two-column grid of goods for one search. The goods are fetched page by page through
 * GoodsSearchPresenter by keyword, by tag or by coupon ids, as the launching intent chooses.
 * initData reads the intent and starts the first load. Pull-to-refresh, load-more and the four
 * sort tabs all lead into loadGoods, which uses the shared sortRule and currentPage, and the
 * presenter answers through showGoods or showError. Leaving the screen returns result code 1 with
 * a flag saying whether the user asked to edit the search again.
 */
package com.renrano.gb.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.local.SearchCouponGoodsBean;
import com.renrano.gb.model.domain.shop.GoodsListBean;
import com.renrano.gb.presenter.GoodsSearchPresenter;
import com.renrano.gb.view.widget.EmptyView;

import java.util.ArrayList;

import javax.inject.Inject;

public class GoodsSearchDetailActivity extends BaseActivity implements
    GoodsSearchPresenter.GoodsSearchView, ShopGoodsListAdapter.OnItemClickListener,
    com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

  @Inject
  GoodsSearchPresenter presenter;
  @Inject
  ShopGoodsListAdapter adapter;
  @BindView(R.id.swipeTarget)
  RecyclerView mSwipeTarget;
  @BindView(R.id.searchContent)
  TextView mSearchContent;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.emptyView)
  EmptyView mEmptyView;
  @BindView(R.id.comprehensive)
  TextView mComprehensive;
  @BindView(R.id.latest)
  TextView mLatest;
  @BindView(R.id.highest)
  TextView mHighest;
  @BindView(R.id.lowest)
  TextView mLowest;

  /**
   * Text from the "content" extra; it is shown in the header and sent for both word and tag
   * searches.
   */
  private String keyword;
  private boolean isTagSearch;

  /**
   * When true, loadGoods ignores keyword and isTagSearch and sends couponBean instead.
   */
  private boolean isCouponSearch;
  private SearchCouponGoodsBean couponBean;

  /**
   * One of the four rule strings matched in selectSort.
   */
  private String sortRule;
  /**
   * Next page to request, counting from 1. Refresh and a sort change reset it to 1, and only
   * showGoods advances it.
   */
  private int currentPage = 1;

  /**
   * finish sends this back as the "showInput" extra; only the search button sets it true.
   */
  private boolean showInput;

  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.wrapper_activity_goods_search_detail, null);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  protected void initData() {
    presenter.attachView(this);
    mSwipeToLoadLayout.setOnRefreshListener(this);
    mSwipeToLoadLayout.setOnLoadMoreListener(this);
    // The default rule and the highlighted tab must agree, because selectSort skips the reload
    // when the tapped rule equals sortRule.
    sortRule = "COMPREHENSIVE";
    mComprehensive.setSelected(true);
    keyword = getIntent().getStringExtra("content");
    isTagSearch = getIntent().getBooleanExtra("isTag", false);
    isCouponSearch = getIntent().getBooleanExtra("isCoupon", false);
    ArrayList couponIds = (ArrayList) getIntent()
        .getSerializableExtra("ids");
    // couponBean is created for every coupon search, so loadGoods always finds it on that path.
    // The ids are attached only when the list is non-null and non-empty.
    if (isCouponSearch) {
    couponBean = new SearchCouponGoodsBean();
          if (couponIds != null && couponIds.size() > 0) {
            couponBean.setIds(couponIds);
          }
        }
    mSearchContent.setText(keyword);
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
        StaggeredGridLayoutManager.VERTICAL);
    mSwipeTarget.setLayoutManager(layoutManager);
    adapter.setOnItemClickListener(this);
    mSwipeTarget.setAdapter(adapter);
    initEmptyView();
    // The first request is for page 1 with the comprehensive rule.
    reload();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @OnClick({R.id.ivBack, R.id.search, R.id.cart, R.id.comprehensive,
      R.id.highest, R.id.lowest, R.id.latest})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBack:
        // Back and search both close the screen; they differ only in the flag that finish passes
        // to the caller.
        showInput = false;
        finish();
        break;
      case R.id.search:
        showInput = true;
        finish();
        break;
      case R.id.cart:
        startActivity(new Intent(this, CartActivity.class));
        break;
      case R.id.comprehensive:
        selectSort("COMPREHENSIVE");
        break;
      case R.id.latest:
        selectSort("LATEST");
        break;
      case R.id.highest:
        selectSort("HIGHEST_PRICE");
        break;
      case R.id.lowest:
        selectSort("LOWEST_PRICE");
        break;
      default:
        break;
    }
  }

  @Override
  public void showError(String message) {
    // Both spinners are stopped because the failed request may have come from either a refresh or
    // a load-more.
    mSwipeToLoadLayout.setRefreshing(false);
    mSwipeToLoadLayout.setLoadingMore(false);
    // The error placeholder replaces the grid only when nothing is shown yet; once items are
    // loaded, the toast alone reports the failure.
    if (adapter.isEmpty()) {
      mEmptyView.showError();
    }
    ToastUtils.show(message);
  }

  @Override
  public void showGoods(PageBean<GoodsListBean> data) {
    mSwipeToLoadLayout.setRefreshing(false);
    mSwipeToLoadLayout.setLoadingMore(false);
    // An empty page leaves currentPage unchanged, so the next load-more asks for the same page
    // again. For example, page 2 arriving with 16 items sets currentPage to 3.
    if (data.getList().size() > 0) {
      currentPage = data.getCurrentPage() + 1;
    }
    adapter.setList(data);
    adapter.notifyDataSetChanged();
    if (adapter.isEmpty()) {
      mEmptyView.showEmpty();
    } else {
      // An empty view in state 3 is left as it is; any other state is hidden once items exist.
      if (mEmptyView.getState() != 3) {
        mEmptyView.hide();
      }
    }
  }

  @Override
  public void onGoodsItemClick(GoodsListBean bean) {
    Intent intent = new Intent(this, GoodsDetailActivity.class);
    intent.putExtra("productId", bean.getProductId());
    startActivity(intent);
  }

  @Override
  public void finish() {
    // The back button, the search button and the system back press all close the screen through
    // here, so the caller receives result code 1 with the flag, which is false unless search was
    // tapped.
    Intent intent = new Intent();
    intent.putExtra("showInput", showInput);
    setResult(1, intent);
    super.finish();
  }

  /**
   * 排序
   */
  private void selectSort(String sort) {
    mComprehensive.setSelected(false);
    mLatest.setSelected(false);
    mHighest.setSelected(false);
    mLowest.setSelected(false);
    switch (sort) {
      case "COMPREHENSIVE":
        mComprehensive.setSelected(true);
        break;
      case "LATEST":
        mLatest.setSelected(true);
        break;
      case "HIGHEST_PRICE":
        mHighest.setSelected(true);
        break;
      case "LOWEST_PRICE":
        mLowest.setSelected(true);
        break;
    }
    // The tab highlight is always updated, but a fetch happens only on a real change. Going from
    // "LATEST" to "LOWEST_PRICE" requests page 1 again, while tapping "LATEST" again sends
    // nothing.
    if (!sortRule.equals(sort)) {
      sortRule = sort;
      currentPage = 1;
      loadGoods();
    }
  }

  private void reload() {
    loadGoods();
  }

  private void loadGoods() {
    // Page size is 16 on all three paths. Coupon searches reuse the same bean and overwrite its
    // page and rule on each call, then return before the keyword paths.
    if (isCouponSearch) {
      if (couponBean != null) {
        couponBean.setPageSize(16);
      couponBean.setCurrentPage(currentPage);
      couponBean.setSortRule(sortRule);
      presenter.searchCouponGoods2(couponBean);
      }
      return;
    }
    if (isTagSearch) {
      presenter.searchTag2(16, currentPage, keyword, sortRule);
    } else {
      presenter.searchWord2(16, currentPage, keyword, sortRule);
    }
  }

  @Override
  public void onRefresh() {
    mSwipeToLoadLayout.setRefreshing(true);
    // A refresh always restarts from page 1 with the current sort rule.
    currentPage = 1;
    loadGoods();
  }

  @Override
  public void onLoadMore() {
    // Requests currentPage exactly as showGoods last left it.
    mSwipeToLoadLayout.setLoadingMore(true);
    loadGoods();
  }

  private void initEmptyView() {
    mEmptyView.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("SwitchIntDef")
      @Override
      public void onClick(View view) {
        // Only state 2 reacts; a tap in any other state does nothing.
        int emptyType = mEmptyView.getState();
        switch (emptyType) {
          case 2:
            // error state: retry
            reload();
            mEmptyView.showLoading();
            break;
          case 1:
            break;
          default:
            break;
        }
      }
    });
  }
}
