/*
 * Builds the shop home screen as one RecyclerView made of six stacked sub-adapters, filled by an
 * injected presenter and updated by pull-to-refresh and load-more. initData attaches the presenter
 * and listeners, builds the adapter stack, wires the empty view, and starts the first load of ads,
 * shop sections and goods. Presenter callbacks push data into the matching adapters and stop the
 * swipe indicators, while currentPage tracks the next goods page to request. Clicks on banners,
 * categories, articles and goods open search, detail or routed screens, and the cart asks for
 * login when no local user exists.
 */
package com.renrano.gb.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chenenyu.router.Router;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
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
import com.renrano.gb.mvp.HomePresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.SchemeUtils;
import com.renrano.gb.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商城
 */
public class ShopActivity extends BaseActivity implements BestBuyAdapter.OnClickListener, ShopGoodsListAdapter.OnItemClickListener, GoodsTypeAdapter.OnItemClickListener,
        HomePresenter.HomeView, OnRefreshListener, OnLoadMoreListener, ShopHotNewsAdapter.OnItemClickListener, ShopBannerAdapter.OnBannerClickListener, ShopGoodsListTitleAdapter.OnGoodsTitleClickListener {
    
    
    @Inject
    HomePresenter shopPresenter;
    @Inject
    ShopBannerAdapter bannerAdapter;
    @Inject
    GoodsTypeAdapter goodsTypeAdapter;
    @Inject
    ShopHotNewsAdapter hotNewsAdapter;
    @Inject
    BestBuyAdapter bestBuyAdapter;
    @Inject
    ShopGoodsListTitleAdapter goodsTitleAdapter;
    @Inject
    ShopGoodsListAdapter goodsListAdapter;
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    
    /**
     * The next goods page to request. It starts at 1, is advanced only by showGoods when a page
     * has items, and is reset to 1 by onRefresh.
     */
    private int currentPage = 1;
    /**
     * The page size passed with every goods request.
     */
    private int pageSize = 30;
    private VirtualLayoutManager layoutManager;
    
    /**
     * Ads and shop sections are requested at once. The goods request is handed to DelayUtils with
     * the current time and 1000, so it is not issued in the same call as the others.
     */
    private void loadGoodsData() {
        shopPresenter.loadAds(1);// 轮播图
        shopPresenter.loadShop();
        DelayUtils.runAfterDelay(System.currentTimeMillis(), 1000, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                shopPresenter.loadGoods(pageSize, currentPage);// 加载商品
            }
        });
    }
    
    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onClick(View v) {
                // State 2 reloads all data and switches the view to loading; state 1 and any other
                // state are ignored.
                int state = mEmptyView.getState();
                switch (state) {
                    case 1:
                        
                        break;
                    case 2:
                        loadGoodsData();
                        mEmptyView.showLoading();
                        break;
                }
            }
        });
    }
    
    
    private void bindListeners() {
        // The presenter is attached here before any load starts in loadGoodsData, because initData
        // calls this method first.
        shopPresenter.attachView(this);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        bannerAdapter.setOnBannerClickListener(this);
        goodsTypeAdapter.setOnItemClickListener(this);
        bestBuyAdapter.setOnClickListener(this);
        goodsTitleAdapter.setOnGoodsTitleClickListener(this);
        goodsListAdapter.setOnItemClickListener(this);
        hotNewsAdapter.setOnItemClickListener(this);
    }
    
    /**
     * Disables change animations, which assumes the RecyclerView's item animator is a
     * SimpleItemAnimator. It then installs a VirtualLayoutManager and a DelegateAdapter holding
     * the sub-adapters.
     */
    private void setupRecyclerView() {
        ((SimpleItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager = new VirtualLayoutManager(this);
        mSwipeTarget.setLayoutManager(layoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        mSwipeTarget.setAdapter(delegateAdapter);
        // Sections appear top to bottom in this list order: banner, goods types, hot news, best
        // buy, goods title, goods list.
        final List<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();
        mAdapters.add(bannerAdapter);
        mAdapters.add(goodsTypeAdapter);
        mAdapters.add(hotNewsAdapter);
        mAdapters.add(bestBuyAdapter);
        mAdapters.add(goodsTitleAdapter);
        mAdapters.add(goodsListAdapter);
        delegateAdapter.setAdapters(mAdapters);
    }
    
    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }
    
    @Override
    public void showGoods(PageBean<GoodsListBean> page) {
        
        // Only the load-more spinner is stopped here; refresh is ended by showShop or showAds.
        mSwipeToLoadLayout.setLoadingMore(false);
        // For example, a response for page 2 with 30 items sets currentPage to 3. An empty page
        // leaves it unchanged, so the next load-more asks for the same page again.
        if (page.getList().size() > 0) {
            currentPage = page.getCurrentPage() + 1;
        }
        // Both the title and list adapters receive the same page object.
        goodsTitleAdapter.setList(page);
        goodsTitleAdapter.notifyDataSetChanged();
        goodsListAdapter.setList(page);
        goodsListAdapter.notifyDataSetChanged();
        
    }
    
    @Override
    public void showShop(ShopBean shopBean) {
        mSwipeToLoadLayout.setRefreshing(false);
        goodsTypeAdapter.setIndexTagsBeanList(shopBean.getIndexTags());
        goodsTypeAdapter.notifyDataSetChanged();
        
        hotNewsAdapter.setArticleGroup(shopBean.getArticleViews());
        hotNewsAdapter.notifyDataSetChanged();
        
        bestBuyAdapter.setGoodsGroup(shopBean.getGoodsTopics());
        bestBuyAdapter.notifyDataSetChanged();
        // The empty view is hidden once shop data arrives, unless it is in state 3.
        if (mEmptyView.getState() != 3) {
            mEmptyView.hide();
        }
    }
    
    @Override
    public void showError(String error) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // The error view replaces content only when the list holds no items, so a failed load-more
        // keeps goods already shown visible.
        if (layoutManager.getItemCount() == 0) {
            mEmptyView.showError();
        }
    }
    
    @Override
    public void showAds(ArrayList<AdBean> adBeans) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        bannerAdapter.setAdapter(adBeans);
        bannerAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_shop, null);
    }
    
    @Override
    protected void initData() {
        bindListeners();
        setupRecyclerView();
        setupEmptyView();
        loadGoodsData();
    }
    
    /**
     * Passes request=true to LoginActivity; the cart button uses this when no local user exists.
     */
    public void openLogin(){
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("request", true);
        startActivity(intent);
    }
    
    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        // The load-more indicator is set explicitly before the request; showGoods or showError
        // turns it off.
        shopPresenter.loadGoods(pageSize, currentPage);
    }
    
    @Override
    public void showShopError(String error) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // Unlike showError, a shop failure shows the error view even when items are already
        // listed.
        mEmptyView.showError();
        
    }
    
    @Override
    public void onBannerClick(AdBean adBean) {
        String adUrl = adBean.getAdUrl();
        // Routing happens only when canLink is 1 and the URL is not empty. Any other combination
        // stops here.
        if (adBean.getCanLink() != 1 || StringUtils.isEmpty(adUrl)) {
            return;
        }
        // The ad URL is converted by SchemeUtils.toRouteUrl before Router resolves and opens the
        // target screen.
        Router.build(Uri.parse(SchemeUtils.toRouteUrl(adUrl)))
                .go(ShopActivity.this);
    }
    
    @Override
    public void onCategoryClick(ShopBean.IndexTagsBean indexTagsBean) {
        Intent intent = new Intent(this, GoodsSearchDetailActivity.class);
        intent.putExtra("content", indexTagsBean.getDisplayName());
        // Category clicks search by display name with isTag set, while cover clicks in
        // onGoodsCoverClick pass the tag id list and isCoupon instead.
        intent.putExtra("isTag", true);
        startActivity(intent);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in bindListeners.
        shopPresenter.detachView();
    }
    
    @Override
    public void onGoodsClick(ShopBean.GoodsTopicsBean.GoodsViewsBean goodsViewsBean) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("productId", goodsViewsBean.getProductId());
        startActivity(intent);
    }
    
    @Override
    public void onGoodsCoverClick(ShopBean.GoodsTopicsBean goodsBean) {
        Intent intent = new Intent(this, GoodsSearchDetailActivity.class);
        long tagId = goodsBean.getTagId();
        // The single tag id is wrapped in an ArrayList because the extra is passed as a list under
        // ids.
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(tagId);
        intent.putExtra("content", goodsBean.getName());
        intent.putExtra("ids", ids);
        intent.putExtra("isCoupon", true);
        startActivity(intent);
    }
    
    @Override
    public void onGoodsItemClick(GoodsListBean goodsViewsBean) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("productId", goodsViewsBean.getProductId());
        startActivity(intent);
    }
    
    @Override
    public void onGoodsTitleClick() {
    
    }
    
    @Override
    public void onItemClick(ShopBean.ArticleViewsBean articleViewsBean) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        // Article clicks open NewsDetailActivity with the article's productId, under the same
        // productId key used for goods.
        intent.putExtra("productId", articleViewsBean.getProductId());
        startActivity(intent);
    }
    
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Resets paging and requests ads, shop sections and goods page 1 together, without the
        // delay used in loadGoodsData.
        currentPage = 1;
        shopPresenter.loadAds(1);
        shopPresenter.loadShop();
        shopPresenter.loadGoods(pageSize, currentPage);
    }
    
    @OnClick({
            R.id.search,
            R.id.ivCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.ivCart:
                // The cart requires a local user; without one, openLogin runs instead.
                if (shopPresenter.isLocalUserEmpty()) {
                    openLogin();
                } else {
                    startActivity(new Intent(this, CartActivity.class));
                }
                
                break;
        }
    }
}
