/*
 * The shop tab: one RecyclerView laid out by VirtualLayoutManager, where a DelegateAdapter stacks
 * six section adapters from banner down to the goods list, inside a swipe layout for refresh and
 * load-more, with an EmptyView over it. lazyLoad attaches the presenter and listeners, builds the
 * recycler and starts loading; ads and shop data are requested at once and the first goods page a
 * second later. The HomeView callbacks fill the section adapters and stop the spinners, and pageNo
 * tracks the next goods page to ask for. Taps open detail, search, cart or login screens, and
 * banners go through Router.
 */
package com.renrano.gb.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chenenyu.router.Router;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.mvp.HomePresenter;
import com.renrano.gb.model.adapter.BestBuyAdapter;
import com.renrano.gb.model.adapter.GoodsTypeAdapter;
import com.renrano.gb.model.adapter.ShopBannerAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListTitleAdapter;
import com.renrano.gb.model.adapter.ShopHotNewsAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.model.domain.shop.GoodsListBean;
import com.renrano.gb.model.domain.shop.ShopBean;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.utils.SchemeUtils;
import com.renrano.gb.view.activity.CartActivity;
import com.renrano.gb.view.activity.GoodsDetailActivity;
import com.renrano.gb.view.activity.GoodsSearchDetailActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.activity.SearchActivity;
import com.renrano.gb.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShopFragment extends BaseFragment implements BestBuyAdapter.OnClickListener,
        ShopGoodsListAdapter.OnItemClickListener, GoodsTypeAdapter.OnItemClickListener, HomePresenter.HomeView,
        com.aspsine.swipetoloadlayout.OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener, ShopHotNewsAdapter.OnItemClickListener,
        ShopBannerAdapter.OnBannerClickListener, ShopGoodsListTitleAdapter.OnGoodsTitleClickListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    HomePresenter shopPresenter;

    GoodsTypeAdapter indexTagsAdapter;
    ShopHotNewsAdapter articleAdapter;
    ShopBannerAdapter bannerAdapter;
    BestBuyAdapter bestBuyAdapter;
    ShopGoodsListTitleAdapter goodsTitleAdapter;
    ShopGoodsListAdapter goodsListAdapter;

    private VirtualLayoutManager layoutManager;
    /**
     * Next goods page to request, starting at 1; showGoods advances it only after a non-empty
     * page, and onRefresh resets it.
     */
    private int pageNo = 1;
    private int pageSize = 30;

    public static ShopFragment newInstance() {
        Bundle bundle = new Bundle();
        ShopFragment shopFragment = new ShopFragment();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    /**
     * Ads and shop data load at once, while the goods list waits 1000 ms from now through
     * DelayUtils.
     */
    private void loadData() {
        //加载其他数据
        shopPresenter.loadAds(1);
        shopPresenter.loadShop();

        DelayUtils.runAfterDelay(System.currentTimeMillis(), 1000L, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                shopPresenter.loadGoods(pageSize, pageNo);
            }
        });

    }

    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onClick(View v) {
                // Only state 2 reacts: it reloads everything and switches the view to loading;
                // other states ignore the tap.
                int state = mEmptyView.getState();
                switch (state) {
                    case 1:
                        break;
                    case 2:
                        //重新加载
                        loadData();
                        //显示loading
                        mEmptyView.showLoading();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Attaches the presenter, so this must run before loadData; lazyLoad keeps that order.
     */
    private void bindListeners() {
        shopPresenter.attachView(this);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        bannerAdapter.setOnBannerClickListener(this);
        indexTagsAdapter.setOnItemClickListener(this);
        bestBuyAdapter.setOnClickListener(this);
        goodsTitleAdapter.setOnGoodsTitleClickListener(this);
        goodsListAdapter.setOnItemClickListener(this);
        articleAdapter.setOnItemClickListener(this);
    }

    /**
     * Turning off change animations stops the cross-fade on items refreshed by
     * notifyDataSetChanged.
     */
    private void setupRecycler() {
        ((SimpleItemAnimator) (mSwipeTarget.getItemAnimator())).setSupportsChangeAnimations(false);
        layoutManager = new VirtualLayoutManager(activity);
        mSwipeTarget.setLayoutManager(layoutManager);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager, false);
        mSwipeTarget.setAdapter(adapter);

        // The order of this list is the order of the sections on screen, top to bottom.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(bannerAdapter);
        adapters.add(indexTagsAdapter);
        adapters.add(articleAdapter);
        adapters.add(bestBuyAdapter);
        adapters.add(goodsTitleAdapter);
        adapters.add(goodsListAdapter);
        adapter.setAdapters(adapters);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_activity_shop, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * Stops the load-more spinner, and both the title and list adapters get the same page.
     */
    @Override
    public void showGoods(PageBean<GoodsListBean> goodsListBeanPageBean) {
        mSwipeToLoadLayout.setLoadingMore(false);
        if (goodsListBeanPageBean.getList().size() > 0) {
            // Example: page 3 with 30 items makes the next request page 4; an empty page leaves
            // pageNo unchanged, so the next load-more asks for the same page again.
            pageNo = goodsListBeanPageBean.getCurrentPage() + 1;
        }

        //填充数据到列表
        goodsTitleAdapter.setList(goodsListBeanPageBean);
        goodsTitleAdapter.notifyDataSetChanged();

        goodsListAdapter.setList(goodsListBeanPageBean);
        goodsListAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the refresh spinner and fills the tag, article and best-buy sections from a single
     * shop response.
     */
    @Override
    public void showShop(ShopBean shopBean) {
        mSwipeToLoadLayout.setRefreshing(false);
        //填充数据到列表
        indexTagsAdapter.setIndexTagsBeanList(shopBean.getIndexTags());
        indexTagsAdapter.notifyDataSetChanged();

        articleAdapter.setArticleGroup(shopBean.getArticleViews());
        articleAdapter.notifyDataSetChanged();

        bestBuyAdapter.setGoodsGroup(shopBean.getGoodsTopics());
        bestBuyAdapter.notifyDataSetChanged();

        // The EmptyView is hidden unless it is in state 3.
        if (mEmptyView.getState() != 3) {
            mEmptyView.hide();
        }
    }

    /**
     * The error view appears only when the list has no items at all, so content already shown
     * stays visible after a failed refresh or page load.
     */
    @Override
    public void showError(String error) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (layoutManager.getItemCount() == 0) {
            mEmptyView.showError();
        }
    }

    /**
     * Banner data also ends both spinners, as it is one of the three requests a refresh starts.
     */
    @Override
    public void showAds(ArrayList<AdBean> adBeanList) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        bannerAdapter.setAdapter(adBeanList);
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Listeners and the recycler are set up first, so callbacks from loadData find a presenter
     * view and adapters in place.
     */
    @Override
    protected void lazyLoad() {
        bindListeners();
        setupRecycler();
        setupEmptyView();
        loadData();
    }

    @Override
    protected void initTitle(String message) {
        title = ResourceUtils.getString2(R.string.bottom_shop);
    }

    /**
     * Asks for the page in pageNo, which showGoods moves forward after each non-empty page.
     */
    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        shopPresenter.loadGoods(pageSize, pageNo);
    }

    /**
     * Unlike showError, this shows the error view even when items are already on screen.
     */
    @Override
    public void showShopError(String error) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        mEmptyView.showError();
    }

    @Override
    public void onBannerClick(AdBean adBean) {
        String url = adBean.getAdUrl();
        // Banners do nothing unless canLink is 1 and the URL is non-empty.
        if (adBean.getCanLink() != 1 || StringUtils.isEmpty(url)) {
            return;
        }

        // The ad URL is turned into a route URL by SchemeUtils and opened with Router.
        Router.build(Uri.parse(SchemeUtils.toRouteUrl(url))).go(this);
    }

    /**
     * Opens the goods search for the tag's display name, with isTag set.
     */
    @Override
    public void onCategoryClick(ShopBean.IndexTagsBean indexTagsBean) {
        //跳转商品搜索页面
        Intent intent = new Intent(activity, GoodsSearchDetailActivity.class);
        intent.putExtra("content", indexTagsBean.getDisplayName());
        intent.putExtra("isTag", true);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shopPresenter.detachView();
    }

    @Override
    public void onGoodsClick(ShopBean.GoodsTopicsBean.GoodsViewsBean goodsViewsBean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("productId", goodsViewsBean.getProductId());
        startActivity(intent);
    }

    /**
     * Opens the goods search for the topic, with its tag id in a one-element ids list and isCoupon
     * set.
     */
    @Override
    public void onGoodsCoverClick(ShopBean.GoodsTopicsBean goodsTopicsBean) {
        Intent intent = new Intent(activity, GoodsSearchDetailActivity.class);
        long tagId = goodsTopicsBean.getTagId();
        ArrayList<Long> tid = new ArrayList<>();
        tid.add(tagId);
        intent.putExtra("content", goodsTopicsBean.getName());
        intent.putExtra("ids", tid);
        intent.putExtra("isCoupon", true);
        startActivity(intent);
    }

    @Override
    public void onGoodsItemClick(GoodsListBean goodsListBean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("productId", goodsListBean.getProductId());
        startActivity(intent);
    }

    @Override
    public void onGoodsTitleClick() {
    }

    @Override
    public void onItemClick(ShopBean.ArticleViewsBean articleViewsBean) {
        //跳转文章页面
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("productId", articleViewsBean.getProductId());
        startActivity(intent);
    }

    /**
     * Resets to page 1 and requests ads, shop and goods at once, without the delay used on first
     * load.
     */
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        pageNo = 1;
        shopPresenter.loadAds(1);
        shopPresenter.loadShop();
        shopPresenter.loadGoods(pageSize, pageNo);
    }

    @OnClick({R.id.search, R.id.ivCart})
    public void onViewClicked(View view) {
        Intent intent;
        // The cart needs a logged-in user and opens login otherwise; unknown ids return early, so
        // intent is always set when startActivity runs.
        switch (view.getId()) {
            case R.id.ivCart:
                //判断登录状态
                if (shopPresenter.isLocalUserEmpty()) {
                    openLogin();
                    return;
                }
                //跳转购物车页面
                intent = new Intent(activity, CartActivity.class);
                break;
            case R.id.search:
                //跳转商品搜索页面
                intent = new Intent(activity, SearchActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onPageReset() {
        // The check covers calls that arrive before the view is bound.
        if (mSwipeTarget != null) {
            mSwipeTarget.scrollToPosition(0);
        }
    }

    /**
     * Opens the login screen with the request extra set to true.
     */
    public void openLogin() {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        loginIntent.putExtra("request", true);
        startActivity(loginIntent);
    }
}
