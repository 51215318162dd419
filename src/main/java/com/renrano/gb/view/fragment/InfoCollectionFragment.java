/*
 * Shows a paged, pull-to-refresh list of the user's collected articles and lets each row be liked,
 * opened, shared or removed. lazyLoad must run first: it registers with EventBus and ShareManager,
 * attaches the fragment to CollectionPresenter, wires the list and its callbacks, then loads page
 * one. The presenter answers through the CollectionView methods, and the adapter reports through
 * OnDataChangeListener. selectedArticle and position hold the row last acted on, so later
 * callbacks (activity result, share, removal) apply to that row. onDestroyView detaches the
 * presenter and unregisters from EventBus.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.CollectionAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.eventbus.WXEvent;
import com.renrano.gb.presenter.CollectionPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.NewsDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.WrapContentLinearLayoutManager;
import com.renrano.gb.view.widget.popup.LikeAnimator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

public class InfoCollectionFragment extends BaseFragment implements
        CollectionPresenter.CollectionView,
        OnSwipeMenuItemClickListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        SwipeMenuCreator,
        OnDataChangeListener,
        SelectOperateFragment.OperateListener,
        ShareManager.OnShareResultCallBack {
    /**
     * The three view fields are filled by InfoCollectionFragment_ViewBinding and set to null again
     * on unbind.
     */
    @BindView(R.id.swipeTarget) SwipeMenuRecyclerView mCollectionList;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView) EmptyView mEmptyView;
    /**
     * Filled by viewInjector.inject in injectComponent, so it is usable only after injection.
     */
    @Inject CollectionPresenter presenter;
    @Inject CollectionAdapter adapter;
    /**
     * Next page to request; starts at 1, goes back to 1 on refresh, and is advanced only by
     * showCollections.
     */
    private int page = 1;
    private int pageSize = 25;
    /**
     * Adapter index of the row last opened, given the more action or swiped; onCollectionRemoved
     * removes the row at this index.
     */
    private int position;
    private ArtShareFragment artShareFragment;
    private SelectOperateFragment selectOperateFragment;
    /**
     * Set by the row callbacks; shareArticle and onCollect read it without a null check, so a row
     * must be chosen first.
     */
    private ArticleListBean selectedArticle;
    private ShareManager shareManager;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_info_collection, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    protected void initTitle(String title) {
        this.title = ResourceUtils.getString2(R.string.info);
    }

    @Override
    protected void lazyLoad() {
        EventBus.getDefault().register(this);
        shareManager = ShareManager.register(activity);
        shareManager.setOnShareResultCallBack(this);
        // The view is attached before loadFirstPage, so the first result has a view to reach.
        presenter.attachView(this);
        // Load-more stays off until a page arrives; showCollections turns it on.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mCollectionList.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        mCollectionList.setSwipeMenuItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        adapter.setOnItemClickListener(new CollectionAdapter.OnItemClickListener() {
            @Override
            public void onLikeClick(TextView tv_like, ArticleListBean bean) {
                selectedArticle = bean;
                // The request is sent before the local count changes, whether or not a user is
                // logged in.
                presenter.admireArticle(bean.getProductId());
                LikeAnimator.animate(tv_like, 0.8f, 1.0f, 250, true);
                if (tv_like.isSelected()) {
                    // Unliking always updates locally; with 1 like the count becomes 0 and the
                    // label text is shown instead of "0".
                    long likeNum = bean.getLikes() - 1;
                    tv_like.setText(likeNum == 0L ? "点赞" : String.valueOf(likeNum));
                    tv_like.setSelected(false);
                    bean.setDoLike(false);
                    bean.setLikes(likeNum);
                } else {
                    // only count the like when a user is logged in locally
                    if (presenter.loadLocalUsers().size() > 0) {
                        long likeNum = bean.getLikes() + 1;
                        tv_like.setText(String.valueOf(likeNum));
                        tv_like.setSelected(true);
                        bean.setDoLike(true);
                        bean.setLikes(likeNum);
                    }
                }
            }

            @Override
            public void onMoreClick(ArticleListBean articleListBean, int position) {
                selectedArticle = articleListBean;
                InfoCollectionFragment.this.position = position;
                // Each tap builds a fresh dialog that reflects the row's current collect state.
                if (selectOperateFragment != null) {
                    selectOperateFragment = null;
                }
                selectOperateFragment = SelectOperateFragment.newInstance(articleListBean.isDoCollect());
                selectOperateFragment.showDialog(getChildFragmentManager(), InfoCollectionFragment.this);
            }

            @Override
            public void onItemClick(ArticleListBean bean, int position) {
                selectedArticle = bean;
                InfoCollectionFragment.this.position = position;
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("productId", bean.getProductId());
                // onActivityResult checks only resultCode 101, not this request code.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onCommentClick(ArticleListBean bean) {
                selectedArticle = bean;
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("productId", bean.getProductId());
                intent.putExtra("toCommits", true);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onChannelClick(ArticleListBean bean) {
                String channelId = bean.getChanNo();
                // Rows without a channel id do nothing on tap.
                if (!StringUtils.isEmpty(channelId)) {
                    Intent intent = new Intent(activity, ChannelDetailActivity.class);
                    ChannelVOs channelVOs = new ChannelVOs();
                    channelVOs.setName(bean.getSourceFrom());
                    channelVOs.setChanNo(channelId);
                    channelVOs.setDescription(bean.getSourceDesc());
                    channelVOs.setHeadPath(bean.getSourceHead());
                    channelVOs.setItemNum(bean.getItems());
                    channelVOs.setSubscibers(bean.getSubscibers());
                    channelVOs.setDoSubscribe(false);
                    intent.putExtra("channelVOs", channelVOs);
                    startActivity(intent);
                }
            }

            @Override
            public void onSubscribeClick(ArticleListBean bean) {

            }
        });
        mCollectionList.setAdapter(adapter);
        initEmptyView();
        loadFirstPage();
    }

    @Override
    public void onError(String errorInfo) {
        // Both spinners stop; the error view appears only when no rows are shown, so a failed
        // load-more keeps the rows already listed.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (adapter.isEmpty()) mEmptyView.showError();
    }

    @Override
    public void isEmpty(boolean empty) {
        if (empty) mEmptyView.showEmpty();
        else {
            // In state 3 the empty view is left as it is; in any other state it is hidden.
            if (mEmptyView.getState() != 3)
                mEmptyView.hide();
        }
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page with the same page size as the first load.
        mSwipeToLoadLayout.setLoadingMore(true);
        presenter.loadCollections(pageSize, page);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // A refresh always starts again from the first page.
        page = 1;
        presenter.loadCollections(pageSize, page);
    }

    @Override
    public void showCollections(PageBean<ArticleListBean> pageBean) {
        // Load-more is enabled on every successful page; onLoadMoreEnable can switch it off again.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // A page with rows moves page past it, so a failed load-more asks for the same page again.
        if (pageBean.getList().size() > 0) {
            // For example, a response with currentPage 2 and 25 rows sets page to 3; an empty
            // response leaves page unchanged.
            page = pageBean.getCurrentPage() + 1;
        }
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdmired() {

    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        // the only menu item cancels the collection
        if (menuPosition == 0) {
            // adapterPosition indexes the adapter's list directly.
            ArticleListBean listBean = adapter.getList().get(adapterPosition);
            presenter.removeCollection(listBean.getId());
            // Saved so that onCollectionRemoved removes this row once the presenter confirms.
            this.position = adapterPosition;
        }
    }

    private void initEmptyView() {
        mEmptyView.setOnClickListener(v -> {
            int state = mEmptyView.getState();
            // tapping the empty view in state 2 reloads the list
            if (state == 2) {
                loadFirstPage();
                // Shows the loading state while the request is pending.
                mEmptyView.showLoading();
            }
        });
    }

    private void loadFirstPage() {
        // Always asks for page 1 without resetting the page field; showCollections sets that field
        // from the response.
        presenter.loadCollections(pageSize, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateMenu(SwipeMenu left, SwipeMenu right, int viewType) {
        // 80 dp converted to pixels; at a density of 2.0 this gives 160 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                getResources().getDisplayMetrics());
        // Rows whose view type is -1 get no swipe menu.
        if (viewType == -1) return;
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackgroundDrawable(R.drawable.selector_red);
        deleteItem.setText(getString(R.string.cancel_collection));
        deleteItem.setTextSize(14);
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setWidth(width);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        right.addMenuItem(deleteItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the result code returned by the detail screen; the request code is not checked.
        if (101 == resultCode) {
            if (data == null) return;
            ArticleDetailBean detailBean = data.getParcelableExtra("articleDetailBean");
            // Copies the detail screen's like, collect and comment state onto the row that opened
            // it.
            if (detailBean == null || selectedArticle == null) return;
            selectedArticle.setDoCollect(detailBean.isDoCollect());
            selectedArticle.setDoLike(detailBean.isDoLike());
            selectedArticle.setLikes(detailBean.getLikes());
            selectedArticle.setCmtNum(detailBean.getCmtNum());
            // An article uncollected on the detail screen is removed from the list by identity.
            if (!detailBean.isDoCollect()) {
                adapter.getList().remove(selectedArticle);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShare() {
        // Called from SelectOperateFragment; each call builds a new share dialog.
        if (artShareFragment != null) artShareFragment = null;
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

    private void shareArticle(ShareManager.ShareType type) {
        // The shared link is built from a string resource formatted with the product id.
        shareManager.share(type, selectedArticle.getTitle(), selectedArticle.getSummary(),
                selectedArticle.getCoverImg(), getString(R.string.news_share_prefix, selectedArticle.getProductId()));
    }

    @Override
    public void onShareError() {
        ToastUtils.show(R.string.share_fail);
    }

    @Override
    public void onShareSuccess() {
        // Closes the dialog only if it is still attached.
        if (artShareFragment != null && artShareFragment.isAdded()) artShareFragment.dismiss();
    }

    @Override
    public void onShareCancel() {
        if (artShareFragment != null && artShareFragment.isAdded()) artShareFragment.dismiss();
    }

    @Override
    public void onCollectionRemoved() {
        // Uses the index saved by the last row action; a removal confirmed after another row has
        // been touched removes that row instead.
        adapter.removeItem(position);
        Toast.makeText(activity, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollect() {
        // The collect action in the operate dialog removes the collection; onCollectionRemoved
        // then removes the row at the position saved by onMoreClick.
        presenter.removeCollection(selectedArticle.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEvent(WXEvent wxEvent) {
        if (wxEvent.isSuccess()) {
            ToastUtils.show(R.string.share_success);
            if (artShareFragment != null && artShareFragment.isAdded()) artShareFragment.dismiss();
        } else ToastUtils.show(R.string.share_fail);
    }
}
