/*
 * Shows a paged list of TraceBean items loaded through MomentTracePresenter, with pull-to-refresh,
 * load-more, likes, image browsing and a title-bar action that opens a dialog for picking photos
 * for a new post. currentPage is shared state: refresh resets it to 1, each non-empty page
 * advances it past the page returned, and loadTraces always requests pageSize items of
 * currentPage. currentTrace and currentPosition record the item last acted on, so the admire
 * callback and activity results know which item to update. Picked gallery images are deduplicated
 * and passed to PublishTraceActivity.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.presenter.MomentTracePresenter;
import com.renrano.gb.view.fragment.OpenRecordDialogFragment;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.popup.LikeAnimator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubscribeTraceActivity extends BaseEasyPermitActivity implements MomentTracePresenter.MomentTraceView, EventAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnDataChangeListener, OpenRecordDialogFragment.RecordSourceListener {

    @Inject
    EventAdapter eventAdapter;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Inject
    MomentTracePresenter tracePresenter;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 15;
    /**
     * One-based number of the next page to request.
     */
    private int currentPage = 1;
    /**
     * Item last tapped, liked or commented on; both onProductAdmired and the 112312 result modify
     * this object in place.
     */
    private TraceBean currentTrace;
    /**
     * Set only by onLikeClick, and used to redraw just that row after the like call succeeds.
     */
    private int currentPosition;
    /**
     * Kept so a second title-bar tap does not open another dialog and so a returning result can
     * dismiss it.
     */
    private OpenRecordDialogFragment recordDialog;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_subscribe_trace, null);
    }

    private void loadTraces() {
        tracePresenter.loadViewHistory(pageSize, currentPage);
    }

    @Override
    protected void initData() {
        tracePresenter.attachView(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter.setOnItemClickListener(this);
        eventAdapter.setOnDataChangeListener(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a dialog is still attached, further taps on the right title-bar view are
                // ignored.
                if (recordDialog != null && recordDialog.isAdded()) {
                    return;
                }
                recordDialog = OpenRecordDialogFragment.newInstance();
                recordDialog.showWithListener(getSupportFragmentManager(), SubscribeTraceActivity.this);
            }
        });
        mSwipeTarget.setAdapter(eventAdapter);
        // First load uses page 1.
        loadTraces();

    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Refresh restarts paging at page 1.
        currentPage = 1;
        loadTraces();
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        // Requests currentPage, which showViewHistory has already moved past the last page loaded.
        loadTraces();
    }

    @Override
    public void onLoadMoreEnable(boolean loadMoreEnable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(loadMoreEnable);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void onLoadingDismissed() {
        // Both indicators are stopped, whichever load was running.
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showViewHistory(PageBean<TraceBean> pageBean) {
        // Returned page 2 with items sets currentPage to 3; an empty page leaves it unchanged, so
        // the next load-more asks for the same page again. The adapter receives the page either
        // way.
        if (pageBean.getList().size() > 0) {
            currentPage = pageBean.getCurrentPage() + 1;
        }
        eventAdapter.setList(pageBean);
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTraceItemClick(TraceBean traceBean) {
        // Remembered so the detail screen's result can update or remove this item.
        currentTrace = traceBean;
        Intent intent = new Intent(this, TraceDetailActivity.class);
        intent.putExtra("productId", String.valueOf(traceBean.getProductId()));
        intent.putExtra("traceBean", traceBean);
        startActivityForResult(intent, 1);
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        } else {
            // When the empty view's state is 3 it is left as it is rather than switched to
            // content.
            if (mEmptyView.getState() != 3) {
                mEmptyView.showContent();
            }
        }
    }

    @Override
    public void onLikeClick(int position, View v, TraceBean traceBean) {
        this.currentTrace = traceBean;
        currentPosition = position;
        // The heart flips and animates at once, before the server answers; the count and stored
        // like state change only in onProductAdmired.
        v.setSelected(!v.isSelected());
        LikeAnimator.animate(v, 0.8f, 1, 250, true);
        tracePresenter.admireProduct(traceBean.getProductId());
    }

    /**
     * Toggles the like state and count of the trace that was last liked.
     */
    @Override
    public void onProductAdmired() {
        // For example, a liked trace with 10 likes becomes unliked with 9; only the row at
        // currentPosition is redrawn.
        boolean doLike = currentTrace.isDoLike();
        int likes = currentTrace.getLikes();
        if (doLike) {
            likes--;
        } else {
            likes++;
        }
        currentTrace.setLikes(likes);
        currentTrace.setDoLike(!doLike);
        eventAdapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onAvatarClick(String custNo) {
        Intent intent = new Intent(this, SocialHomeActivity.class);
        intent.putExtra("custNo", custNo);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onCommentClick(TraceBean traceBean) {
        this.currentTrace = traceBean;
        Intent intent = new Intent(this, TraceDetailActivity.class);
        intent.putExtra("productId", traceBean.getProductId());
        intent.putExtra("traceBean", traceBean);
        intent.putExtra("toComment", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onGiftClick(TraceBean traceBean) {

    }

    @Override
    public void onCloverImageClick(int position, List<MediumsBean> mediumsBeans) {
        Intent intent = new Intent(this, PhotoBrowserActivity.class);
        // Paths are copied in order so position maps onto the same entry; an empty list returns
        // before anything is launched, and position must be a valid index.
        String[] imageUrls = new String[mediumsBeans.size()];
        for (int i = 0; i < mediumsBeans.size(); i++) {
            imageUrls[i] = mediumsBeans.get(i).getPath();
        }
        if (imageUrls.length < 1) {
            return;
        }
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("curImageUrl", imageUrls[position]);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result dismisses the record dialog if it is still attached, including the
        // gallery result below.
        if (recordDialog != null && recordDialog.isAdded()) {
            recordDialog.dismiss();
        }
        // Result code 112312: a "deleted" flag removes currentTrace from the adapter; otherwise
        // comment count, likes and like state are copied from the returned trace onto currentTrace
        // and the whole list is redrawn.
        if (resultCode == 112312) {
            if (data != null) {
                boolean isDeleted = data.getBooleanExtra("deleted", false);
                if (isDeleted) {
                    eventAdapter.removeItem(currentTrace);
                } else {
                    TraceBean returnTrace = data.getParcelableExtra("traceBean");
                    if (currentTrace != null && returnTrace != null) {
                        currentTrace.setCmtNum(returnTrace.getCmtNum());
                        currentTrace.setLikes(returnTrace.getLikes());
                        currentTrace.setDoLike(returnTrace.isDoLike());
                        eventAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {

                // Gallery result for request 1001, started from onAlbumSelected.
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> originImages = new ArrayList<>();
                ArrayList<String> selectedImages = new ArrayList<>();
                // Each original path is taken once and replaced by its compressed path when one
                // exists. For example, picks A, A, B give originImages [A, B] and selectedImages
                // holding their compressed paths; two originals compressing to one path would
                // leave selectedImages shorter.
                for (LocalMedia media1 : mediaList) {
                    String path = media1.getPath();
                    if (originImages.contains(path)) {
                        continue;
                    }
                    originImages.add(path);
                    if (media1.isCompressed()) {
                        path = media1.getCompressPath();
                    }
                    if (!selectedImages.contains(path)) {
                        selectedImages.add(path);
                    }
                }
                Intent intent = new Intent(this, PublishTraceActivity.class);
                intent.putExtra("originImages", originImages);
                intent.putExtra("selectedImages", selectedImages);
                startActivity(intent);

            }
        }
    }

    @Override
    public void onEventTagClick(TagsBean tagsBean) {
        Intent intent = new Intent(this, EventActivity.class);
        intent.putExtra("tagsBean", tagsBean);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super so presenter responses stop reaching this destroyed view.
        tracePresenter.detachView();
    }

    @Override
    public void onAlbumSelected() {
        // Camera and storage permissions are requested together; the gallery opens only once they
        // are granted, and a denial does nothing.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                // Images only, at most 9, no crop, compressed; the result comes back to
                // onActivityResult under request code 1001.
                PictureSelector.create(SubscribeTraceActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(1001);
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.get_photo_per), permissions);
    }

    @Override
    public void onShootSelected() {
        // Same permission pair as the album path; on success the shoot action is handed to
        // takePhoto.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                takePhoto();
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.take_photo_per), permissions);
    }

    private void takePhoto() {

    }


}
