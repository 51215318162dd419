/*
 * Shows paged article search results for a keyword supplied at creation and handles the actions on
 * each row: open, comment, like, channel, collect and share. lazyLoad registers with EventBus and
 * ShareManager, attaches NewsSearchPresenter, reads the keyword and loads the first page. Results
 * return through showSearchResults and failures through showError. selectedArticle links a row
 * action to its later callback: opening, commenting, liking or the more menu sets it,
 * onActivityResult and onCollectSuccess update it, and shareArticle reads it. Share outcomes
 * arrive either through the ShareManager callbacks or as a WXEvent delivered on the main thread.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.NewsSearchAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.domain.shop.GoodsListBean;
import com.renrano.gb.model.eventbus.WXEvent;
import com.renrano.gb.presenter.NewsSearchPresenter;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.GoodsDetailActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.popup.LikeAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 搜索列表
 */

public class NewsSearchDetailFragment extends BaseFragment implements
        NewsSearchPresenter.SearchView,
        ShopGoodsListAdapter.OnItemClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        NewsSearchAdapter.OnItemClickListener, SelectOperateFragment.OperateListener,
        ShareManager.OnShareResultCallBack {

    @BindView(R.id.swipeTarget) RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView) EmptyView mEmptyView;

    NewsSearchAdapter adapter;
    NewsSearchPresenter presenter;

    /**
     * Next page number to request. It starts at 1, onRefresh resets it, and showSearchResults
     * advances it.
     */
    private int pageNum = 1;
    private int pageSize = 16;
    private String keyword;

    /**
     * Article that the last row action targeted; later callbacks read it.
     */
    private ArticleListBean selectedArticle;
    private SelectOperateFragment selectOperateFragment;
    /**
     * Product id saved by onMoreClick, so that onCollect can send it once the user picks collect
     * in the menu.
     */
    private String productId;
    private ArtShareFragment artShareFragment;
    private ShareManager shareManager;

    /** The search text goes in as the "content" argument, read in lazyLoad. */
    public static NewsSearchDetailFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        NewsSearchDetailFragment fragment = new NewsSearchDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_search_detail, container, false);
    }

    @Override protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * Stops both spinners, then chooses the placeholder from the adapter after the update: the
     * empty placeholder when it has no rows, otherwise the content, unless the placeholder is in
     * state 3.
     */
    @Override public void showSearchResults(PageBean<ArticleListBean> pageBean) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // Example: currentPage 3 with at least one row sets pageNum to 4; a page of zero rows
        // leaves pageNum as it was.
        if (pageBean.getList().size() > 0) pageNum = pageBean.getCurrentPage() + 1;
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
        if (adapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else {
            int state = mEmptyView.getState();
            if (state != 3) {
                mEmptyView.showContent();
            }
        }
    }

    /**
     * The error placeholder appears only when there are no rows. The toast is shown in either
     * case.
     */
    @Override public void showError(String error) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        }
        ToastUtils.show(error);
    }

    @Override public void onShareSuccess() {
        if (artShareFragment != null && artShareFragment.isAdded()) {
            artShareFragment.dismiss();
        }
    }

    /**
     * Opens the login screen with request code 12; onActivityResult does not handle that code.
     */
    @Override public void showLoginHint() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("request", true);
        startActivityForResult(intent, 12);
    }

    /**
     * The message is chosen from the flag before it flips. Example: with isDoCollect true, the
     * unmark message is shown and the flag becomes false.
     */
    @Override public void onCollectSuccess() {
        if (selectOperateFragment != null && selectOperateFragment.isAdded()) {
            selectOperateFragment.dismiss();
        }
        showSweetAlert(selectedArticle.isDoCollect() ? R.string.unmark_success : R.string.mark_success);
        selectedArticle.setDoCollect(!selectedArticle.isDoCollect());
    }

    @Override public void onShareError() {
        ToastUtils.show(R.string.share_fail);
    }

    @Override public void onShareCancel() {
        if (artShareFragment != null && artShareFragment.isAdded()) {
            artShareFragment.dismiss();
        }
    }

    @Override public void onLikeSuccess() {
    }

    /**
     * Reads the keyword from the "content" argument before reload, because loadArticles sends it
     * with every request. Attaching the presenter first gives the first reply a view to reach.
     */
    @Override protected void lazyLoad() {
        EventBus.getDefault().register(this);
        shareManager = ShareManager.register(activity);
        shareManager.setOnShareResultCallBack(this);
        presenter.attachView(this);
        adapter.setOnItemClickListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        keyword = getArguments().getString("content");
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        mSwipeTarget.setAdapter(adapter);
        setupEmptyView();
        reload();
    }

    /**
     * Retries only from the error placeholder state, with the current pageNum, and then shows the
     * loading placeholder.
     */
    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int state = mEmptyView.getState();
                // retry only from the error state
                if (state == 2) {
                    reload();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    private void reload() {
        loadArticles();
    }

    /**
     * Shares selectedArticle, so onMoreClick must have set it. The link is the news_share_prefix
     * string filled in with the article's product id.
     */
    private void shareArticle(ShareManager.ShareType shareType) {
        shareManager.share(shareType, selectedArticle.getTitle(),
                selectedArticle.getSummary(), selectedArticle.getCoverImg(),
                getString(R.string.news_share_prefix, selectedArticle.getProductId()));
    }

    @Override protected void initTitle(String title) {
        this.title = "资讯";
    }

    /**
     * Resets pageNum to 1 before loading, so the refreshed first page replaces the current list.
     */
    @Override public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        pageNum = 1;
        loadArticles();
    }

    /**
     * Leaves pageNum alone; it already points past the last non-empty page.
     */
    @Override public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        loadArticles();
    }

    private void loadArticles() {
        presenter.searchNews(pageSize, pageNum, keyword);
    }

    /**
     * Result code 101 carrying "articleDetailBean" copies the collect flag, like flag, like count
     * and comment count onto selectedArticle, so the row matches what changed on the detail
     * screen.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101 && data != null) {
            ArticleDetailBean bean = data.getParcelableExtra("articleDetailBean");
            if (bean != null && selectedArticle != null) {
                selectedArticle.setDoCollect(bean.isDoCollect());
                selectedArticle.setDoLike(bean.isDoLike());
                selectedArticle.setLikes(bean.getLikes());
                selectedArticle.setCmtNum(bean.getCmtNum());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a channel from the article's source fields. Its subscription flag starts false
     * because the article carries none. An empty chanNo opens nothing.
     */
    @Override public void onChannelClick(ArticleListBean article) {
        String chanNo = article.getChanNo();
        if (!StringUtils.isEmpty(chanNo)) {
            Intent intent = new Intent(activity, ChannelDetailActivity.class);
            ChannelVOs channelVOs = new ChannelVOs();
            channelVOs.setName(article.getSourceFrom());
            channelVOs.setChanNo(chanNo);
            channelVOs.setDescription(article.getSourceDesc());
            channelVOs.setHeadPath(article.getSourceHead());
            channelVOs.setItemNum(article.getItems());
            channelVOs.setSubscibers(article.getSubscibers());
            channelVOs.setDoSubscribe(false);
            intent.putExtra("channelVOs", channelVOs);
            startActivity(intent);
        }
    }

    /**
     * Same screen as onItemClick, but with "toCommits" set to true. Both use request code 14.
     */
    @Override public void onCommentClick(ArticleListBean item) {
        selectedArticle = item;
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("productId", item.getProductId());
        intent.putExtra("toCommits", true);
        startActivityForResult(intent, 14);
    }

    /**
     * Pairs with the register call in lazyLoad.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override public void onGoodsItemClick(GoodsListBean bean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("productId", bean.getProductId());
        startActivity(intent);
    }

    @Override public void onItemClick(ArticleListBean bean) {
        selectedArticle = bean;
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("productId", bean.getProductId());
        startActivityForResult(intent, 14);
    }

    /**
     * Sends the like request, then updates the view at once without waiting for the reply.
     * Example: a selected row with 5 likes shows 4 and is deselected; one with 1 like drops to 0
     * and shows the text "点赞" instead of a number.
     */
    @Override public void onLikeClick(final TextView tvLike, ArticleListBean bean) {
        selectedArticle = bean;
        presenter.likeArticle(bean.getProductId());
        LikeAnimator.scale(tvLike, 0.8f, 1.0f, 250, true);
        boolean selected = tvLike.isSelected();
        if (selected) {
            long likes = bean.getLikes() - 1;
            tvLike.setText(likes == 0 ? "点赞" : String.valueOf(likes));
            tvLike.setSelected(false);
            bean.setDoLike(false);
            bean.setLikes(likes);
        } else if (presenter.getUsers().size() > 0) {
            long likes = bean.getLikes() + 1;
            tvLike.setText(String.valueOf(likes));
            tvLike.setSelected(true);
            bean.setDoLike(true);
            bean.setLikes(likes);
        }
    }

    /**
     * Stores the article and its product id for the later onShare or onCollect, then opens a new
     * operation menu primed with the current collect flag.
     */
    @Override public void onMoreClick(ArticleListBean bean) {
        this.selectedArticle = bean;
        if (selectOperateFragment != null) {
            selectOperateFragment = null;
        }
        productId = bean.getProductId();
        selectOperateFragment = SelectOperateFragment.newInstance(bean.isDoCollect());
        selectOperateFragment.showDialog(getChildFragmentManager(), this);
    }

    /**
     * Opens a new share dialog each time. Each of its four buttons maps to one
     * ShareManager.ShareType.
     */
    @Override public void onShare() {
        if (artShareFragment != null) {
            artShareFragment = null;
        }
        artShareFragment = ArtShareFragment.newInstance();
        artShareFragment.showDialog(getChildFragmentManager(), new ArtShareFragment.ShareListener() {
            @Override public void onWxShare() {
                shareArticle(ShareManager.ShareType.WEIXIN_FRIENDS);
            }

            @Override public void onCoShowShare() {
                shareArticle(ShareManager.ShareType.WEIXIN_CIRCLE);
            }

            @Override public void onWbShare() {
                shareArticle(ShareManager.ShareType.WEIBO);
            }

            @Override public void onQqShare() {
                shareArticle(ShareManager.ShareType.QQ);
            }
        });
    }

    @Override public void onCollect() {
        presenter.collectArticle(productId);
    }

    @Override public void onSubscribeClick(ArticleListBean bean) {
    }

    /**
     * Handles share results reported through EventBus. Success dismisses the share dialog if it is
     * still showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEvent(WXEvent event) {
        if (event.isSuccess()) {
            ToastUtils.show(R.string.share_success);
            if (artShareFragment != null && artShareFragment.isAdded()) {
                artShareFragment.dismiss();
            }
        } else {
            ToastUtils.show(R.string.share_fail);
        }
    }

    /**
     * The alert has no cancel button and closes itself 1000 ms after it is shown, through a
     * delayed post on its window's decor view.
     */
    private void showSweetAlert(@StringRes int message) {
        SweetAlertDialog sweetAlert = new SweetAlertDialog(activity, 0);
        sweetAlert.showCancelButton(false);
        sweetAlert.setContentText(getString(message));
        sweetAlert.show(); sweetAlert.getWindow().getDecorView().postDelayed(sweetAlert::dismiss, 1000);
    }
}
