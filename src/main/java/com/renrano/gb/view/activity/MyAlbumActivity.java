/*
 * Shows a user's album as a three-column grid and, when the viewer owns it, lets them pick new
 * photos and upload them. A pick goes through a permission request and the picture selector to
 * onActivityResult, which turns new files into multipart parts and hands them to the presenter.
 * The showUserImages callback then appends the returned images and redraws. The images list drives
 * the grid, and refreshImages turns it into paths for the adapter after each change. On finish the
 * caller gets result 1211 with a flag telling whether the album changed.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.model.adapter.MyAlbumAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.member.SocialHomeUserImageBean;
import com.renrano.gb.presenter.SocialHomeImagePresenter;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MyAlbumActivity extends BaseEasyPermitActivity implements SocialHomeImagePresenter.SocialHomeImageView,
        MyAlbumAdapter.OnItemClickListener, OnDataChangeListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * These lists are kept for the activity's lifetime. selectedPaths holds original picker paths
     * so a file picked twice is added once. compressedPaths holds the paths actually uploaded, and
     * is refilled with only the newly picked files before each upload.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * Image beans currently in the album; starts as the "userImages" extra, or as an empty list
     * when that extra is absent.
     */
    private ArrayList<SocialHomeUserImageBean> images;
    private boolean isSelf;

    /**
     * Count received at start, left at zero when no list was passed; finish compares it with the
     * current size.
     */
    private int originalCount;
    /**
     * Set once any upload succeeds, so finish reports a change even if the count ends up equal to
     * the starting one.
     */
    private boolean changed;

    @Inject
    SocialHomeImagePresenter presenter;
    @Inject
    MyAlbumAdapter adapter;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_my_album, null);
    }

    @Override
    protected void initData() {
        images = getIntent().getParcelableArrayListExtra("userImages");
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        //是否可上传图片
        mTitleBar.setRightVisible(isSelf);
        adapter.setSelf(isSelf);
        mTitleBar.setTitle(isSelf ? R.string.my_album : R.string.other_album);
        if (images == null) {
            images = new ArrayList<>();
        } else {
            originalCount = images.size();
        }
        presenter.attachView(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);

        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                requestPermissions(new LoadCallback() {
                    @Override
                    public void onSuccess() {
                        // At most 30 images per album and 6 per pick: with 27 images maxPick is 3,
                        // and with 10 it is 20, capped to 6. The value is not raised when the
                        // album already holds 30 or more.
                        int maxPick = 30 - images.size();
                        if (maxPick > 6) maxPick = 6;
                        PictureSelector.create(MyAlbumActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxPick)
                                .enableCrop(false)
                                .compress(true)
                                .forResult(1001);
                    }

                    @Override
                    public void onFailure() {
                    }
                }, getString(R.string.get_photo_per), permissions);
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new SpacingDecoration(this, 4, 4, true));
        // The adapter receives its path list before it is attached, so the first layout already
        // shows the images.
        refreshImages();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the adapter's path list from the beans; every caller after the first still calls
     * notifyDataSetChanged to redraw.
     */
    private void refreshImages() {
        ArrayList<String> curImageList = new ArrayList<>();
        for (SocialHomeUserImageBean bean : images) {
            curImageList.add(bean.getPath());
        }
        adapter.setImages(curImageList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request 1001 is treated as a pick; other result codes go to the 1102
        // branch whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                compressedPaths.clear();
                for (LocalMedia localMedia : localMedias) {
                    String realPath = localMedia.getPath();
                    // Duplicates are judged by original path. If A was picked earlier and this
                    // round returns A and B, only B is added, and its compressed path is uploaded
                    // when the selector produced one.
                    if (!selectedPaths.contains(realPath)) {
                        selectedPaths.add(realPath);
                        if (localMedia.isCompressed()) {
                            realPath = localMedia.getCompressPath();
                        }
                        if (!compressedPaths.contains(realPath)) compressedPaths.add(realPath);
                    }
                }
                // Each key embeds a filename, so the part's header names the form field "files"
                // and carries the file name. Files with the same name overwrite each other in the
                // map, and a pick made only of duplicates uploads an empty map.
                Map<String, RequestBody> params = new HashMap<>();
                for (String realPath : compressedPaths) {
                    File file = new File(realPath);
                    params.put("files\"; filename=\"" + file.getName(), RequestBody.create(HttpMediaTypes.multipartMediaType, file));
                }
                presenter.uploadUserImages(params);
            }
        } else if (resultCode == 1102 && data != null) {
            //从相册浏览返回.
            ArrayList<SocialHomeUserImageBean> curImages = data.getParcelableArrayListExtra("images");
            // Only a change in count is detected: the returned list replaces images when the sizes
            // differ, and a list of equal size is left as is.
            if (curImages.size() != images.size()) {
                images.clear();
                images.addAll(curImages);
                refreshImages();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAddImageClick() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                int maxPick = 30 - images.size();
                if (maxPick > 6) maxPick = 6;
                PictureSelector.create(MyAlbumActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxPick)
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
    public void showUserImages(List<SocialHomeUserImageBean> images) {
        // Called with the uploaded beans; changed stays set for the rest of the activity's life.
        changed = true;
        ToastUtils.show("上传成功");
        this.images.addAll(images);
        refreshImages();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAlbumItemClick(int pos, List<String> images) {
        // Owners open AlbumBrowserActivity for a result with request 1002, passing the beans under
        // "images", the same key the 1102 branch reads. Other viewers open PhotoBrowserActivity
        // with only the URLs and no result.
        if (isSelf) {
            Intent intent = new Intent(this, AlbumBrowserActivity.class);
            // The cast requires the adapter to pass an ArrayList; any other List type throws here.
            intent.putExtra("imageUrls", (ArrayList<String>) images);
            intent.putExtra("curImageUrl", images.get(pos));
            intent.putExtra("images", this.images);
            startActivityForResult(intent, 1002);
        } else {
            Intent intent = new Intent(this, PhotoBrowserActivity.class);
            String[] curImagesArray = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                curImagesArray[i] = images.get(i);
            }
            intent.putExtra("imageUrls", curImagesArray);
            intent.putExtra("curImageUrl", images.get(pos));
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {

    }

    @Override
    public void isEmpty(boolean empty) {
        // A non-empty result hides the empty view unless its state is 3, in which case that state
        // is kept.
        if (empty) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3) {
            mEmptyView.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Covers back presses as well as explicit finish calls. Opened with 5 images and one
        // deleted, 4 differs from 5 and the flag is true; with nothing uploaded or removed it is
        // false.
        intent.putExtra("changed", originalCount != images.size() || changed);
        setResult(1211, intent);
        super.finish();
    }
}
