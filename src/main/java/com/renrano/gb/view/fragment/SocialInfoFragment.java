/*
 * Shows one member's social profile from the SocialHomeBean passed in the arguments: four info
 * lines, a three-column album grid and a list of subscribed channels. lazyLoad reads the arguments
 * and attaches the presenter and adapters, then loadData sets userImages, userBean and isSelf,
 * which the tap handlers and the image picker rely on afterwards. Adding photos runs through
 * onAddImageClick, the permission grant, openGallery2 with request 1001 and then onActivityResult,
 * which builds multipart parts for presenter.uploadUserImages. The view callback showUserImages
 * then appends the returned images to the album. The presenter is detached again in onDestroy.
 */
package com.renrano.gb.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.model.adapter.MyAlbumAdapter;
import com.renrano.gb.model.adapter.SocialChannelAdapter;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.domain.member.SocialHomeBean;
import com.renrano.gb.model.domain.member.SocialHomeUserImageBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.mvp.UserImagePresenter;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.activity.BaseEasyPermitActivity;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.MyAlbumActivity;
import com.renrano.gb.view.activity.MyChannelActivity;
import com.renrano.gb.view.activity.PhotoBrowserActivity;
import com.renrano.gb.view.activity.UserInfoActivity;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.DividerDecoration;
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

