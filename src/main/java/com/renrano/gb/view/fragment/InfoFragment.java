/*
 * Shows the home news feed: a pull-to-refresh article list with an ad banner header, plus per-row
 * actions for liking, collecting, sharing, subscribing and opening detail screens. lazyLoad
 * attaches the fragment to ArticlePresenter and wires the widgets. The presenter then calls back
 * into showArticles, showAds, showError and the other view methods. Two page cursors move
 * independently: a pull-down ("UP") asks for refreshPage, and load-more ("DOWN") asks for
 * loadMorePage. handleListData advances whichever cursor answered. currentArticle remembers the
 * row last acted on, so collect, share and detail-screen results can be applied to it afterwards.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chenenyu.router.Router;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.mvp.ArticlePresenter;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.HomeInfoAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.eventbus.WXEvent;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.utils.SchemeUtils;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.HomeRefreshHeaderView;
import com.renrano.gb.view.widget.InfoBanner;
import com.renrano.gb.view.widget.WrapContentLinearLayoutManager;
import com.renrano.gb.view.widget.popup.LikeAnimator;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import lib.recycler.adapter.wrapper.header.HeaderRecyclerViewAdapter;

/**
 * @description : 资讯首页
 */
public class InfoFragment extends BaseFragment
        implements ArticlePresenter.ArticleView, OnRefreshListener,
        OnLoadMoreListener, InfoBanner.BannerClickListener, HomeInfoAdapter.OnItemClickListener,
        OnDataChangeListener, SelectOperateFragment.OperateListener, ShareManager.OnShareResultCallBack {

    /**
     * Page asked for by the next pull-to-refresh; after a non-empty "UP" reply it becomes the
     * returned page plus one.
     */
    private int refreshPage = 1;
    /**
     * Page asked for by loadData and onLoadMore; advanced by each non-empty "DOWN" reply and set
     * back to 1 after a successful login.
     */
    private int loadMorePage = 2;
    /**
     * Item count sent with every article request, in either direction.
     */
    private int pageSize = 25;

    @BindView(R.id.swipeTarget)
    RecyclerView mList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.swipeRefreshHeader)
    HomeRefreshHeaderView mHomeRefreshHead;

    @Inject
    ArticlePresenter presenter;
    @Inject
    HomeInfoAdapter adapter;

    /**
     * Wraps the injected adapter so the banner sits as a header above the article rows; article
     * positions in the list are offset by getHeadersCount().
     */
    private HeaderRecyclerViewAdapter headerAdapter;
    /**
     * Row last opened, commented, liked or picked via "more". It is read later by collect, share
     * and onActivityResult, and set to null when a channel is opened from its label.
     */
    private ArticleListBean currentArticle;
    private InfoBanner banner;
    private ShareManager shareManager;

    /**
     * Kept so collect and share results can dismiss the dialog that started them; each open
     * replaces it with a new instance.
     */
    private SelectOperateFragment operateFragment;
    private ArtShareFragment artShareFragment;

    public static InfoFragment newInstance() {
        Bundle args = new Bundle();
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitle(String title) {
        // The title parameter is not used; the bottom-tab label resource is always taken.
        this.title = ResourceUtils.getString2(R.string.bottom_home);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_info, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector component) {
        component.inject(this);
    }

    /**
     * Order matters here. The presenter must be attached before loadData sends requests, and
     * initRecyclerView creates the banner that handleListData and showError later dereference.
     */
    @Override
    protected void lazyLoad() {
        presenter.attachView(this);
        initEvents();
        initRecyclerView();
        initEmptyView();
        loadData();
    }

    private void initBanner() {
        banner = new InfoBanner(activity);
        int screenWidth = DensityUtils.getScreenWidth(activity);
        // The banner height keeps a 750:348 ratio to the screen width. For example, a 1080 px wide
        // screen gives 1080 * 348 / 750 = 501 px, because integer division drops the fraction.
        banner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth * 348 / 750));
        banner.setListener(this);
    }

    private void initEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only retries when the empty view reports state 2. The retry reuses
                // loadMorePage, so it asks for the same page again.
                if (mEmptyView.getState() == 2) {
                    //点击重试
                    loadData();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    private void initEvents() {
        // Load-more stays off until the first showArticles reply turns it on, so paging can't
        // start before the list has content.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Once a refresh completes, the layout waits 300 ms before retracting the header.
        mSwipeToLoadLayout.setRefreshCompleteDelayDuration(300);
        adapter.setOnItemClickListener(this);
        // Registered here and unregistered in onDestroy; onWXEvent only receives share results
        // while registered.
        EventBus.getDefault().register(this);

        shareManager = ShareManager.register(activity);
        shareManager.setOnShareResultCallBack(this);
    }

    private void initRecyclerView() {
        mList.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        headerAdapter = new HeaderRecyclerViewAdapter<>(adapter);
        initBanner();
        banner.setIndicatorGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        headerAdapter.addHeaderView(banner);
        ((SimpleItemAnimator) mList.getItemAnimator()).setSupportsChangeAnimations(false);
        mList.setAdapter(headerAdapter);
    }

    /**
     * Relies on currentArticle having been set by onMoreClick. The link text comes from a format
     * resource filled in with the article's product id.
     */
    private void shareArticle(ShareManager.ShareType shareType) {
        shareManager.share(shareType,
                currentArticle.getTitle(), currentArticle.getSummary(),
                currentArticle.getCoverImg(), getString(R.string.news_share_prefix, currentArticle.getProductId()));
    }

    /**
     * Only the cursor of the direction that answered moves, and only when the page had rows, so an
     * empty page is requested again next time. For example, a "DOWN" reply for page 3 with 25 rows
     * sets loadMorePage to 4 and leaves refreshPage alone.
     */
    private void handleListData(PageBean<ArticleListBean> data, String direction) {
        switch (direction) {
            case "UP":
                if (data.getList().size() > 0) {
                    refreshPage = data.getCurrentPage() + 1;
                }
                break;
            case "DOWN":
                if (data.getList().size() > 0) {
                    loadMorePage = data.getCurrentPage() + 1;
                }
                break;
        }
        adapter.setList(data, direction);
        // Redraws the article rows starting after the banner header.
        headerAdapter.notifyItemRangeChanged(headerAdapter.getHeadersCount(), headerAdapter.getItemCount());
        isEmpty(adapter.isEmpty());
        // Restarts the banner's auto-play after every list update.
        banner.startAutoPlay();
    }

    /**
     * Shows a notice with no cancel button. A dismiss posted on the dialog's decor view closes it
     * 1000 ms after showing.
     */
    private void showSweetAlert(@StringRes int resId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.showCancelButton(false);
        sweetAlertDialog.setContentText(getString(resId));
        sweetAlertDialog.show(); sweetAlertDialog.getWindow().getDecorView().postDelayed(sweetAlertDialog::dismiss, 1000);
    }

    /**
     * Initial and retry load: asks for loadMorePage as a "DOWN" append, together with the ads.
     */
    private void loadData() {
        presenter.loadArticles(pageSize, loadMorePage, "DOWN");
        presenter.loadAds(0);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Pull-to-refresh asks for refreshPage in the "UP" direction and reloads the ads.
        presenter.loadArticles(pageSize, refreshPage, "UP");
        presenter.loadAds(0);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        presenter.loadArticles(pageSize, loadMorePage, "DOWN");
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void showArticles(PageBean<ArticleListBean> pageBean, String direction) {
        if ("UP".equals(direction)) {
            //最新中 && 返回最新为0条
            if (pageBean.getList().size() < 1) {
                mHomeRefreshHead.setCompleteColor(ContextCompat.getColor(getContext(), R.color.wrapperColorPrimary));
                mHomeRefreshHead.setCompleteText("先别急，小编爆肝中~~");
            }
        }
        // Every reply stops both spinners and turns load-more on.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        switch (direction) {
            case "UP":
                // A non-empty "UP" reply also sets the header's completion colour back to the
                // primary text colour; the completion text set above is not reset.
                if (pageBean.getList().size() > 0) {
                    handleListData(pageBean, direction);
                    mHomeRefreshHead.setCompleteColor(ContextCompat.getColor(getContext(), R.color.wrapperTextColorPrimary));
                }
                break;
            // "DOWN" replies are handled even when empty, so isEmpty can switch to the empty
            // state.
            case "DOWN":
                handleListData(pageBean, direction);
                break;
        }
    }

    @Override
    public void showAds(ArrayList<AdBean> adBeanList) {
        //固定的横幅数据
        ArrayList<AdBean> list = new ArrayList<>();
        // Builds a one-entry banner list with linking enabled (canLink 1).
        AdBean adBean = new AdBean();
        adBean.setPictureUrl("http://assets.example/images/799383-86b36ff3820c95dfca8f645d79a3646b.jpeg");
        adBean.setCanLink(1);
        list.add(adBean);
        banner.setAdapter(list);
        banner.startAutoPlay();
    }

    @Override
    public void showChannelSubscribed(ArticleListBean info) {
        // Drops the subscribed channel's row and redraws the whole list, since every position
        // after it shifts.
        adapter.removeItem(info);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCollectError(String msg) {

    }

    @Override
    public void showCollectSuccess() {
        // The operate dialog is only dismissed while it is still attached.
        if (operateFragment != null && operateFragment.isAdded()) {
            operateFragment.dismiss();
        }
        // The message reflects the state before the toggle: an already collected article shows the
        // unmark text, and then the local flag is flipped.
        showSweetAlert(currentArticle.isDoCollect() ? R.string.unmark_success : R.string.mark_success);
        currentArticle.setDoCollect(!currentArticle.isDoCollect());
    }

    @Override
    public void showAdmireSuccess() {
        //无Toast提示
    }

    @Override
    public void showLoginRequired() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("request", true);
        // onActivityResult branches on result codes only, so this login request is handled through
        // its 1111 branch.
        startActivityForResult(intent, 12);
    }

    @Override
    public void showError(String msg) {
        // Stops both spinners. The error state appears only when there are neither rows nor banner
        // entries; otherwise the existing content stays visible.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (adapter.isEmpty() && banner.isAdListEmpty()) {
            mEmptyView.showError();
        } else {
            mEmptyView.showContent();
        }
        // The toast is skipped while the fragment is not visible.
        if (!isVisible()) {
            return;
        }
        ToastUtils.show(msg);
    }

    @Override
    public void isEmpty(boolean empty) {
        if (empty) {
            mEmptyView.showEmpty();
        } else {
            // A non-empty list shows the content unless the empty view is in state 3, which is
            // left unchanged.
            if (mEmptyView.getState() != 3) {
                mEmptyView.showContent();
            }
        }
    }

    ////////////////////////////////////////////////
    //////////     InfoBanner回调
    ///////////////////////////////////////////////
    @Override
    public void onBannerClick(AdBean bannerData) {
        String url = bannerData.getAdUrl();
        // Banners that aren't linkable (canLink other than 1) or have no URL do nothing. The rest
        // are converted by SchemeUtils to a route URL and opened through Router.
        if (bannerData.getCanLink() != 1 || StringUtils.isEmpty(url)) {
            return;
        }
        //路由
        Router.build(Uri.parse(SchemeUtils.toRouteUrl(url))).go(this);
    }

    ////////////////////////////////////////////////
    //////////     Adapter列表项点击回调
    ///////////////////////////////////////////////
    @Override
    public void onChannelClick(ArticleListBean entity) {
        String chanNo = entity.getChanNo();
        // Rows without a channel number open nothing.
        if (!StringUtils.isEmpty(chanNo)) {
            // A news row is not the channel's own row, so a subscription made there removes nothing.
            currentArticle = null;
            Intent intent = new Intent(activity, ChannelDetailActivity.class);
            ChannelVOs channel = new ChannelVOs();
            channel.setName(entity.getSourceFrom());
            channel.setChanNo(chanNo);
            channel.setDescription(entity.getSourceDesc());
            channel.setHeadPath(entity.getSourceHead());
            channel.setItemNum(entity.getItems());
            channel.setSubscibers(entity.getSubscibers());
            channel.setDoSubscribe(false);
            intent.putExtra("channelVOs", channel);
            // The channel is opened with doSubscribe false under request code 13; a result code of
            // 11 with "subscribed" set leads to a row removal in onActivityResult.
            startActivityForResult(intent, 13);
        }
    }

    @Override
    public void onSubscribeClick(ArticleListBean info) {
        // Without a logged-in user, the login screen opens instead of subscribing.
        if (presenter.isUserListEmpty()) {
            showLoginRequired();
            return;
        }
        presenter.subscribeChannel(info);
    }

    @Override
    public void onItemClick(ArticleListBean info) {
        this.currentArticle = info;
        Intent intent;
        int requestCode;
        // News rows open the article detail under request 14. Every other product code opens its
        // channel, built the same way as in onChannelClick, under request 13. currentArticle is
        // stored so onActivityResult can update or remove this row.
        if (ProductCode.NEWS.getCode().equals(info.getProductCode())) {
            intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("productId", info.getProductId());
            requestCode = 14;
        } else {
            intent = new Intent(activity, ChannelDetailActivity.class);
            ChannelVOs channel = new ChannelVOs();
            channel.setName(info.getSourceFrom());
            channel.setChanNo(info.getChanNo());
            channel.setDescription(info.getSourceDesc());
            channel.setHeadPath(info.getSourceHead());
            channel.setItemNum(info.getItems());
            channel.setSubscibers(info.getSubscibers());
            channel.setDoSubscribe(false);
            intent.putExtra("channelVOs", channel);
            requestCode = 13;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCommentClick(ArticleListBean info) {
        currentArticle = info;
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("productId", info.getProductId());
        // Same as opening a news item, but this extra asks the detail screen to start at the
        // comments.
        intent.putExtra("toCommits", true);
        startActivityForResult(intent, 14);
    }

    @Override
    public void onLikeClick(TextView view, ArticleListBean info) {
        currentArticle = info;
        // The admire request is sent on every tap; the count and selection shown are changed
        // locally without waiting for its reply.
        presenter.admireArticle(info.getProductId());
        LikeAnimator.scale(view, 0.8f, 1f, 250, true);
        // The view's selected state marks an existing like. For example, removing the only like
        // gives 0, which is shown as the text label rather than a number.
        if (view.isSelected()) {
            //之前是点赞，现在取消点赞
            long likesNum = info.getLikes() - 1;
            view.setText(likesNum == 0 ? "点赞" : String.valueOf(likesNum));
            view.setSelected(false);
            info.setDoLike(false);
            info.setLikes(likesNum);
        } else {
            //之前是没有点赞，现在开始点赞
            if (presenter.getUserList().size() > 0) {
                long likesNum = info.getLikes() + 1;
                view.setText(String.valueOf(likesNum));
                view.setSelected(true);
                info.setDoLike(true);
                info.setLikes(likesNum);
            }
        }
    }

    @Override
    public void onMoreClick(ArticleListBean info) {
        currentArticle = info;
        if (operateFragment != null) {
            operateFragment = null;
        }
        currentArticle = info;
        // Opens the operate dialog with the article's current collect state; its onShare and
        // onCollect callbacks come back to this fragment.
        operateFragment = SelectOperateFragment.newInstance(currentArticle.isDoCollect());
        operateFragment.showDialog(getChildFragmentManager(), this);
    }

    ////////////////////////////////////////////////
    //////////     底部弹出操作弹窗 回调
    ///////////////////////////////////////////////
    @Override
    public void onShare() {
        if (artShareFragment != null) {
            artShareFragment = null;
        }
        // A fresh share dialog is made on each open; each of its four buttons shares
        // currentArticle to a different ShareType.
        artShareFragment = ArtShareFragment.newInstance();
        artShareFragment.showDialog(getChildFragmentManager(), new ArtShareFragment.ShareListener() {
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
        // The result arrives in showCollectSuccess, which flips the local collect flag.
        presenter.collectArticle(currentArticle.getProductId());
    }

    ////////////////////////////////////////////////
    //////////     分享回调
    ///////////////////////////////////////////////
    @Override
    public void onShareSuccess() {
        // Success and cancel both close the share dialog if it is attached; onShareError only
        // toasts and leaves it open.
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
     * Delivered on the main thread; success closes the share dialog, while failure only shows a
     * toast.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode only; requestCode is not consulted.
        if (resultCode == 1111) {
            //登录成功
            if (data != null && data.getBooleanExtra("success", false)) {
                // After login, the load cursor goes back to 1 so the list is requested from its
                // first page. This branch returns before the redraw at the end.
                loadMorePage = 1;
                loadData();
            }
            return;
        } else if (resultCode == 11) {
            //在详情页订阅了，从列表移除
            if (data == null || !data.getBooleanExtra("subscribed", false)) {
                return;
            }
            adapter.removeItem(currentArticle);
        } else if (resultCode == 101) {
            //看完文章后继续刷新收藏、点赞数据
            if (data == null) {
                return;
            }
            // Copies the collect, like and comment figures from the detail screen onto the row
            // that opened it.
            ArticleDetailBean articleDetailBean = data.getParcelableExtra("articleDetailBean");
            if (articleDetailBean == null) {
                return;
            }
            if (currentArticle == null) {
                return;
            }
            currentArticle.setDoCollect(articleDetailBean.isDoCollect());
            currentArticle.setDoLike(articleDetailBean.isDoLike());
            currentArticle.setLikes(articleDetailBean.getLikes());
            currentArticle.setCmtNum(articleDetailBean.getCmtNum());
        } else {
            return;
        }
        // Reached only through the 11 and 101 branches; redraws the whole list because the changed
        // row's position is not tracked.
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        // The banner is only touched once the view exists, because lazyLoad builds it.
        if (isViewCreated()) {
            if (banner != null) {
                banner.startAutoPlay();
            }
        }
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        if (isViewCreated()) {
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check covers a fragment destroyed before lazyLoad registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.detachView();
    }

    @Override
    public void onPageReset() {
        // Scrolls back to the top, where the banner header sits.
        mList.scrollToPosition(0);
    }
}
