/*
 * Shows a member's fans rank as a horizontal strip above their trace feed, with titles chosen by
 * whether the custNo argument belongs to the signed-in member. lazyLoad attaches AdmirePresenter
 * and wires both adapters, which call back into the item handlers here. trace and position hold
 * the last tapped item: onLikeClick sets them before calling presenter.admire, and showAdmired
 * flips the like on that trace and redraws its row. Detail screens started for result 1 report
 * back with result code 112312, which deletes or updates the same stored trace.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.TracePopularityRankAdapter;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.mvp.AdmirePresenter;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.activity.EventActivity;
import com.renrano.gb.view.activity.FansContributeActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.PhotoBrowserActivity;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.activity.TraceDetailActivity;
import com.renrano.gb.view.activity.UserTraceActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.popup.LikeAnimator;

import java.util.List;

import javax.inject.Inject;

public class SocialTraceFragment extends BaseFragment implements TracePopularityRankAdapter.OnItemClickListener,
        EventAdapter.OnItemClickListener, AdmirePresenter.AdmireView, OnDataChangeListener {
    @BindView(2131427926)
    RecyclerView mRankRV;
    @BindView(2131428151)
    RecyclerView mTraceRV;
    @BindView(R.id.traceEmptyView)
    EmptyView mTraceEmptyView;
    @BindView(R.id.rankEmptyView)
    EmptyView mRankEmptyView;
    @BindView(R.id.rankTitle)
    TextView mRankTitle;
    @BindView(R.id.traceTitle)
    TextView mTraceTitle;

    @Inject
    EventAdapter eventAdapter;
    @Inject
    TracePopularityRankAdapter popularityAdapter;
    @Inject
    AdmirePresenter presenter;

    private String custNo;
    /**
     * The last trace that was liked, commented on or opened; showAdmired and onActivityResult
     * change this object.
     */
    private TraceBean trace;
    private boolean isSelf;
    /**
     * Adapter position of the last liked trace, which is the row showAdmired redraws.
     */
    private int position;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_social_trace, viewGroup, false);
    }

    /**
     * Called by the event adapter; data hides the empty view unless its state is 3, in which case
     * the view is left as it is.
     */
    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mTraceEmptyView.showEmpty();
        } else {
            if (mTraceEmptyView.getState() != 3) {
                mTraceEmptyView.hide();
            }
        }
    }

    public void gotoLogin() {
        Intent intent1 = new Intent(activity, LoginActivity.class);
        intent1.putExtra("request", true);
        startActivityForResult(intent1, 12);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void lazyLoad() {
        presenter.attachView(this);
        custNo = getArguments().getString("custNo");
        // isSelf compares the argument against the signed-in member, not a loaded profile.
        isSelf = UserHelper.isCustNo(custNo);

        mRankTitle.setText(getString(isSelf ? R.string.my_fans_rank : R.string.others_fans_rank));
        mTraceTitle.setText(getString(isSelf ? R.string.my_trace : R.string.others_trace));

        mRankRV.setNestedScrollingEnabled(false);
        mRankRV.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRankRV.setAdapter(popularityAdapter);
        popularityAdapter.setOnItemClickListener(this);

        mTraceRV.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) mTraceRV.getItemAnimator()).setSupportsChangeAnimations(false);
        mTraceRV.setLayoutManager(new LinearLayoutManager(activity));
        eventAdapter.setOnItemClickListener(this);
        eventAdapter.setOnDataChangeListener(this);

        mTraceRV.setAdapter(eventAdapter);
    }

    @Override
    protected void initTitle(String bundleTitle) {
        this.title = "日迹";
    }

    @Override
    public void onLoadMoreEnable(boolean moreEnable) {

    }

    /**
     * A tag tap opens the event screen for that tag.
     */
    @Override
    public void onEventTagClick(TagsBean bean) {
        Intent intent1 = new Intent(activity, EventActivity.class);
        intent1.putExtra("tagsBean", bean);
        startActivity(intent1);
    }

    @Override
    public void onLikeClick(int position, View itemView, TraceBean trace) {
        // A guest is sent to login, and nothing else changes.
        if (presenter.needLogin()) {
            gotoLogin();
            return;
        }

        // The item is stored first so the presenter's callback knows which trace and which row to
        // update.
        this.trace = trace;
        this.position = position;
        presenter.admire(trace.getProductId());

        LikeAnimator.scale(itemView, 0.8F, 1.0F, 250, true);

        // The tapped view's selected state flips at once, while the count changes only when
        // showAdmired runs.
        itemView.setSelected(!itemView.isSelected());
    }

    @Override
    public void onCommentClick(TraceBean trace) {
        this.trace = trace;
        Intent intent1 = new Intent(activity, TraceDetailActivity.class);
        intent1.putExtra("productId", trace.getProductId());
        intent1.putExtra("traceBean", trace);
        intent1.putExtra("toComment", true);
        startActivityForResult(intent1, 1);
    }

    @Override
    public void onGiftClick(TraceBean trace) {

    }

    @Override
    public void onAvatarClick(String productId) {

    }

    /**
     * Opens on the tapped image. An empty list opens nothing.
     */
    @Override
    public void onCloverImageClick(int index, List<MediumsBean> mediumsBeans) {
        Intent intent = new Intent(activity, PhotoBrowserActivity.class);
        String[] array = new String[mediumsBeans.size()];
        for (int i = 0; i < mediumsBeans.size(); i++) {
            array[i] = mediumsBeans.get(i).getPath();
        }
        if (array.length < 1) return;
        intent.putExtra("imageUrls", array);
        // index must lie within mediumsBeans.
        intent.putExtra("curImageUrl", array[index]);
        startActivity(intent);
    }

    /**
     * Flips against the stored trace's current state: doLike false with 5 likes becomes true with
     * 6, and a second call brings it back to false with 5.
     */
    @Override
    public void showAdmired() {
        boolean like = trace.isDoLike();
        int likes = trace.getLikes();
        likes = like ? likes - 1 : likes + 1;
        trace.setLikes(likes);
        trace.setDoLike(!like);
        eventAdapter.notifyItemChanged(position);
    }

    @Override
    public void onTraceItemClick(TraceBean trace) {
        this.trace = trace;
        Intent intent = new Intent(activity, TraceDetailActivity.class);
        intent.putExtra("productId", String.valueOf(trace.getProductId()));
        intent.putExtra("traceBean", trace);
        startActivityForResult(intent, 1);
    }

    /**
     * The rank's "more" entry opens the full fan contribution list for the same custNo.
     */
    @Override
    public void onMorePersonItemClick() {
        Intent intent = new Intent(activity, FansContributeActivity.class);
        intent.putExtra("custNo", custNo);
        startActivity(intent);
    }

    /**
     * A fan in the rank opens that person's social home for result 1.
     */
    @Override
    public void onPersonItemClick(String custNo) {
        Intent intent = new Intent(activity, SocialHomeActivity.class);
        intent.putExtra("custNo", custNo);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code set by the trace detail screen
        if (resultCode == 112312 && data != null) {
            // A deleted trace is removed from the adapter. Otherwise the comment count, likes and
            // like state are copied from the returned bean onto the stored trace, and the whole
            // list redraws.
            boolean isDeleted = data.getBooleanExtra("deleted", false);
            if (isDeleted) {
                eventAdapter.removeItem(trace);
            } else {
                TraceBean traceBean = data.getParcelableExtra("traceBean");
                // Both the stored trace and the returned one must exist, so a result without a
                // bean changes nothing.
                if (trace != null && traceBean != null) {
                    trace.setCmtNum(traceBean.getCmtNum());
                    trace.setLikes(traceBean.getLikes());
                    trace.setDoLike(traceBean.isDoLike());
                    eventAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @OnClick(R.id.traceTitle)
    public void onViewClicked() {
        // Tapping the trace title opens the member's full trace list.
        Intent intent = new Intent(activity, UserTraceActivity.class);
        intent.putExtra("custNo", custNo);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in lazyLoad.
        presenter.detachView();
    }
}