public class SocialInfoFragment extends BaseFragment implements UserImagePresenter.UserImageView, MyAlbumAdapter.OnItemClickListener, SocialChannelAdapter.OnItemClickListener {
    @BindView(R.id.btnUserInfo)
    LinearLayout mBtnUserInfo;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.emotion)
    TextView mEmotion;
    @BindView(R.id.hobbyInfo)
    TextView mHobbyInfo;
    @BindView(R.id.album)
    LinearLayout mAlbum;
    @BindView(R.id.rvAlbum)
    RecyclerView mRvAlbum;
    @BindView(R.id.channel)
    LinearLayout mChannel;
    @BindView(R.id.rvChannel)
    RecyclerView mRvChannel;
    @BindView(R.id.channelEmptyView)
    EmptyView mChannelEmptyView;
    @BindView(R.id.albumTitle)
    TextView mAlbumTitle;
    @BindView(R.id.channelTitle)
    TextView mChannelTitle;

    @Inject
    UserImagePresenter presenter;
    @Inject
    MyAlbumAdapter albumAdapter;
    @Inject
    SocialChannelAdapter channelAdapter;
    /**
     * Read from the arguments and handed on to the channel list screen.
     */
    private String custNo;

    /**
     * Null until loadData runs with a profile; openGallery2, refreshAlbum and showUserImages all
     * dereference it, and the album screen receives it as it is.
     */
    private ArrayList<SocialHomeUserImageBean> userImages;
    private UserBean userBean;
    /**
     * True when the profile's owner is the signed-in member according to UserHelper; it picks the
     * titles, is passed to the album adapter and decides what the user info button opens.
     */
    private boolean isSelf;
    private SocialHomeBean socialHome;

    /**
     * selectedPaths lives as long as the fragment, so a picture chosen in an earlier pick is
     * skipped in later ones; uploadPaths is rebuilt on each picker result.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>(), uploadPaths = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_social_info, viewGroup, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * Needs a "custNo" argument and the profile as a "socialHome" argument. Adapters and listeners
     * are wired before loadData so the first refresh has somewhere to draw.
     */
    @Override
    protected void lazyLoad() {
        custNo = getArguments().getString("custNo");
        socialHome = getArguments().getParcelable("socialHome");
        albumAdapter.setLimit(true);
        bindListeners();
        setupRecyclerViews();
        loadData();
    }

    private void bindListeners() {
        presenter.attachView(this);
        albumAdapter.setOnItemClickListener(this);
        channelAdapter.setOnItemClickListener(this);
    }

    private void setupRecyclerViews() {
        mRvAlbum.setNestedScrollingEnabled(false);
        mRvAlbum.setLayoutManager(new GridLayoutManager(activity, 3));
        mRvAlbum.addItemDecoration(new SpacingDecoration(activity, 4.0F, 4.0F, true));
        mRvAlbum.setAdapter(albumAdapter);

        mRvChannel.setNestedScrollingEnabled(false);
        mRvChannel.setLayoutManager(new LinearLayoutManager(activity));
        mRvChannel.addItemDecoration(new DividerDecoration(activity, 0.0F));
        mRvChannel.setAdapter(channelAdapter);
    }

    private void openGallery2() {
        // the album holds at most 30 images, and at most 6 are picked at once
        int count = 30 - userImages.size();
        // For example 27 stored images allow 3 more, while 10 stored images allow 20, which is
        // capped to 6.
        if (count > 6) count = 6;

        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(count)
                .enableCrop(false)
                .compress(true)
                .forResult(1001);
    }

    /**
     * Appends the uploaded images to the stored list and shows a success toast; refreshAlbum then
     * rebuilds the adapter's path list from the whole list.
     */
    @Override
    public void showUserImages(List<SocialHomeUserImageBean> userImages) {
        ToastUtils.show("上传成功");
        this.userImages.addAll(userImages);
        refreshAlbum();
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of picker request 1001 is handled; the screens started here for
        // requests 1, 2 and 13 come back without effect.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                uploadPaths.clear();
                for (LocalMedia image : images) {
                    String path = image.getPath();
                    // Duplicates are judged by the original path, but a compressed image is
                    // uploaded from its compressed path; picking A (compressed to A2) together
                    // with an already sent B uploads only A2.
                    if (selectedPaths.contains(path)) continue;
                    selectedPaths.add(path);

                    if (image.isCompressed()) {
                        path = image.getCompressPath();
                    }

                    if (!uploadPaths.contains(path)) {
                        uploadPaths.add(path);
                    }
                }

                // the part name carries the file name of each multipart file
                Map<String, RequestBody> params = new HashMap<>(16);
                for (String imagePath : uploadPaths) {
                    File file = new File(imagePath);
                    // For a.jpg the key reads files"; filename="a.jpg. Keys depend only on the
                    // file name, so two paths ending in the same name give one part, and the later
                    // path wins.
                    params.put("files\"; filename=\"" + file.getName(), RequestBody.create(HttpMediaTypes.multipartMediaType, file));
                }
                // Called even when every picked image was a duplicate, and then with an empty map.
                presenter.uploadUserImages(params);

            }
        }
    }

    private void refreshAlbum() {
        ArrayList<String> images = new ArrayList<>();
        for (SocialHomeUserImageBean bean : userImages) {
            images.add(bean.getPath());
        }
        albumAdapter.setImages(images);
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * With no profile the channel list is left untouched; an empty channel list swaps the list for
     * the empty view.
     */
    private void refreshChannels() {
        if (socialHome == null) return;
        List<ChannelVOs> channels = socialHome.getChannelVOs();
        channelAdapter.setList(channels);
        channelAdapter.notifyDataSetChanged();

        if (channels.size() < 1) {
            mChannelEmptyView.showEmpty();
        } else {
            mChannelEmptyView.hide();
        }
    }

    /**
     * The host activity must be a BaseEasyPermitActivity for this cast. The gallery opens only
     * after both the camera and storage permissions are granted, and a refusal does nothing.
     */
    @Override
    public void onAddImageClick() {
        String[] permission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ((BaseEasyPermitActivity) activity).requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                openGallery2();
            }

            @Override
            public void onFailure() {
            }
        }, getString(R.string.get_photo_per), permission);
    }

    /**
     * The browser receives every path as an array plus the tapped one as the current image, so
     * position must lie inside images.
     */
    @Override
    public void onAlbumItemClick(int position, List<String> images) {
        Intent intent = new Intent(activity, PhotoBrowserActivity.class);
        String[] array = new String[images.size()];
        for (int i = 0; i < images.size(); i++) {
            array[i] = images.get(i);
        }
        intent.putExtra("imageUrls", array);
        intent.putExtra("curImageUrl", images.get(position));
        startActivity(intent);
    }

    @Override
    protected void initTitle(String bundleTitle) {
        this.title = "资料";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The progress dialog shows the uploading message, since the image upload is the only
     * presenter call made here.
     */
    @Override
    public void showLoading() {
        activity.showProgress(getString(R.string.uploading));
    }

    @Override
    public void hideLoading() {
        activity.dismissProgress();
    }

    @OnClick({R.id.btnUserInfo, R.id.album, R.id.channel})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btnUserInfo:
                intent = new Intent(activity, UserInfoActivity.class);
                intent.putExtra("isSelf", isSelf);
                if (isSelf) {
                    startActivityForResult(intent, 2);
                    return;
                }
                if (userBean == null) return;
                intent.putExtra("userBean", userBean);
                break;
            case R.id.album:
                intent = new Intent(activity, MyAlbumActivity.class);
                intent.putExtra("isSelf", isSelf);
                intent.putParcelableArrayListExtra("userImages", userImages);
                startActivityForResult(intent, 1);
                return;
            case R.id.channel:
                intent = new Intent(activity, MyChannelActivity.class);
                intent.putExtra("isSelf", isSelf);
                intent.putExtra("custNo", custNo);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    public void loadData() {
        // Without a profile nothing is drawn and the views keep their layout defaults.
        if (socialHome == null) return;
        userImages = (ArrayList<SocialHomeUserImageBean>) socialHome.getUserImgs();
        userBean = socialHome.getUser();
        // userBean must be present because its custNo is read at once; isSelf is set before the
        // adapter and the titles, which both depend on it.
        isSelf = UserHelper.isCustNo(userBean.getCustNo());

        albumAdapter.setSelf(isSelf);
        // The titles read "My album" or "Their album", and the channel title likewise "My
        // subscriptions" or "Their subscriptions".
        mAlbumTitle.setText(isSelf ? "我的相册" : "TA的相册");
        mChannelTitle.setText(isSelf ? "我的订阅" : "TA的订阅");
        showUserInfo(userBean);
        refreshAlbum();
        refreshChannels();
    }

    private void showUserInfo(UserBean userBean) {
        long birthday = userBean.getBirthday();
        // A birthday of 0 counts as unset and shows 保密 ("kept secret"); otherwise only the month
        // and day are shown, formatted as MM.dd, e.g. 03.15.
        if (birthday != 0) {
            mBirthday.setText(getString(R.string.birthday_info, DateUtils2.format(birthday, "MM.dd")));
        } else {
            mBirthday.setText(getString(R.string.birthday_info, "保密"));
        }

        mLocation.setText(getString(R.string.location_info, userBean.getLocation()));
        mEmotion.setText(getString(R.string.emotion_info, userBean.getLoveLife()));
        mHobbyInfo.setText(getString(R.string.hobby_info, userBean.getHobby()));
    }

    @Override
    public void onChannelItemClick(ChannelVOs channelVOs) {
        Intent intent = new Intent(activity, ChannelDetailActivity.class);
        intent.putExtra("channelVOs", channelVOs);
        startActivityForResult(intent, 13);
    }
}
