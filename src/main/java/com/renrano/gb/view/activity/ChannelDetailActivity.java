/*
 * Shows one channel's header above a paged, pull-to-refresh article list, and lets the user
 * subscribe, like, collect, share or open articles. The channel arrives as a parcelable intent
 * extra. initData binds it into a header wrapped around the injected InfoAdapter, then
 * loadArticles asks ArticlePresenter for the channel state and a page of articles. The presenter
 * answers through the ArticleView callbacks, which update the shared channel object, the page
 * counter and the adapter. Click handlers record selectedArticle, which the share, collect and
 * activity-result handlers later read, and finish reports the final subscribe state to the caller.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.InfoAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.eventbus.WXEvent;
import com.renrano.gb.presenter.ArticlePresenter;
import com.renrano.gb.view.fragment.ArtShareFragment;
import com.renrano.gb.view.fragment.SelectOperateFragment;
import com.renrano.gb.view.widget.WrapContentLinearLayoutManager;
import com.renrano.gb.view.widget.popup.LikeAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;
import cn.pedant.SweetAlert.SweetAlertDialog;
import lib.recycler.adapter.wrapper.header.HeaderRecyclerViewAdapter;

public class ChannelDetailActivity extends BaseActivity implements
        ShareManager.OnShareResultCallBack, com.aspsine.swipetoloadlayout.OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        InfoAdapter.OnItemClickListener, OnDataChangeListener, SelectOperateFragment.OperateListener, ArticlePresenter.ArticleView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Parcelable channel from the intent; later server replies are copied into this same object,
     * so the header and the finish result reflect them.
     */
    private ChannelVOs channel;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh and after a successful
     * result, and only showArticles advances it.
     */
    private int page = 1;
    private int pageSize = 15;
    private String channelNo;
    private View headerView;

    @Inject
    ArticlePresenter presenter;
    @Inject
    InfoAdapter adapter;
    /**
     * Article the user last acted on. The item, like, comment and more handlers set it; sharing,
     * the collect toast and onActivityResult read it.
     */
    private ArticleListBean selectedArticle;
    /**
     * Set in onMoreClick and read by onCollect, so collecting targets the article whose menu was
     * opened.
     */
    private String productId;
    //分享
    private ShareManager shareManager;
    private ArtShareFragment artShareFragment;
    private SelectOperateFragment selectOperateFragment;
    private HeaderRecyclerViewAdapter wrapperAdapter;

    /**
     * Shares the selected article's title, summary and cover, with link text built from the
     * news_share_prefix format and the article's product id. Needs selectedArticle, which
     * onMoreClick sets before opening the operate menu.
     */
    private void shareArticle(ShareManager.ShareType shareType) {
        shareManager.share(shareType,
                selectedArticle.getTitle(), selectedArticle.getSummary(),
                selectedArticle.getCoverImg(), this.getString(R.string.news_share_prefix, selectedArticle.getProductId()));
    }

    /**
     * Shows a content-only alert with the given text and schedules its dismissal on the dialog's
     * decor view after 1000 ms, so it behaves like a toast.
     */
    private void showToast(@StringRes int resId) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, 0);
        alertDialog.showCancelButton(false);
        alertDialog.setContentText(getString(resId));
        alertDialog.show(); alertDialog.getWindow().getDecorView().postDelayed(alertDialog::dismiss, 1000);
    }

    /**
     * Fills the header views from the given channel and looks them up again on every call. It
     * needs headerView, which only exists when the intent carried a channel.
     */
    private void bindChannel(ChannelVOs channelVOs) {
        ImageView channelLogo = headerView.findViewById(R.id.channelLogo);
        TextView cancelSubscribe = headerView.findViewById(R.id.cancelSubscribe);
        TextView channelNameTv = headerView.findViewById(R.id.channelName);
        TextView channelDescTv = headerView.findViewById(R.id.channelDesc);
        TextView subscribeNumTv = headerView.findViewById(R.id.subscribeNum);
        TextView newsNumTv = headerView.findViewById(R.id.newsNum);
        ImageRequest<Drawable> request = ImageLoader.with(this).load(channelVOs.getHeadPath());
        request.circleCrop();
        request.into(channelLogo);
        channelNameTv.getPaint().setFakeBoldText(true);
        channelNameTv.setText(channelVOs.getName());
        channelDescTv.setText(channelVOs.getDescription());
        subscribeNumTv.setText(getString(R.string.subscribe_num, channelVOs.getSubscibers()));
        newsNumTv.setText(getString(R.string.news_num, channelVOs.getItemNum()));
        // Subscribed channels get the un-subscribe label with the focused icon and no background;
        // others get the subscribe label on the rounded primary background. The selected state
        // mirrors the flag for selector drawables.
        if (channelVOs.isDoSubscribe()) {
            cancelSubscribe.setText(getString(R.string.un_subscribe));
            cancelSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trace_focused, 0, 0, 0);
            cancelSubscribe.setBackground(null);
            cancelSubscribe.setSelected(true);
        } else {
            cancelSubscribe.setText(getString(R.string.subscribe));
            cancelSubscribe.setSelected(false);
            cancelSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trace_focus, 0, 0, 0);
            cancelSubscribe.setBackgroundResource(R.drawable.btn_color_primary_round_bg);
        }
        // Each bind replaces the previous listener. Logged-out users are sent to login; otherwise
        // the presenter toggles the subscription of the activity's channel field rather than the
        // parameter.
        cancelSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isUserEmpty()) {
                    ChannelDetailActivity.this.onNotLoggedIn();
                    return;
                }
                presenter.subscribeChannel(channel);
            }
        });
    }

    /**
     * Every load re-queries the channel so the header's subscription state and counts stay
     * current, then requests pageSize articles at the current page.
     */
    private void loadArticles() {
        //手动查询订阅状态
        presenter.queryChannel(channelNo);
        //查询文章
        presenter.queryArticles(pageSize, page, channelNo);
    }

    /**
     * Re-enables load-more, which initData turned off until the first reply, and stops both
     * spinners. The page advances only on a non-empty list: a reply with currentPage 2 and 15
     * items sets page to 3, while an empty reply leaves page alone so the next load-more asks for
     * the same page again. The adapter gets the whole PageBean and the header wrapper is refreshed
     * as a whole.
     */
    @Override
    public void showArticles(PageBean<ArticleListBean> articleListBeanPageBean) {
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        if (articleListBeanPageBean.getList().size() > 0) {
            page = articleListBeanPageBean.getCurrentPage() + 1;
        }
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        adapter.setList(articleListBeanPageBean);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void isEmpty(boolean empty) {

    }

    @Override
    public void onArticleAdmired() {

    }

    /**
     * Stores the inverse of the reply's subscribe flag, copies the item count, description,
     * subscriber count and head path as returned, and rebinds the header.
     */
    @Override
    public void onChannelSubscribed(ChannelVOs channelVOs) {
        channel.setDoSubscribe(!channelVOs.isDoSubscribe());
        channel.setItemNum(channelVOs.getItemNum());
        channel.setDescription(channelVOs.getDescription());
        channel.setSubscibers(channelVOs.getSubscibers());
        channel.setHeadPath(channelVOs.getHeadPath());
        bindChannel(channel);
    }

    /**
     * The toast is picked from the collect flag before it flips. An article with isDoCollect true
     * shows unmark_success and then becomes not collected.
     */
    @Override
    public void onCollected() {
        if (selectOperateFragment != null && selectOperateFragment.isAdded()) {
            selectOperateFragment.dismiss();
        }
        showToast(selectedArticle.isDoCollect() ? R.string.unmark_success : R.string.mark_success);
        selectedArticle.setDoCollect(!selectedArticle.isDoCollect());
    }

    /**
     * Copies the queried channel state, including the subscribe flag as returned, into the shared
     * channel object and redraws the header.
     */
    @Override
    public void showChannel(ChannelVOs channelVOs) {
        channel.setDoSubscribe(channelVOs.isDoSubscribe());
        channel.setItemNum(channelVOs.getItemNum());
        channel.setDescription(channelVOs.getDescription());
        channel.setSubscibers(channelVOs.getSubscibers());
        channel.setHeadPath(channelVOs.getHeadPath());
        bindChannel(channel);
    }

    @Override
    public void showCollectFailure(String msg) {

    }

    /**
     * Order matters here. The presenter is attached before loadArticles sends requests, load-more
     * stays off until showArticles runs, and the header is added to the wrapper before bindChannel
     * looks up its views. The layout manager and adapter are set after the first load is
     * requested.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        shareManager = ShareManager.register(this);
        shareManager.setOnShareResultCallBack(this);
        presenter.attachView(this);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setHideInfoTitle(true);
        adapter.setOnDataChangeListener(this);
        wrapperAdapter = new HeaderRecyclerViewAdapter<>(adapter);
        // Without this extra no header is created and channelNo stays null for every query.
        channel = getIntent().getParcelableExtra("channelVOs");
        if (channel != null) {
            channelNo = channel.getChanNo();
            mTitleBar.setTitle(channel.getName());
            headerView = View.inflate(this, R.layout.warpper_row_channel, null);
            headerView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wrapperAdapter.addHeaderView(headerView);
            bindChannel(channel);
        }
        loadArticles();
        mSwipeTarget.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // Change animations are turned off so that whole-list refreshes after likes or detail
        // results redraw rows without change animations.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mSwipeTarget.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mSwipeTarget.setAdapter(wrapperAdapter);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_channel_detail, null);
    }

    /**
     * Resets paging to the first page before reloading; showArticles then replaces the list and
     * stops the spinner.
     */
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        page = 1;
        loadArticles();
    }

    // Load-more callback of the swipe layout
    @Override
    public void onLoadMore() {
        // page is kept as the last showArticles left it, so this asks for the next page.
        mSwipeToLoadLayout.setLoadingMore(true);
        loadArticles();
    }

    /**
     * The adapter calls this through OnDataChangeListener to switch load-more on or off.
     */
    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    /**
     * Opens the article detail with request code 14. onActivityResult later copies the returned
     * state into selectedArticle.
     */
    @Override
    public void onItemClick(ArticleListBean articleListBean) {
        selectedArticle = articleListBean;
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("productId", articleListBean.getProductId());
        startActivityForResult(intent, 14);
    }

    @Override
    public void onChannelClick(ArticleListBean articleListBean) {
        selectedArticle = articleListBean;
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("productId", articleListBean.getProductId());
        startActivityForResult(intent, 14);
    }

    /**
     * Updates the row optimistically while the request runs. Unliking subtracts one, and a count
     * that reaches 0 shows the text label instead of a number, so 1 like becomes the label. Liking
     * adds one only when the presenter holds at least one user. The admire request is sent in
     * every case.
     */
    @Override
    public void onLikeClick(TextView likeTv, ArticleListBean articleListBean) {
        selectedArticle = articleListBean;
        presenter.admireArticle(articleListBean.getProductId());
        LikeAnimator.animate(likeTv, 0.8f, 1f, 250, true);
        if (likeTv.isSelected()) {
            long likeCount = articleListBean.getLikes() - 1;
            likeTv.setText(likeCount == 0 ? "点赞" : String.valueOf(likeCount));
            likeTv.setSelected(false);
            articleListBean.setDoLike(false);
            articleListBean.setLikes(likeCount);
        } else {
            if (presenter.getUsers().size() > 0) {
                long likeCount = articleListBean.getLikes() + 1;
                likeTv.setText(String.valueOf(likeCount));
                likeTv.setSelected(true);
                articleListBean.setDoLike(true);
                articleListBean.setLikes(likeCount);
            }
        }
    }

    /**
     * Same as onItemClick, but with toCommits set to true.
     */
    @Override
    public void onCommentClick(ArticleListBean articleListBean) {
        selectedArticle = articleListBean;
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("productId", articleListBean.getProductId());
        intent.putExtra("toCommits", true);
        startActivityForResult(intent, 14);
    }

    /**
     * Records the article and its product id for onCollect and onShare, then opens a new operate
     * menu built with the article's current collect state.
     */
    @Override
    public void onMoreClick(ArticleListBean articleListBean) {
        selectedArticle = articleListBean;
        if (selectOperateFragment != null) {
            selectOperateFragment = null;
        }
        productId = articleListBean.getProductId();
        selectOperateFragment = SelectOperateFragment.newInstance(articleListBean.isDoCollect());
        selectOperateFragment.showDialog(getSupportFragmentManager(), this);
    }

    @Override
    public void onSubscribeClick(ArticleListBean articleListBean) {

    }

    @Override
    public void onShareSuccess() {
        if (artShareFragment != null && artShareFragment.isAdded()) {
            artShareFragment.dismiss();
        }
    }

    @Override
    public void onShareError() {
        ToastUtils.show(R.string.share_fail);
    }

    @Override
    public void onShareCancel() {
        if (artShareFragment != null && artShareFragment.isAdded()) {
            artShareFragment.dismiss();
        }
    }

    /**
     * Each call creates a new share sheet. Its four callbacks map to the WEIXIN_FRIENDS,
     * WEIXIN_CIRCLE, WEIBO and QQ share types.
     */
    @Override
    public void onShare() {
        if (artShareFragment != null) {
            artShareFragment = null;
        }
        artShareFragment = ArtShareFragment.newInstance();
        artShareFragment.showDialog(getSupportFragmentManager(), new ArtShareFragment.ShareListener() {
            @Override
            public void onWxShare() {
                shareArticle(ShareManager.ShareType.WEIXIN_FRIENDS);
            }

            @Override
            public void onCoShowShare() {
                shareArticle(ShareManager.ShareType.WEIXIN_CIRCLE);
            }

            @Override
            public void onWbShare() {
                shareArticle(ShareManager.ShareType.WEIBO);
            }

            @Override
            public void onQqShare() {
                shareArticle(ShareManager.ShareType.QQ);
            }
        });
    }

    @Override
    public void onCollect() {
        presenter.collectArticle(productId);
    }

    /**
     * Opens login with request code 12 and the request extra set to true.
     */
    @Override
    public void onNotLoggedIn() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("request", true);
        startActivityForResult(loginIntent, 12);
    }

    /**
     * EventBus delivers this on the main thread. A successful WeChat event shows the success toast
     * and closes the share sheet; a failure only shows the failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEvent(WXEvent wxEvent) {
        if (wxEvent.isSuccess()) {
            ToastUtils.show(R.string.share_success);
            if (artShareFragment != null && artShareFragment.isAdded()) {
                artShareFragment.dismiss();
            }
        } else {
            ToastUtils.show(R.string.share_fail);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.onNewIntent(intent);
    }

    /**
     * Result code 1111 with a true success extra reloads from the first page. Result code 101
     * copies the collect flag, like flag, like count and comment count from the returned detail
     * bean into selectedArticle and refreshes the list. The share manager receives every result
     * afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1111) {
            if (data != null) {
                if (data.getBooleanExtra("success", false)) {
                    //刷新全部
                    page = 1;
                    loadArticles();
                }
            }
        } else if (resultCode == 101) {
            ArticleDetailBean articleDetailBean = data.getParcelableExtra("articleDetailBean");
            if (articleDetailBean != null && selectedArticle != null) {
                selectedArticle.setDoCollect(articleDetailBean.isDoCollect());
                selectedArticle.setDoLike(articleDetailBean.isDoLike());
                selectedArticle.setLikes(articleDetailBean.getLikes());
                selectedArticle.setCmtNum(articleDetailBean.getCmtNum());
                wrapperAdapter.notifyDataSetChanged();
            }
        }
        shareManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When a channel was shown, returns result code 11 with its final subscribed flag so the
     * caller can update its own state.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if (channel != null) {
            intent.putExtra("subscribed", channel.isDoSubscribe());
            setResult(11, intent);
        }
        super.finish();
    }

    /**
     * Detaches the presenter and unregisters the share manager and the EventBus subscriber set up
     * in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        ShareManager.unRegister(this);
        EventBus.getDefault().unregister(this);
    }
}
