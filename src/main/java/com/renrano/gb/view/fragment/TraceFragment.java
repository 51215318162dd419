/*
 * Shows a feed built from three stacked sections in one RecyclerView: a popularity ranking, event
 * tags and a paged list of traces, all fed by TraceRecommendPresenter. lazyLoad wires the sections
 * into a vlayout DelegateAdapter and requests the index (stars and tags); half a second later it
 * requests the first trace page. currentTrace and position remember the trace last acted on, so
 * presenter callbacks and returning activity results update that same object. page is shared by
 * refresh, load more and the result handler, and it advances only on non-empty results.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.DelegateEventInfoAdapter;
import com.renrano.gb.model.adapter.DelegatePopularityRankAdapter;
import com.renrano.gb.model.adapter.DelegateTraceEventAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.StarsBean;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.domain.product.TraceIndexBean;
import com.renrano.gb.mvp.TraceRecommendPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.view.activity.EventActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.LotsActivity;
import com.renrano.gb.view.activity.PhotoBrowserActivity;
import com.renrano.gb.view.activity.PopularityRankActivity;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.activity.TraceDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.popup.LikeAnimator;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class TraceFragment extends BaseFragment implements DelegatePopularityRankAdapter.OnItemClickListener,
        DelegateTraceEventAdapter.OnItemClickListener,
        DelegateEventInfoAdapter.OnItemClickListener,
        TraceRecommendPresenter.TraceRecommendView
        , com.aspsine.swipetoloadlayout.OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnDataChangeListener {
    @Inject
    DelegatePopularityRankAdapter popularityAdapter;
    @Inject
    DelegateTraceEventAdapter traceEventAdapter;
    @Inject
    DelegateEventInfoAdapter eventInfoAdapter;
    @Inject
    TraceRecommendPresenter presenter;
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * Next trace page to request. It is reset to 1 on refresh or on a successful result, and it is
     * advanced by showRecommend.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Set by comment, trace item and like clicks. showAdmired and onActivityResult modify this
     * object in place.
     */
    private TraceBean currentTrace;
    /**
     * Adapter position of the last liked trace, set only in onLikeClick and used by showAdmired to
     * redraw one row.
     */
    private int position;

    /**
     * Creates the fragment with an empty argument bundle; no values are passed.
     */
    public static TraceFragment newInstance() {

        Bundle args = new Bundle();

        TraceFragment fragment = new TraceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_trace, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * Each section is updated on its own. A null stars or tags list leaves that section's earlier
     * content in place instead of blanking it.
     */
    @Override
    public void showIndex(TraceIndexBean indexBean) {
        List<StarsBean> starsBeans = indexBean.getStars();
        if (starsBeans != null) {
            popularityAdapter.setList(starsBeans);
            popularityAdapter.notifyDataSetChanged();
        }
        List<TagsBean> tagsBeans = indexBean.getTags();
        if (tagsBeans != null) {
            traceEventAdapter.setList(tagsBeans);
            traceEventAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected void lazyLoad() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        presenter.attachView(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeTarget.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        mSwipeTarget.setAdapter(delegateAdapter);
        // Sections appear in the order they are added: ranking, event tags, then traces. Only the
        // trace section reports data changes and load-more state back.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        popularityAdapter.setOnItemClickListener(this);
        traceEventAdapter.setOnItemClickListener(this);
        adapters.add(popularityAdapter);
        adapters.add(traceEventAdapter);
        eventInfoAdapter.setOnItemClickListener(this);
        eventInfoAdapter.setOnDataChangeListener(this);
        adapters.add(eventInfoAdapter);
        delegateAdapter.setAdapters(adapters);
        // The index is requested at once and the first trace page 500 ms after the current time
        // through DelayUtils.
        presenter.loadIndex();
        DelayUtils.runAfterDelay(System.currentTimeMillis(), 500L, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                loadTraces();
            }
        });
    }

    /**
     * Same paging rule as elsewhere: a non-empty page with currentPage 1 sets page to 2, and an
     * empty page leaves page as it is.
     */
    @Override
    public void showRecommend(PageBean<TraceBean> traceBeanPageBean) {
        if (traceBeanPageBean.getList().size() > 0) {
            page = traceBeanPageBean.getCurrentPage() + 1;
        }
        eventInfoAdapter.setList(traceBeanPageBean);
        eventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle(String title) {

    }

    @Override
    public void isEmpty(boolean isEmpty) {

    }

    /**
     * Login opens with request code 12 and "request" true. onActivityResult here branches on
     * result codes only, not on this request code.
     */
    public void navigateToLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("request", true);
        startActivityForResult(intent, 12);
    }

    /**
     * Undoes the like state on the remembered trace instead of reading a server count. Example:
     * with likes 10 and doLike true, it sets likes to 9 and doLike to false. It needs the
     * currentTrace and position that onLikeClick set.
     */
    @Override
    public void showAdmired() {
        boolean doLike = currentTrace.isDoLike();
        int likes = currentTrace.getLikes();
        likes = doLike ? likes - 1 : likes + 1;
        currentTrace.setLikes(likes);
        currentTrace.setDoLike(!doLike);
        eventInfoAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        loadTraces();

    }

    private void loadTraces() {
        presenter.loadRecommend(pageSize, page);
    }

    /**
     * Branches only on resultCode. Every activity this fragment starts shares the same handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result carrying a deleted or updated trace
        if (resultCode == 112312) {
            if (data != null) {
                boolean isDeleted = data.getBooleanExtra("deleted", false);
                if (isDeleted) {
                    // The remembered trace is removed through List.remove, which matches by
                    // equals.
                    List<TraceBean> list = eventInfoAdapter.getList();
                    TraceBean temp = currentTrace;
                    list.remove(temp);
                } else {
                    TraceBean traceBean = data.getParcelableExtra("traceBean");
                    // Without a remembered trace or a returned one, the method returns before any
                    // refresh.
                    if (currentTrace == null || traceBean == null) {
                        return;
                    }
                    // Only the comment count, likes and like state are copied into the shown
                    // object.
                    currentTrace.setCmtNum(traceBean.getCmtNum());
                    currentTrace.setLikes(traceBean.getLikes());
                    currentTrace.setDoLike(traceBean.isDoLike());
                }
                eventInfoAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == 1111) {
            if (data != null) {
                boolean isSSuccess = data.getBooleanExtra("success", false);
                // A successful result restarts paging at page 1 and reloads only the trace list,
                // not the index.
                if (isSSuccess) {
                    page = 1;
                    loadTraces();
                }
            }
        }
    }

    @Override
    public void onPersonItemClick(String productId) {
        Intent intent = new Intent(activity, SocialHomeActivity.class);
        intent.putExtra("custNo", productId);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onMorePersonItemClick() {
        startActivity(new Intent(activity, PopularityRankActivity.class));
    }

    @Override
    public void onEventTagClick(TagsBean tagsBean) {
        Intent intent = new Intent(activity, EventActivity.class);
        intent.putExtra("tagsBean", tagsBean);
        startActivity(intent);
    }

    /**
     * LIVE opens EventActivity and LOTTERY opens LotsActivity. CROWD and any other type leave
     * intent null, so nothing starts. The switch requires a non-null type.
     */
    @Override
    public void onEventItemClick(TagsBean tagsBean) {
        String type = tagsBean.getType();
        Intent intent = null;
        switch (type) {
            case "LIVE":
                intent = new Intent(activity, EventActivity.class);
                break;
            case "CROWD":

                break;
            case "LOTTERY":
                intent = new Intent(activity, LotsActivity.class);
        }
        if (intent != null) {
            intent.putExtra("tagsBean", tagsBean);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy, not when the view is destroyed.
        presenter.detachView();
    }

    @Override
    public void onAvatarClick(String custNo) {
        Intent intent = new Intent(activity, SocialHomeActivity.class);
        intent.putExtra("custNo", custNo);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onCommentClick(TraceBean traceBean) {
        currentTrace = traceBean;
        Intent intent = new Intent(activity, TraceDetailActivity.class);
        intent.putExtra("productId", traceBean.getProductId());
        intent.putExtra("traceBean", traceBean);
        intent.putExtra("toComment", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onGiftClick(TraceBean traceBean) {
    }

    /**
     * With no local user, login opens and nothing else happens. Otherwise the trace and its
     * position are remembered for showAdmired and the admire request goes out. The tapped view
     * animates and flips its selected state at once, before the presenter replies.
     */
    @Override
    public void onLikeClick(int pos, View view, TraceBean traceBean) {
        if (presenter.hasNoLocalUser()) {
            navigateToLogin();
            return;
        }
        currentTrace = traceBean;
        position = pos;
        presenter.admire(traceBean.getProductId());
        LikeAnimator.scale(view, 0.8f, 1.0f, 250, true);
        view.setSelected(!view.isSelected());
    }

    @Override
    public void onLoadMoreEnable(boolean isMoreEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(isMoreEnable);
    }

    @Override
    public void onTraceItemClick(TraceBean traceBean) {
        currentTrace = traceBean;
        Intent intent = new Intent(activity, TraceDetailActivity.class);
        // The productId extra is sent here as a String.
        intent.putExtra("productId", String.valueOf(traceBean.getProductId()));
        intent.putExtra("traceBean", traceBean);
        startActivityForResult(intent, 1);
    }

    /**
     * A refresh reloads both the index and trace page 1.
     */
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        page = 1;
        presenter.loadIndex();
        loadTraces();
    }

    @Override
    public void onCloverImageClick(int position, List<MediumsBean> states) {
        Intent intent = new Intent(activity, PhotoBrowserActivity.class);
        // The paths keep the order of states, and the browser starts on the tapped one.
        String[] urls = new String[states.size()];
        for (int i = 0; i < states.size(); i++) {
            urls[i] = states.get(i).getPath();
        }
        intent.putExtra("imageUrls", urls);
        // position must be a valid index into states. Example: with three images and position 1,
        // curImageUrl is the second path.
        intent.putExtra("curImageUrl", urls[position]);
        startActivity(intent);
    }

    @Override
    public void onPageReset() {
        // The adapter calls this through OnDataChangeListener, and the list jumps back to its top.
        mSwipeTarget.scrollToPosition(0);
    }
}
