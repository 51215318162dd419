/*
 * Shows a paged list of traces for the customer number passed in the intent, with load-more
 * paging, likes, and links to detail, comments, images and tags. initData attaches the presenter,
 * sets up the SwipeToLoadLayout and RecyclerView, and requests the first page. The presenter
 * answers through showFansTrace, hideLoading, isEmpty and showAdmired. selectedTrace and
 * selectedPosition record the item last liked or opened, so that showAdmired and onActivityResult
 * can update it in place. The presenter is detached in onDestroy.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.mvp.FansTracePresenter;
import com.renrano.gb.mvp.FansTracePresenter.FansTraceView;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.popup.LikeAnimator;

import java.util.List;

import javax.inject.Inject;

public class UserTraceActivity extends BaseActivity
    implements FansTraceView, OnLoadMoreListener, EventAdapter.OnItemClickListener,  OnDataChangeListener {
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Inject
    FansTracePresenter presenter;

    @Inject
    EventAdapter adapter;

    private String custNo;
    /**
     * The next page to request, starting at 1. showFansTrace moves it forward and a successful
     * result code 1111 resets it.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    /**
     * Set by a like, a comment tap or an item tap, and read later by showAdmired and
     * onActivityResult. It is null until one of those taps.
     */
    private TraceBean selectedTrace;
    private int selectedPosition;

    private void loadTraces() {
        presenter.loadFansTrace(pageSize, pageIndex, custNo);
    }

    @Override
    public void hideLoading() {
        // Called after each response and turns load-more back on, whatever onLoadMoreEnable set
        // before.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void isEmpty(boolean iE) {
        if (iE) {
            mEmptyView.showEmpty();
        } else {
            // With data present, the empty view is hidden unless its state is 3; in state 3 it is
            // left as it is.
            if (mEmptyView.getState() != 3) {
                mEmptyView.hide();
            }
        }
    }

    @Override
    public void showAdmired() {
        // Toggles the like on the item that onLikeClick recorded. A liked item with 5 likes
        // becomes unliked with 4, and an unliked one with 5 becomes liked with 6.
        boolean selected = selectedTrace.isDoLike();
        int likes = selectedTrace.getLikes();
        likes = selected ? --likes : ++likes;
        selectedTrace.setLikes(likes);
        selectedTrace.setDoLike(!selected);
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void showFansTrace(PageBean<TraceBean> traceBeanPageBean) {
        if (traceBeanPageBean.getList().size() > 0) {
            // A response for currentPage 2 with items sets pageIndex to 3. An empty page leaves it
            // unchanged, so the next load-more asks for the same page again.
            pageIndex = traceBeanPageBean.getCurrentPage() + 1;
        }
        adapter.setList(traceBeanPageBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the trace detail screen
        if (resultCode == 112312) {
            if (data != null) {
                boolean deleted = data.getBooleanExtra("deleted", false);
                if (deleted) {
                    adapter.removeItem(selectedTrace);
                    return;
                }
                TraceBean traceBean = data.getParcelableExtra("traceBean");
                if (selectedTrace != null && traceBean != null) {
                    selectedTrace.setCmtNum(traceBean.getCmtNum());
                    selectedTrace.setLikes(traceBean.getLikes());
                    selectedTrace.setDoLike(traceBean.isDoLike());
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == 1111) {
            if (data != null) {
                boolean b = data.getBooleanExtra("success", false);
                if (b) {
                    // Starts paging over from the first page, which showFansTrace then hands to
                    // the adapter.
                    pageIndex = 1;
                    loadTraces();
                }
            }
        }
    }

    @Override
    public void onAvatarClick(String custNo) {

    }

    @Override
    public void onCloverImageClick(int position, List<MediumsBean> mDatum) {
        Intent intent = new Intent(this, PhotoBrowserActivity.class);
        // The paths are kept in the same order as mDatum, so position indexes both.
        String[] images = new String[mDatum.size()];
        for (int i = 0; i < mDatum.size(); i++) {
            MediumsBean mediumsBean = mDatum.get(i);
            images[i] = mediumsBean.getPath();
        }
        // An empty media list opens nothing. Otherwise the browser starts at the tapped image.
        if (images.length < 1) return;
        intent.putExtra("imageUrls", images);
        // position must lie within mDatum's range, or this index fails.
        intent.putExtra("curImageUrl", images[position]);
        startActivity(intent);
    }

    @Override
    public void onCommentClick(TraceBean trace) {
        // Recorded so the detail screen's result can update or remove this item.
        selectedTrace = trace;
        Intent intent = new Intent(this, TraceDetailActivity.class);
        intent.putExtra("productId", trace.getProductId());
        intent.putExtra("traceBean", trace);
        intent.putExtra("toComment", true);
        // Request code 1, shared with onTraceItemClick.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onEventTagClick(TagsBean tagsBean) {
        Intent intent = new Intent(this, EventActivity.class);
        intent.putExtra("tagsBean", tagsBean);
        startActivity(intent);
    }

    @Override
    public void onGiftClick(TraceBean traceBean) {

    }

    @Override
    public void onLikeClick(int position, View v, TraceBean trace) {
        // Without a local user, the login screen opens and no like is sent.
        if (presenter.hasNoLocalUser()) {
            startLoginActivity();
            return;
        }
        // Recorded before admire so that showAdmired, called when the request returns, updates
        // this item.
        selectedTrace = trace;
        selectedPosition = position;
        presenter.admire(trace.getProductId());
        // The animation and the selected state change at once on tap. The like count changes only
        // in showAdmired.
        LikeAnimator.playLike(v, .8f, 1, 250, true);
        v.setSelected(!v.isSelected());
    }

    @Override
    public void onLoadMore() {
        // Shows the loading indicator; hideLoading clears it when the response arrives.
        mSwipeToLoadLayout.setLoadingMore(true);
        loadTraces();
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onTraceItemClick(TraceBean traceBeans) {
        selectedTrace = traceBeans;
        Intent intent = new Intent(this, TraceDetailActivity.class);
        intent.putExtra("productId", String.valueOf(traceBeans.getProductId()));
        intent.putExtra("traceBean", traceBeans);
        startActivityForResult(intent, 1);
    }

    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Opens login with the "request" flag set, under request code 12.
        intent.putExtra("request", true);
        startActivityForResult(intent, 12);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_user_trace, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        // Pull-to-refresh is off, so load-more is the only gesture that fetches data.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        custNo = getIntent().getStringExtra("custNo");
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        mSwipeTarget.setAdapter(adapter);
        // The first load uses pageIndex 1.
        loadTraces();

    }
}
