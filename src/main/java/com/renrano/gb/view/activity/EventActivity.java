/*
 * Event detail screen for the TagsBean passed in the "tagsBean" extra. It shows the event's name
 * and description in a collapsible header and pages between two EventMomentsFragment lists,
 * hottest and latest, under a tab strip. Scrolling the app bar slides the title wrapper, toggles
 * the title bar underline and allows pull-to-refresh only when the bar is fully expanded. The
 * publish button opens a record-source dialog; its album choice asks for permissions, opens an
 * image picker and forwards the chosen paths to PublishTraceActivity. The share sheet uses
 * ShareManager, which is registered in initData, fed activity results and new intents, and
 * unregistered in onDestroy.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.FragmentListAdapter;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.utils.StatusBarUtils;
import com.renrano.gb.view.fragment.ArtShareFragment;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.EventMomentsFragment;
import com.renrano.gb.view.fragment.OpenRecordDialogFragment;
import com.renrano.gb.view.widget.TitleWrapper;
import com.renrano.gb.view.widget.indicator.PagerSlidingTabStrip;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventActivity extends BaseEasyPermitActivity
        implements ShareManager.OnShareResultCallBack, OpenRecordDialogFragment.RecordSourceListener {

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.eventTitle)
    TextView mEventTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.eventCard)
    ConstraintLayout mEventCard;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.titleWrapper)
    TitleWrapper mTitleWrapper;
    @BindView(R.id.indicatorWrapper)
    FrameLayout mIndicatorWrapper;
    @BindView(R.id.publishTrace)
    ImageView mPublishTrace;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the intent in initData; both shareTo and the picker result pass it on.
     */
    private TagsBean tagsBean;
    private ArrayList<BaseFragment> fragments;
    /**
     * Pixels the app bar must collapse before the title wrapper starts moving, equal to the card
     * height plus 8dp; it is zero until the posted layout runnable in initData runs.
     */
    private int collapseThreshold;
    /**
     * Measured tab strip height, used to decide when the title bar underline appears.
     */
    private int indicatorHeight;
    private ArtShareFragment shareFragment;
    private ShareManager shareManager;
    private OpenRecordDialogFragment recordDialog;

    private void shareTo(ShareManager.ShareType type) {
        // The share link is the news_share_prefix string formatted with the product id, and the
        // title, description and image come from the same bean.
        shareManager.share(type, tagsBean.getName(), tagsBean.getDescription(), tagsBean.getHeadPath(), getString(R.string.news_share_prefix, tagsBean.getProductId()));
    }

    private void setupAppBarListener() {
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is only allowed while the app bar is fully expanded
                Iterator<BaseFragment> iterator = fragments.iterator();
                // verticalOffset is 0 when the bar is fully expanded and negative while
                // collapsing; the casts hold because initData adds only EventMomentsFragment
                // pages.
                if (verticalOffset >= 0) {
                    while (iterator.hasNext())
                        ((EventMomentsFragment) iterator.next()).setRefreshEnabled(true);
                } else {
                    while (iterator.hasNext())
                        ((EventMomentsFragment) iterator.next()).setRefreshEnabled(false);
                }

                // Example: with collapseThreshold 300 and indicatorHeight 120, verticalOffset -350
                // gives -50, moving the wrapper up 50px with no underline. At -450 it gives -150,
                // which is not above -120, so the 2dp underline shows. Offsets above -300 leave
                // the wrapper in place with the underline shown.
                int offset = verticalOffset + collapseThreshold;
                if (offset <= 0) {
                    mTitleWrapper.setTranslationY(offset);
                    mTitleBar.setUnderLineHeight(offset > -indicatorHeight
                            ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                            getResources().getDisplayMetrics()));
                } else {
                    mTitleWrapper.setTranslationY(0);
                    mTitleBar.setUnderLineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                            getResources().getDisplayMetrics()));
                }
            }
        });
    }

    @OnClick(R.id.publishTrace)
    public void onViewClicked() {
        // Returns early while the dialog is still attached, so repeated taps do not stack a second
        // dialog.
        if (recordDialog != null && recordDialog.isAdded()) return;
        recordDialog = OpenRecordDialogFragment.newInstance();
        recordDialog.showWithListener(getSupportFragmentManager(), this);
    }

    private void showShareDialog() {
        if (shareFragment != null)
            shareFragment = null;
        // A fresh sheet is created on each open, and each of its four callbacks maps to one
        // ShareManager.ShareType.
        shareFragment = ArtShareFragment.newInstance();
        shareFragment.showDialog(getSupportFragmentManager(), new ArtShareFragment.ShareListener() {
            @Override
            public void onWxShare() {
                shareTo(ShareManager.ShareType.WEIXIN_FRIENDS);
            }

            @Override
            public void onCoShowShare() {
                shareTo(ShareManager.ShareType.WEIXIN_CIRCLE);
            }

            @Override
            public void onWbShare() {
                shareTo(ShareManager.ShareType.WEIBO);
            }

            @Override
            public void onQqShare() {
                shareTo(ShareManager.ShareType.QQ);
            }
        });
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector component) {
        component.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_event, null);
    }

    @Override
    protected void initData() {
        tagsBean = getIntent().getParcelableExtra("tagsBean");
        // shareManager is only assigned here, so shares, forwarded results and new intents all
        // rely on initData having run.
        shareManager = ShareManager.register(this);
        shareManager.setOnShareResultCallBack(this);
        setSupportActionBar(toolbar);
        if (tagsBean != null) {
            mEventTitle.setText(tagsBean.getName());
            mContent.setText(tagsBean.getDescription());
            mTitle.setText(tagsBean.getName());
        }
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        // Posting defers the margin work until after layout, when the measured heights hold real
        // sizes.
        mTitleBar.post(new Runnable() {
            @Override
            public void run() {
                // Stack the event card and the tab strip below the measured title bar
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mEventCard.getLayoutParams();
                // Card top is the title bar height plus 8dp, and the strip sits right below the
                // card. Example at 3x density: a 150px bar gives 174, and a 300px card puts the
                // strip at 474 with collapseThreshold 324.
                layoutParams.topMargin = mTitleBar.getMeasuredHeight() + DensityUtils.dp2px(8, EventActivity.this);
                int cardTopMargin = layoutParams.topMargin;
                mEventCard.setLayoutParams(layoutParams);
                layoutParams = (FrameLayout.LayoutParams) mIndicatorWrapper.getLayoutParams();
                int height = mEventCard.getMeasuredHeight();
                layoutParams.topMargin = cardTopMargin + height;
                mIndicatorWrapper.setLayoutParams(layoutParams);
                indicatorHeight = mIndicator.getMeasuredHeight();
                collapseThreshold = height + DensityUtils.dp2px(8, EventActivity.this);
            }
        });
        // Both pages query the same product id and differ only in the sort key, HOTTEST or LATEST.
        String productId = tagsBean.getProductId();
        fragments = new ArrayList<>();
        fragments.add(EventMomentsFragment.newInstance(productId, "HOTTEST", getString(R.string.hottest)));
        fragments.add(EventMomentsFragment.newInstance(productId, "LATEST", getString(R.string.newest)));
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        mIndicator.setupWithViewPager(mViewPager);
        // The listener is added after fragments is built because its callback iterates that list.
        setupAppBarListener();
    }

    @Override
    public void setupStatusBar() {
        StatusBarUtils.setStatusBarAlpha(this, 0);
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareManager sees every result, whatever the request code, before the checks below.
        shareManager.onActivityResult(requestCode, resultCode, data);
        // Result code 1111 with a true "success" extra refreshes both pages, whatever the request
        // code.
        if (resultCode == 1111) {
            if (data != null && data.getBooleanExtra("success", false))
                for (EventMomentsFragment fragment : (ArrayList<EventMomentsFragment>) (ArrayList) fragments)
                    fragment.refresh();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Request 1001 is the gallery opened in onAlbumSelected.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    ArrayList<String> originPaths = new ArrayList<>(), compressPaths = new ArrayList<>();
                    // Duplicates are dropped by original path, and each kept item uses its
                    // compressed path when compression happened. Example: picks A, A, B with B
                    // compressed to B' give origin [A, B] and selected [A, B'].
                    for (LocalMedia media : result) {
                        String path = media.getPath();
                        if (originPaths.contains(path)) continue;
                        originPaths.add(path);
                        if (media.isCompressed()) path = media.getCompressPath();
                        if (!compressPaths.contains(path)) compressPaths.add(path);
                    }
                    startActivity(new Intent(this, PublishTraceActivity.class)
                            .putExtra("tagsBean", tagsBean)
                            .putExtra("originImages", originPaths)
                            .putExtra("selectedImages", compressPaths));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ShareManager.register in initData.
        ShareManager.unRegister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // ShareManager gets every new intent, mirroring the result forwarding in onActivityResult.
        shareManager.onNewIntent(intent);
    }

    @Override
    public void onShareCancel() {
        // Both cancel and success close the share sheet if it is still attached, while an error
        // only shows a toast and leaves it open.
        if (shareFragment != null && shareFragment.isAdded())
            shareFragment.dismiss();
    }

    @Override
    public void onShareError() {
        ToastUtils.show(R.string.share_fail);
    }

    @Override
    public void onShareSuccess() {
        if (shareFragment != null && shareFragment.isAdded())
            shareFragment.dismiss();
    }

    @Override
    public void onAlbumSelected() {
        // Both permissions must be granted before the picker opens, and a refusal does nothing.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(new LoadCallback() {

            @Override
            public void onSuccess() {
                // The picker allows up to nine images with no cropping and with compression on, so
                // the results carry the compressed paths that onActivityResult prefers.
                PictureSelector.create(EventActivity.this)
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

    }
}
