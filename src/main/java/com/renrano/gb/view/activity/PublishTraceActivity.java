/*
 * Lets the user compose a moment post from either one video or a set of images, with optional
 * text, a location and one event tag, and sends it through MomentPublishPresenter. initData picks
 * the mode from the launching Intent: a "path" extra means video, otherwise image paths come from
 * the "originImages" and "selectedImages" extras. The image lists grow through picker results in
 * onActivityResult and shrink through onDeleteClick, while the location arrives later through
 * locationListener. Tapping the title bar's right view runs submitTrace, which builds the form and
 * uploads it; when the presenter returns the created trace, showMomentResult opens its detail
 * screen and closes this one.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.model.adapter.AppendPicAdapter;
import com.renrano.gb.model.domain.local.MomentFormDTO;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.MomentPublishPresenter;
import com.renrano.gb.presenter.ViewOnlyPresenter;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.utils.LocationHelper;
import com.renrano.gb.utils.UserPrefs;
import com.renrano.gb.view.fragment.UploadImageDialogFragment;
import com.renrano.gb.view.widget.EmptyControlVideo;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class PublishTraceActivity extends BaseEasyPermitActivity
        implements AppendPicAdapter.OnItemClickListener, UploadImageDialogFragment.ImageSourceListener,
        MomentPublishPresenter.MomentPublishView, ViewOnlyPresenter.ViewOnlyView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.trendContent)
    EditText mTrendContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.location)
    LinearLayout mLocation;
    @BindView(R.id.eventName)
    TextView mEventName;
    @BindView(R.id.locationText)
    TextView mLocationText;
    @BindView(R.id.event)
    LinearLayout mEvent;
    @BindView(R.id.deleteLocation)
    ImageView mDeleteLocation;
    @BindView(R.id.deleteEvent)
    ImageView mDeleteEvent;
    @BindView(R.id.videoPlayer)
    EmptyControlVideo mEmptyControlVideo;


    /**
     * Kept so onActivityResult can dismiss the source-picker dialog once the camera or gallery
     * returns.
     */
    private UploadImageDialogFragment uploadDialog;
    /**
     * Last fix accepted by locationListener; while it is still null, submitTrace sends no
     * coordinates or address.
     */
    private BDLocation currentLocation;

    /**
     * Paths that are actually uploaded, using the compressed file when the picker produced one;
     * filled only by loadSelectedImages and onActivityResult.
     */
    private ArrayList<String> selectedImages;
    /**
     * Uncompressed paths as the picker returned them, used to skip images already added;
     * onDeleteClick removes from it by the index the path has in selectedImages, so positions in
     * the two lists are expected to match.
     */
    private ArrayList<String> originImages;

    @Inject
    AppendPicAdapter pictureAdapter;
    /**
     * Deduplicated list the adapter shows; onActivityResult merges selectedImages into it and
     * onDeleteClick removes from it by adapter position.
     */
    private List<String> displayImages = new ArrayList<>();
    private LocationHelper locationHelper;
    /**
     * Set when the user deletes the location row; submitTrace checks this flag rather than the
     * row's visibility, so later fixes are still left out of the form. Nothing here clears it
     * again.
     */
    private boolean locationRemoved;
    /**
     * Set when the user deletes the event row; selectedTag itself is kept, but this flag keeps it
     * out of the form.
     */
    private boolean eventRemoved;
    /**
     * Non-null only when launched with a "path" extra; it switches the screen to video mode, and
     * onDestroy deletes that file.
     */
    private String videoPath;

    @Inject
    MomentPublishPresenter tracePresenter;
    @Inject
    ViewOnlyPresenter momentPresenter;

    /**
     * Rebuilt on every submitTrace call, so no values carry over from an earlier attempt.
     */
    private MomentFormDTO momentForm;
    private TagsBean selectedTag;

    /**
     * A missing extra becomes an empty list rather than null, and each selected path is added to
     * displayImages only if absent, so duplicate extras show once. Called once from initData,
     * which matters because each call adds another spacing decoration to the grid.
     */
    private void loadSelectedImages(Intent intent) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyControlVideo.setVisibility(View.GONE);
        originImages = intent.getStringArrayListExtra("originImages");
        if (originImages == null) {
            originImages = new ArrayList<>();
        }
        selectedImages = intent.getStringArrayListExtra("selectedImages");
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        } else {
            for (String selectedImage : selectedImages) {
                if (!displayImages.contains(selectedImage)) {
                    displayImages.add(selectedImage);
                }
            }
        }

        //init publish image list
        pictureAdapter.setEditable(true);
        // Three columns; nested scrolling is off so the grid moves with its scrolling parent
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new SpacingDecoration(this, 7, 10, true));
        pictureAdapter.setImages(displayImages);
        mRecyclerView.setAdapter(pictureAdapter);
    }

    /**
     * Hides the image grid, loops the clip and starts playing at once; a tap enters full screen,
     * or leaves it when backFromWindowFull reports the player was already full screen.
     */
    private void initVideo() {
        mEmptyControlVideo.setVisibility(View.VISIBLE);
        //循环播放
        mEmptyControlVideo.setLooping(true);
        mEmptyControlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GSYBaseVideoPlayer.backFromWindowFull(PublishTraceActivity.this)) {
                    return;
                }
                mEmptyControlVideo.startWindowFullscreen(PublishTraceActivity.this, true, true);
            }
        });
        mRecyclerView.setVisibility(View.GONE);
        mEmptyControlVideo.setUp(videoPath, false, "");
        mEmptyControlVideo.startPlayLogic();
    }

    /**
     * An empty selection only shows a toast, and nothing is sent; the progress submitTrace showed
     * is closed again.
     */
    private void uploadImages() {
        if (selectedImages.size() < 1) {
            ToastUtils.show("照片不能为空哦~");
            hideLoading();
            return;
        }

        // Type is fixed to image-and-text here because this path runs only when no video was
        // given.
        momentForm.setType("IMAGE_TEXT");
        Map<String, RequestBody> imagesRequest = new HashMap<>(selectedImages.size());
        for (String path : selectedImages) {
            File imageFile = new File(path);
            // The key carries a closing quote and a filename attribute, so when it is written as
            // the part name in the multipart header each part reads as name "files" with the
            // image's file name. Because the map is keyed by file name, two images with the same
            // name in different folders collapse into one part.
            imagesRequest.put("files\"; filename=\"" + imageFile.getName(), RequestBody.create(HttpMediaTypes.multipartMediaType, imageFile));
        }
        tracePresenter.publishMoment(ProductCode.MOMENT.getCode(), imagesRequest, momentForm);
    }

    /**
     * Progress is shown before anything else, so every path out must close it; uploadImages does
     * so itself when there is nothing to send.
     */
    private void submitTrace() {
        showProgress("");
        momentForm = new MomentFormDTO();
        momentForm.setProductCode(ProductCode.MOMENT.getCode());
        String trendContent = mTrendContent.getText().toString();
        momentForm.setContent(trendContent);
        // Location is sent only when a fix exists and the row was not deleted; longitude and
        // latitude go as strings.
        if (currentLocation != null && !locationRemoved) {
            momentForm.setLongitude(String.valueOf(currentLocation.getLongitude()));
            momentForm.setLatitude(String.valueOf(currentLocation.getLatitude()));
            momentForm.setLocation(currentLocation.getAddrStr());
        }
        // The tag goes in as a one-element list, e.g. tag id 12 becomes actIds [12].
        if (selectedTag != null && !eventRemoved) {
            ArrayList<Integer> actIds = new ArrayList<>();
            actIds.add(selectedTag.getId());
            momentForm.setActIds(actIds);
        }

        // Video mode takes priority: when videoPath is set, the image lists are not looked at.
        if (videoPath != null) {
            submitVideoTrace();
        } else {
            uploadImages();
        }
    }

    private void bindListeners() {
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's right view acts as the send button.
                submitTrace();
            }
        });

        pictureAdapter.setOnItemClickListener(this);
    }

    private void initLocation() {
        // Created before the permission check so onPause and onResume have a helper to register
        // against; onSuccess below replaces it with a fresh one.
        locationHelper = new LocationHelper(this);
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // Below API level M none of this runs, so no location is requested and the row keeps its
        // layout state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(PublishTraceActivity.this, perms)) {
                locationHelper.registerListener(locationListener);
                locationHelper.startLocation();
            } else {
                // Without permission the prompt appears only on the first visit; the flag is
                // cleared right after the request, so later visits without permission just hide
                // the location row.
                if (UserPrefs.getInstance().isFirstEnterPublish()) {
                    requestPermissions(new LoadCallback() {
                        @Override
                        public void onSuccess() {
                            locationHelper = new LocationHelper(PublishTraceActivity.this);
                            locationHelper.registerListener(locationListener);
                            locationHelper.startLocation();
                        }

                        @Override
                        public void onFailure() {

                        }
                    }, getString(R.string.get_locate_per), perms);
                    UserPrefs.getInstance().setFirstEnterPublish(false);
                } else {
                    mLocation.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Does nothing without a tag, so the row keeps its unselected look; with one, shows its name,
     * marks the row selected and reveals its delete icon.
     */
    private void refreshEvent() {
        if (selectedTag == null) return;

        mEventName.setText(selectedTag.getName());
        mEvent.setSelected(true);
        mEventName.setSelected(true);
        mDeleteEvent.setVisibility(View.VISIBLE);
    }

    private void submitVideoTrace() {

    }

    @Override
    public void onTakeFromCamera(int maxSelectNumber, boolean isRecording) {
        String[] perms = {Manifest.permission.CAMERA};
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(PublishTraceActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(8)
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(1002);
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.take_photo_per), perms);
    }

    @Override
    public void onTakeFromGallery(int maxSelectNumber, boolean isRecording) {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(PublishTraceActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNumber)
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(1001);
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.get_photo_per), perms);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(view, ev)) {
                if (KeyboardUtils.isTouchOutsideView(ev, mTrendContent)) {
                    KeyboardUtils.hideKeyboard(getApplicationContext(), view.getWindowToken());
                    view.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_publish_trend, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        tracePresenter.attachView(this);
        momentPresenter.attachView(this);

        initLocation();

        Intent intent = getIntent();
        videoPath = intent.getStringExtra("path");
        selectedTag = intent.getParcelableExtra("tagsBean");
        if (videoPath != null) {
            initVideo();
        } else {
            loadSelectedImages(intent);
        }

        bindListeners();
        refreshEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (uploadDialog != null && uploadDialog.isAdded()) {
            uploadDialog.dismiss();
        }
        if (resultCode == RESULT_OK) {
            ArrayList<LocalMedia> localMedias;
            switch (requestCode) {
                case 1001:
                    localMedias = new ArrayList<>(PictureSelector.obtainMultipleResult(data));
                    for (LocalMedia localMedia : localMedias) {
                        String path = localMedia.getPath();
                        if (originImages.contains(path)) continue;
                        originImages.add(path);
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        }
                        if (!selectedImages.contains(path))
                            selectedImages.add(path);
                    }
                    break;
                case 1002:
                    localMedias = new ArrayList<>(PictureSelector.obtainMultipleResult(data));
                    for (LocalMedia localMedia : localMedias) {
                        String path = localMedia.getPath();
                        if (originImages.contains(path)) continue;
                        originImages.add(path);
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        }
                        if (!selectedImages.contains(path))
                            selectedImages.add(path);
                    }
                    break;
            }

            // Only paths not yet shown are appended, so existing grid order stays as it was.
            for (String selectedImage : selectedImages) {
                if (!displayImages.contains(selectedImage))
                    displayImages.add(selectedImage);
            }

            pictureAdapter.notifyDataSetChanged();
        } else if (resultCode == 121124 && data != null) {
            selectedTag = data.getParcelableExtra("tagsBean");
            refreshEvent();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYBaseVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.eventName, R.id.deleteLocation, R.id.deleteEvent})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.eventName) {
            Intent intent = new Intent(this, SelectEventActivity.class);
            startActivityForResult(intent, 1);
        } else if (id == R.id.deleteLocation) {
            locationRemoved = true;
            mLocation.setVisibility(View.GONE);
        } else if (id == R.id.deleteEvent) {
            eventRemoved = true;
            mEvent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        String path = displayImages.remove(position);
        originImages.remove(selectedImages.indexOf(path));
        selectedImages.remove(path);
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoView.releaseAllVideos();

        if (!StringUtils.isEmpty(videoPath)) {
            File file = new File(videoPath);
            if (file.exists()) file.delete();
        }

        tracePresenter.detachView();
        momentPresenter.detachView();
    }

    @Override
    public void showMomentResult(TraceBean bean) {
        Intent intent = new Intent(this, TraceDetailActivity.class);
        intent.putExtra("productId", bean.getProductId());
        intent.putExtra("traceBean", bean);
        startActivity(intent);
        finish();
    }

    @Override
    public void onImageItemClick(int pos, boolean isFooter, List<String> images) {
        if (isFooter) {
            Intent intent = new Intent(this, PhotoBrowserActivity.class);
            String[] imagesArray = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                imagesArray[i] = images.get(i);
            }
            intent.putExtra("imageUrls", imagesArray);
            intent.putExtra("curImageUrl", images.get(pos));
            startActivity(intent);
        } else {
            uploadDialog = UploadImageDialogFragment.newInstanceWithCount(9 - (StringUtils.isEmpty(images) ? 0 : images.size()));
            uploadDialog.showWithListener(getSupportFragmentManager(), this);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /**
     * Null results and type 167 are ignored; any other result reveals the location row with its
     * delete icon, stores the fix and shows its address.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null && bdLocation.getLocType() != 167) {
                //有效的定位信息
                mLocation.setVisibility(View.VISIBLE);
                mDeleteLocation.setVisibility(View.VISIBLE);
                currentLocation = bdLocation;
                mLocationText.setText(bdLocation.getAddrStr());
                mLocationText.setSelected(true);
                mLocation.setSelected(true);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (locationHelper != null) {
            locationHelper.unregisterListener(locationListener);
        }
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationHelper != null) {
            locationHelper.registerListener(locationListener);
        }
        GSYVideoManager.onResume();
    }
}
