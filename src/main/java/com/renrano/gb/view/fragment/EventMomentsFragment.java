/*
 * Lists the trace posts for one productId in a RecyclerView inside a SwipeToLoadLayout. Pages of
 * pageSize are loaded through MomentPresenter, and each non-empty response advances currentPage.
 * lazyLoad reads the arguments and wires up the list, so loadTraces relies on it having run. Item,
 * comment and like clicks store the tapped TraceBean in currentTrace, which onProductAdmired and
 * onActivityResult update or remove when the presenter or a detail screen reports back. An empty
 * list turns the empty view into an entry to the record dialog, whose album choice leads through
 * the image picker to the trace publishing screen.
 */
package com.renrano.gb.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.presenter.MomentPresenter;
import com.renrano.gb.view.activity.BaseEasyPermitActivity;
import com.renrano.gb.view.activity.EventActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.PhotoBrowserActivity;
import com.renrano.gb.view.activity.PublishTraceActivity;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.activity.TraceDetailActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.popup.LikeAnimator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventMomentsFragment extends BaseFragment
        implements OnRefreshListener,
        OnLoadMoreListener,
        MomentPresenter.MomentView,
        EventAdapter.OnItemClickListener, OnDataChangeListener, OpenRecordDialogFragment.RecordSourceListener {

    @Inject
    MomentPresenter presenter;
    @Inject
    EventAdapter adapter;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    private String productId;

    /**
     * Pages are numbered from 1. The refresh paths reset currentPage to 1, and showTraces moves it
     * past the last page received.
     */
    private int pageSize = 15;
    private int currentPage = 1;
    private String sortRule;
    /**
     * Set by the click handlers before leaving for a detail screen or liking; onProductAdmired and
     * onActivityResult act on whichever trace was stored last. currentPosition is set only by
     * onLikeClick.
     */
    private TraceBean currentTrace;
    private int currentPosition;
    private OpenRecordDialogFragment recordDialog;

    private void openCamera() {
    }

    /**
     * productId and sortRule are stored in the arguments and read back in lazyLoad; the title is
     * set directly on the fragment.
     */
    public static EventMomentsFragment newInstance(String productId, String sortRule, String title) {

        Bundle args = new Bundle();
        args.putString("productId", productId);
        args.putString("sortRule", sortRule);

        EventMomentsFragment fragment = new EventMomentsFragment();
        fragment.setTitle(title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests page currentPage with the stored filters; productId and sortRule stay null until
     * lazyLoad has read the arguments.
     */
    private void loadTraces() {
        presenter.loadMomentTraces(pageSize, currentPage, productId, sortRule);
    }

    @Override
    public void onAlbumSelected() {
        // The host is cast to BaseEasyPermitActivity, so this fragment must live in such an
        // activity. Once camera and storage permissions are granted, the picker opens for images
        // only: at most 9, uncropped and compressed, under request code 1001, which
        // onActivityResult handles.
        String[] permits = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ((BaseEasyPermitActivity) activity).requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(1001);
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.get_photo_per), permits);
    }

    @Override
    public void onShootSelected() {
        String[] permits = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ((BaseEasyPermitActivity) activity).requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                openCamera();
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.take_photo_per), permits);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_event_moments, container, false);
    }

    public void gotoLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("request", true);
        // Request code 12 routes the login result back through this fragment's onActivityResult.
        startActivityForResult(intent, 12);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    public void setRefreshEnabled(boolean enabled) {
        // The null check lets callers use this before the bound views exist.
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setRefreshEnabled(enabled);
        }
    }

    @Override
    public void hideLoading() {
        // Both the pull-to-refresh and the load-more indicators are cleared, since either one may
        // have started the request.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected void lazyLoad() {
        Bundle arguments = getArguments();
        productId = arguments.getString("productId");
        sortRule = arguments.getString("sortRule");
        presenter.attachView(this);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Load more stays off until showTraces receives a non-empty page, so an empty list cannot
        // trigger paging.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(adapter);

        loadTraces();
    }

    @Override
    public void showTraces(PageBean<TraceBean> traceBeans) {
        // A non-empty page sets currentPage to the page after the one returned (page 2 makes the
        // next request page 3) and enables load more. An empty page leaves both unchanged but is
        // still handed to the adapter.
        if (traceBeans.getList().size() > 0) {
            currentPage = traceBeans.getCurrentPage() + 1;
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        }
        adapter.setList(traceBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle(String title) {
        this.title = title;
    }

    @Override
    public void isEmpty(boolean empty) {
        // When empty, the empty view becomes a button for the record dialog, and the isAdded check
        // stops a second tap from stacking another dialog. When not empty, the view is hidden
        // unless its state is 3.
        if (empty) {
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recordDialog != null && recordDialog.isAdded()) {
                        return;
                    }
                    recordDialog = OpenRecordDialogFragment.newInstance();
                    recordDialog.showWithListener(activity.getSupportFragmentManager(), EventMomentsFragment.this);
                }
            });
            mEmptyView.showEmpty();

        } else {
            if (mEmptyView.getState() != 3) {
                mEmptyView.hide();
            }

        }
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage, which showTraces has already moved past the last page shown.
        mSwipeToLoadLayout.setLoadingMore(true);
        loadTraces();
    }

    @Override
    public void onProductAdmired() {
        // Toggles the like locally on currentTrace (liked with 10 likes becomes unliked with 9),
        // then redraws only the row at currentPosition; onLikeClick must have set both fields
        // first.
        final boolean liked = currentTrace.isDoLike();
        int likes = currentTrace.getLikes();
        if (liked) {
            likes -= 1;
        } else {
            likes += 1;
        }
        currentTrace.setLikes(likes);
        currentTrace.setDoLike(!liked);
        adapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The record dialog is dismissed whatever the result. Result code 112312 carries a detail
        // screen's outcome for currentTrace: a deleted flag removes it, and otherwise its comment
        // count, likes and like state are copied from the returned bean. For any other result
        // code, request 1001 is the picker, request 2001 is ignored, and result code 1111 with
        // success reloads from page 1.
        if (recordDialog != null && recordDialog.isAdded()) {
            recordDialog.dismiss();
        }
        if (resultCode == 112312) {
            if (data != null) {
                boolean deleted = data.getBooleanExtra("deleted", false);
                if (deleted) {
                    adapter.removeItem(currentTrace);
                } else {
                    TraceBean traceBean = data.getParcelableExtra("traceBean");
                    if (currentTrace != null && traceBean != null) {
                        currentTrace.setCmtNum(traceBean.getCmtNum());
                        currentTrace.setLikes(traceBean.getLikes());
                        currentTrace.setDoLike(traceBean.isDoLike());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            if (requestCode == 1001) {
                // 图片选择
                if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> listForWatch = new ArrayList<>();
                    List<String> listForUpload = new ArrayList<>();
                    // Duplicates are found by original path. For each new pick, the original goes
                    // to listForWatch and the compressed path, when there is one, goes to
                    // listForUpload. Picks A, A and a compressed B give watch [A, B] and upload
                    // [A, B'], where B' is B's compressed path.
                    for (LocalMedia media : selectList) {
                        String path;
                        path = media.getPath();
                        if (listForWatch.contains(path)) {
                            continue;
                        }
                        listForWatch.add(path);
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        }
                        if (!listForUpload.contains(path)) {
                            listForUpload.add(path);
                        }
                    }
                    /**
                     * 跳转到发证界面
                     */
                    Intent intent = new Intent(getContext(), PublishTraceActivity.class);
                    // Both lists are ArrayList instances, which are Serializable, so these casts
                    // hold.
                    intent.putExtra("originImages", (Serializable) listForWatch);
                    intent.putExtra("selectedImages", (Serializable) listForUpload);
                    startActivity(intent);
                }
            } else if (requestCode == 2001) {
                return;
            } else if (resultCode == 1111) {
                if (data != null) {
                    boolean success = data.getBooleanExtra("success", false);
                    if (success) {
                        currentPage = 1;
                        loadTraces();
                    }
                }
            }
        }
    }

    @Override
    public void onAvatarClick(String custNo) {
        Intent intent = new Intent(getContext(), SocialHomeActivity.class);
        intent.putExtra("custNo", custNo);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onCloverImageClick(int position, List<MediumsBean> mediumsBeans) {
        Intent intent = new Intent(getContext(), PhotoBrowserActivity.class);
        String[] urls = new String[mediumsBeans.size()];
        for (int i = 0; i < mediumsBeans.size(); i++) {
            urls[i] = mediumsBeans.get(i).getPath();
        }
        // Returning on an empty list avoids indexing urls[position]; a non-empty list still needs
        // position to be within its bounds.
        if (urls.length < 1) {
            return;
        }
        intent.putExtra("imageUrls", urls);
        intent.putExtra("curImageUrl", urls[position]);
        startActivity(intent);
    }

    @Override
    public void onCommentClick(TraceBean traceBean) {
        // Stored so that the detail screen's result, handled in onActivityResult, updates or
        // removes this item.
        currentTrace = traceBean;
        Intent intent = new Intent(getContext(), TraceDetailActivity.class);
        intent.putExtra("productId", traceBean.getProductId());
        intent.putExtra("formEvent", true);
        intent.putExtra("traceBean", traceBean);
        intent.putExtra("toComment", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onEventTagClick(TagsBean eventBean) {
        // Only a tag whose productId differs from this list's opens EventActivity. equals is
        // called on the tag's productId, so that value must be non-null.
        if (!eventBean.getProductId().equals(productId)) {
            Intent intent = new Intent(getContext(), EventActivity.class);
            intent.putExtra("tagsBean", eventBean);
            startActivity(intent);
        }
    }

    @Override
    public void onGiftClick(TraceBean traceBean) {

    }

    @Override
    public void onLikeClick(int position, View view, TraceBean traceBean) {
        // Without a local user, login opens and nothing is stored or sent.
        if (presenter.noLocalUser()) {
            gotoLogin();
            return;
        }
        currentTrace = traceBean;
        currentPosition = position;
        presenter.admireProduct(traceBean.getProductId());
        // The button is animated and its selected state flipped at once, while the count changes
        // only when onProductAdmired is called.
        LikeAnimator.playScale(view, 0.8f, 1f, 250, true);
        view.setSelected(!view.isSelected());
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        // The adapter calls this as its OnDataChangeListener to turn paging on or off.
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and shows the refresh spinner, which hideLoading clears again.
        mSwipeToLoadLayout.setRefreshing(true);
        currentPage = 1;
        loadTraces();
    }

    @Override
    public void onTraceItemClick(TraceBean traceBean) {
        currentTrace = traceBean;
        Intent intent = new Intent(getContext(), TraceDetailActivity.class);
        // Here the productId extra is converted with String.valueOf before it is put.
        intent.putExtra("productId", String.valueOf(traceBean.getProductId()));
        intent.putExtra("formEvent", true);
        intent.putExtra("traceBean", traceBean);
        startActivityForResult(intent, 1);
    }

    /**
     * Reloads from page 1 like onRefresh, but without setting the refreshing indicator.
     */
    public void refresh() {
        currentPage = 1;
        presenter.loadMomentTraces(pageSize, currentPage, productId, sortRule);
    }
}
