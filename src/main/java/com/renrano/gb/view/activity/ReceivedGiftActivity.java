/*
 * Shows a paged list of received gifts: either a customer's gifts, or the trail of one product
 * when a product id is passed in the intent. initData attaches the presenter, sets up the
 * load-more-only swipe layout and the adapter, then asks for the first page. Results come back
 * through showGifts and hideLoading, and isEmpty and onLoadMoreEnable switch the empty view and
 * paging. currentPage is the shared cursor: loadGifts reads it and showGifts advances it.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.ReceivedGiftsAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.ReceivedGiftBean;
import com.renrano.gb.presenter.GiftPresenter;
import com.renrano.gb.view.widget.EmptyView;

import javax.inject.Inject;

public class ReceivedGiftActivity extends BaseActivity implements GiftPresenter.GiftView, OnLoadMoreListener, OnDataChangeListener, ReceivedGiftsAdapter.OnItemClickListener {
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    
    @Inject
    GiftPresenter presenter;
    @Inject
    ReceivedGiftsAdapter adapter;
    
    /**
     * Rows asked for per request; currentPage is the next page to ask for and starts at 1.
     */
    private int pageSize = 15;
    private int currentPage = 1;
    private String custNo;
    private String productId;
    
    
    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_actvity_my_received_gift, null);
    }
    
    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }
    
    @Override
    protected void initData() {
        presenter.attachView(this);
        // Pull-to-refresh is off, so new data only arrives through load-more.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Any of these extras may be absent; a missing or empty title keeps the layout's own
        // title.
        custNo = getIntent().getStringExtra("custNo");
        productId = getIntent().getStringExtra("productId");
        String title = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(title)) {
            mTitleBar.setTitle(title);
        }
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        mSwipeTarget.setAdapter(adapter);
        
        // The first page is requested only after the adapter and its listeners are in place.
        loadGifts();
    }
    
    // Without a product id the user's received gifts are loaded, otherwise the gifts of that product.
    private void loadGifts(){
        if (StringUtils.isEmpty(productId)) {
            presenter.loadReceivedGifts(pageSize, currentPage, custNo);
        } else {
            presenter.loadGiftTraces(productId, pageSize, currentPage);
        }
    }
    
    @Override
    public void onLoadMore() {
        // The spinner stays on until hideLoading turns both refreshing and loading-more off.
        mSwipeToLoadLayout.setLoadingMore(true);
        loadGifts();
    }
    
    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }
    
    @Override
    public void isEmpty(boolean isEmpty) {
        if(isEmpty){
            mEmptyView.showEmpty();
        } else {
            // The empty view is left as it is while its state is 3.
            if(mEmptyView.getState() != 3) {
                mEmptyView.hide();
            }
        }
    }
    
    @Override
    public void hideLoading() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }
    
    @Override
    public void showGifts(PageBean<ReceivedGiftBean> bean) {
        // The cursor moves only on a non-empty page. A page reported as 1 with items sets it to 2.
        // An empty page leaves it as it was, so the next load-more asks for the same page again.
        if(bean.getList().size() > 0)
            currentPage = bean.getCurrentPage() + 1;
        // The whole page bean goes to the adapter, which decides how rows are kept.
        adapter.setList(bean);
        adapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }
    
    @Override
    public void onAvatarClick(String userId) {
        // Opens the tapped user's social home, passing the id under the same "custNo" key this
        // activity reads.
        Intent intent = new Intent(this, SocialHomeActivity.class);
        intent.putExtra("custNo", userId);
        startActivity(intent);
    }
}
