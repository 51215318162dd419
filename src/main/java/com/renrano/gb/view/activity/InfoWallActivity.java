/*
 * Shows a paged, pull-to-refresh list of articles loaded through NewsPresenter and lets the user
 * open, like, collect or share an item, or open its channel. initData wires the presenter, swipe
 * layout, list and empty view, then requests the first page. The presenter reports back through
 * showNews, showError and onCollected, and the adapter reports through isEmpty and
 * onLoadMoreEnable. pageNo holds the next page to request, and selectedArticle records the item
 * last acted on, so that collect, share and detail-page results can update it in place. Share
 * results arrive either through ShareManager callbacks or as a WXEvent posted on the EventBus,
 * which is registered in initData and unregistered in onDestroy.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.ShareManager.ShareType;
import com.renrano.gb.model.adapter.InfoAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.eventbus.WXEvent;
import com.renrano.gb.presenter.NewsPresenter;
import com.renrano.gb.view.fragment.ArtShareFragment;
import com.renrano.gb.view.fragment.SelectOperateFragment;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.WrapContentLinearLayoutManager;
import com.renrano.gb.view.widget.popup.LikeAnimator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯墙
 */

public class InfoWallActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
        InfoAdapter.OnItemClickListener, OnDataChangeListener, NewsPresenter.NewsView, SelectOperateFragment.OperateListener, ShareManager.OnShareResultCallBack {

    /**
     * The four bound views are assigned by InfoWallActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.swipeTarget)
    RecyclerView mList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * Injected through injectComponent, attached to this view in initData and detached in
     * onDestroy.
     */
    @Inject
    NewsPresenter presenter;
    /**
     * This one adapter instance gets the click and data-change listeners in setupSwipeLayout and
     * is installed on mList in setupList.
     */
    @Inject
    InfoAdapter adapter;
    /**
     * Operate dialog for the item chosen in onMoreClick; onCollected dismisses it only if it is
     * still added.
     */
    private SelectOperateFragment operateFragment;
    /**
     * Share sheet created in onShare; it is dismissed on share success, on cancel, or when a
     * successful WXEvent arrives.
     */
    private ArtShareFragment artShareFragment;
    /**
     * Registered in initData and again in onShare; onActivityResult and onNewIntent forward to it.
     */
    private ShareManager shareManager;
    /**
     * Product id captured by onMoreClick and passed to presenter.collect by onCollect.
     */
    private String productId;
    /**
     * Item last opened, liked, commented on or chosen for the menu; share, onCollected and the
     * detail result in onActivityResult all read it, so it must have been set by one of those
     * clicks first.
     */
    private ArticleListBean selectedArticle;
    /**
     * Next page to request: it starts at 1, onRefresh resets it to 1, and showNews sets it to
     * currentPage + 1 when a page has items; a reply with currentPage 3 and 25 items makes the
     * next load ask for page 4.
     */
    private int pageNo = 1;
    /**
     * Items per request, passed to every loadNews call.
     */
    private int pageSize = 25;


    /**
     * Shares the selected article's title, summary and cover image, with a link built from the
     * news_share_prefix format string and the article's product id.
     */
    private void share(ShareType shareType) {
        shareManager.share(shareType, selectedArticle.getTitle(), selectedArticle.getSummary(),
                selectedArticle.getCoverImg(), getString(R.string.news_share_prefix, selectedArticle.getProductId()));
    }

    /**
     * Shows a one-message dialog with no cancel button that closes itself: the dismiss is posted
     * to the dialog's decor view with a 1000 ms delay, so it runs on the UI thread about one
     * second after show.
     */
    private void showAlert(@StringRes int id) {
        SweetAlertDialog alert = new SweetAlertDialog(this, 0);
        alert.showCancelButton(false);
        alert.setContentText(getString(id));
        alert.show(); alert.getWindow().getDecorView().postDelayed(alert::dismiss, 1000);
    }

    /**
     * Requests the current pageNo rather than page 1, so a retry from the empty view asks for the
     * same page again.
     */
    private void loadData() {
        presenter.loadNews(pageSize, pageNo);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_wall, null);
    }

    private void setupEmptyView() {
        // Only taps while the empty view reports state 2 do anything: they request the current
        // page again and switch to the loading display. Taps in any other state are ignored.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mEmptyView.getState()) {
                    // reload on tap
                    case 2:
                        loadData();
                        mEmptyView.showLoading();
                        break;
                }
            }
        });
    }

    /**
     * Load-more starts disabled; showNews or the adapter's onLoadMoreEnable turns it on. The
     * adapter's clicks and data-change notices are routed to this activity.
     */
    private void setupSwipeLayout() {
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        adapter.setHideInfoTitle(true);
    }

    private void setupList() {
        mList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((SimpleItemAnimator) mList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setFirstDividerLarge(false);
        mList.setAdapter(adapter);
    }

    /**
     * Called from the operate dialog: re-registers ShareManager with this callback, then opens a
     * new share sheet whose four buttons each call share with a different ShareType for
     * selectedArticle.
     */
    @Override
    public void onShare() {
        if (artShareFragment != null) {
            artShareFragment = null;
        }
        shareManager = ShareManager.register(this);
        shareManager.setOnShareResultCallBack(this);
        artShareFragment = ArtShareFragment.newInstance();
        artShareFragment.showDialog(getSupportFragmentManager(), new ArtShareFragment.ShareListener() {
            @Override
            public void onWxShare() {
                share(ShareType.WEIXIN_FRIENDS);
            }

            @Override
            public void onCoShowShare() {
                share(ShareType.WEIXIN_CIRCLE);

            }

            @Override
            public void onWbShare() {
                share(ShareType.WEIBO);
            }

            @Override
            public void onQqShare() {
                share(ShareType.QQ);
            }
        });
    }

    @Override
    protected void initData() {
        shareManager = ShareManager.register(this);
        shareManager.setOnShareResultCallBack(this);
        EventBus.getDefault().register(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InfoWallActivity.this, MyChannelActivity.class));
            }
        });
        presenter.attachView(this);
        setupSwipeLayout();
        setupList();
        setupEmptyView();
        loadData();
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        } else {
            if (mEmptyView.getState() != 3) {
                mEmptyView.hide();
            }
        }
    }

    @Override
    public void onCollect() {
        presenter.collect(productId);
    }

    @Override
    public void onCollected() {
        if (operateFragment != null && operateFragment.isAdded()) {
            operateFragment.dismiss();
        }
        showAlert(selectedArticle.isDoCollect() ? R.string.unmark_success : R.string.mark_success);
        selectedArticle.setDoCollect(!selectedArticle.isDoCollect());
    }

    @Override
    public void showCollectError(String message) {

    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        presenter.loadNews(pageSize, pageNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareManager.onActivityResult(requestCode, resultCode, data);
        // the detail page returned the article's updated state
        if (resultCode == 101) {
            ArticleDetailBean articleDetailBean = data.getParcelableExtra("articleDetailBean");
            if (articleDetailBean != null && selectedArticle != null) {
                selectedArticle.setDoCollect(articleDetailBean.isDoCollect());
                selectedArticle.setDoLike(articleDetailBean.isDoLike());
                selectedArticle.setLikes(articleDetailBean.getLikes());
                selectedArticle.setCmtNum(articleDetailBean.getCmtNum());
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onChannelClick(ArticleListBean articleListBean) {
        String chanNo = articleListBean.getChanNo();
        if (!StringUtils.isEmpty((CharSequence) chanNo)) {
            Intent intent = new Intent(this, ChannelDetailActivity.class);
            ChannelVOs channelVOs = new ChannelVOs();
            channelVOs.setName(articleListBean.getSourceFrom());
            channelVOs.setChanNo(chanNo);
            channelVOs.setDescription(articleListBean.getSourceDesc());
            channelVOs.setHeadPath(articleListBean.getSourceHead());
            channelVOs.setItemNum(articleListBean.getItems());
            channelVOs.setSubscibers(articleListBean.getSubscibers());
            channelVOs.setDoSubscribe(false);
            intent.putExtra("channelVOs", channelVOs);
            startActivity(intent);
        }
    }

    @Override
    public void onCommentClick(ArticleListBean articleListBean) {
        selectedArticle = articleListBean;
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("productId", articleListBean.getProductId());
        intent.putExtra("toCommits", true);
        startActivityForResult(intent, 14);
    }

    @Override
    public void onLoginRequired() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("request", true);
        startActivityForResult(loginIntent, 12);
    }

    @Override
    public void showNews(PageBean<ArticleListBean> pageBean) {
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        if (pageBean.getList().size() > 0) {
            pageNo = pageBean.getCurrentPage() + 1;
        }
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (adapter.isEmpty()) {
            mEmptyView.showError();
        } else {
            mEmptyView.hide();
        }
        ToastUtils.show(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        ShareManager.unRegister(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(ArticleListBean articleListBean) {
        selectedArticle = articleListBean;
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("productId", articleListBean.getProductId());
        startActivityForResult(intent, 14);
    }

    @Override
    public void onLikeClick(TextView likeTv, ArticleListBean articleListBean) {
        selectedArticle = articleListBean;
        presenter.like(articleListBean.getProductId());
        LikeAnimator.animate(likeTv, .8f, 1.0f, 250, true);
        if (likeTv.isSelected()) {
            long like = articleListBean.getLikes() - 1;
            likeTv.setText(like == 0 ? "点赞" : String.valueOf(like));
            likeTv.setSelected(false);
            articleListBean.setDoLike(false);
            articleListBean.setLikes(like);
        } else {
            if (presenter.getUsers().size() > 0) {
                long like = articleListBean.getLikes() + 1;
                likeTv.setText(String.valueOf(like));
                likeTv.setSelected(true);
                articleListBean.setDoLike(true);
                articleListBean.setLikes(like);
            }
        }
    }

    @Override
    public void onLoadMoreEnable(boolean isEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(isEnable);
    }

    @Override
    public void onAdmired() {

    }

    @Override
    public void onMoreClick(ArticleListBean articleListBean) {

        selectedArticle = articleListBean;
        if (operateFragment != null) {
            operateFragment = null;
        }
        productId = articleListBean.getProductId();
        operateFragment = SelectOperateFragment.newInstance(articleListBean.isDoCollect());
        operateFragment.showDialog(getSupportFragmentManager(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.onNewIntent(intent);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        pageNo = 1;
        presenter.loadNews(pageSize, pageNo);
    }

    @Override
    public void onShareCancel() {
        if (artShareFragment != null && artShareFragment.isAdded()) {
            artShareFragment.dismiss();
        }

    }

    @Override
    public void onShareError() {
        ToastUtils.show(R.string.share_fail);
    }

    @Override
    public void onShareSuccess() {
        if (artShareFragment != null && artShareFragment.isAdded()) {
            artShareFragment.dismiss();
        }
    }


    @Override
    public void onSubscribeClick(ArticleListBean articleListBean) {

    }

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

}
