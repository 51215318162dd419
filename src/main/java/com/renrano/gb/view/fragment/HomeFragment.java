/*
 * Hosts the two home tabs in a ViewPager and starts the search, login and publishing screens.
 * lazyLoad builds the trace and info pages and keeps the tab labels in step with the pager through
 * updateTabStyle. A photo tap from a logged-in user opens a record dialog, and its album or shoot
 * choice asks the host activity for permissions first. Picked images come back through
 * onActivityResult, where they are de-duplicated and handed to PublishTraceActivity. fragments
 * stays null until lazyLoad runs, and onPageReset checks for that.
 */
package com.renrano.gb.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.HomePagerAdapter;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.activity.BaseEasyPermitActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.PublishTraceActivity;
import com.renrano.gb.view.activity.SearchActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OpenRecordDialogFragment.RecordSourceListener{
  @BindView(R.id.search)
  ImageView mSearch;
  @BindView(R.id.photo)
  ImageView mPhoto;
  @BindView(R.id.viewPager)
  ViewPager mViewPager;
  @BindView(R.id.trace)
  TextView mTrace;
  @BindView(R.id.info)
  TextView mInfo;

  /**
   * Pages are held in pager order: index 0 is the trace page and index 1 is the info page. These
   * match the positions that updateTabStyle and onViewClicked use.
   */
  private List<BaseFragment> fragments;
  /**
   * Kept so that a second photo tap while the dialog is showing is ignored, and so that
   * onActivityResult can dismiss it.
   */
  private OpenRecordDialogFragment recordDialog;

  /**
   * The selected label is bold at 30sp and the other is plain at 24sp. Position 0 selects trace
   * and any other position selects info; for example, position 1 gives trace 24sp and info 30sp
   * bold.
   */
  private void updateTabStyle(int position) {
    mTrace.setSelected(position == 0);
    TextPaint tp = mTrace.getPaint();
    tp.setFakeBoldText(position == 0);
    mTrace.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 0 ? 30 : 24);
    mInfo.setSelected(position != 0);
    tp = mInfo.getPaint();
    tp.setFakeBoldText(position != 0);
    mInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 0 ? 24 : 30);
  }

  private void onCameraReady() {
  }

  @Override
  public void onAlbumSelected() {
    // The host activity must be a BaseEasyPermitActivity, or the cast below throws. The gallery
    // opens only after camera and storage permissions are granted.
    String[] permissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ((BaseEasyPermitActivity) activity)
            .requestPermissions(new LoadCallback() {
              @Override
              public void onFailure() {

              }

              @Override
              public void onSuccess() {
                // Allows up to nine images, with no cropping and with compressed copies. Request
                // code 1001 is the one that onActivityResult acts on.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(1001);
              }
            }, getString(R.string.get_photo_per), permissions);
  }

  @Override
  public void onShootSelected() {
    // Shooting also needs audio recording permission. When permission is granted, control passes
    // to onCameraReady.
    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ((BaseEasyPermitActivity) activity)
            .requestPermissions(new LoadCallback() {
              @Override
              public void onSuccess() {
                onCameraReady();
              }

              @Override
              public void onFailure() {

              }
            }, getString(R.string.take_photo_per), permissions);
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
    return inflater.inflate(R.layout.warpper_fragment_home, container, false);
  }

  /**
   * Request code 12 sends the "request" flag to LoginActivity. Its result reaches
   * onActivityResult, which for that code only dismisses an open record dialog.
   */
  public void startLogin() {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("request", true);
    startActivityForResult(intent, 12);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {

  }

  @Override
  protected void lazyLoad() {
    // The order of these two pages must match the positions used for the tab labels: trace first,
    // info second.
    fragments = new ArrayList<>();
    fragments.add(TraceFragment.newInstance());
    fragments.add(InfoFragment.newInstance());
    mViewPager.setAdapter(
        new HomePagerAdapter(getChildFragmentManager(), fragments));
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        updateTabStyle(position);
      }
    });
    // default
    updateTabStyle(0);
  }

  @Override
  protected void initTitle(String title) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any returning result, including a login result or a cancel, closes the record dialog first.
    if (recordDialog != null && recordDialog.isAdded()) {
      recordDialog.dismiss();
    }
    // Only a successful 1001 result that carries data goes on to publishing.
    if (requestCode != 1001 || resultCode != Activity.RESULT_OK || data == null) return;
    if (requestCode == 1001) {
      List<String> originImages = new ArrayList<>();
      List<String> selectedImages = new ArrayList<>();

      List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
      // originImages skips repeated original paths, and selectedImages takes the compressed path
      // when there is one. For example, picking the same file twice yields one entry in each list,
      // while one compressed pick adds its original path to originImages and its compressed path
      // to selectedImages.
      for (LocalMedia media : mediaList) {
        String path = media.getPath();
        if (originImages.contains(path)) continue;
        originImages.add(path);
        if (media.isCompressed()) path = media.getCompressPath();
        if (!selectedImages.contains(path)) {
          selectedImages.add(path);
        }
      }

      {
        // Both lists are passed to PublishTraceActivity as ArrayList<String> extras.
        Intent intent = new Intent(activity, PublishTraceActivity.class);
        intent.putExtra("originImages", (ArrayList<String>) originImages);
        intent.putExtra("selectedImages", (ArrayList<String>) selectedImages);
        startActivity(intent);
      }
    }
  }

  @OnClick({R.id.trace, R.id.info, R.id.search, R.id.photo})
  public void onViewClicked(View view) {
    // tab
    int position = -1;
    // The trace case has no break, so it falls into the info case. A trace tap sets position 0,
    // which the info case keeps; a direct info tap leaves position at -1, which becomes 1.
    switch (view.getId()) {
      // trace
      case R.id.trace:
        position = 0;
      // info
      case R.id.info:
        position = position < 0 ? 1 : position;
        mViewPager.setCurrentItem(position);
        updateTabStyle(position);
        break;
      // search
      case R.id.search:
        startActivity(new Intent(activity, SearchActivity.class));
        break;
      // upload
      case R.id.photo:
        // Uploading needs a logged-in user; otherwise login starts and no dialog opens.
        if (!UserHelper.hasLoggedInUser()) {
          startLogin();
          return;
        }
        if (recordDialog != null && recordDialog.isAdded()) return;
        recordDialog = OpenRecordDialogFragment.newInstance();
        recordDialog.showWithListener(activity.getSupportFragmentManager(), this);
        break;
    }
  }

  /**
   * Forwards the reset to whichever child page is current. It does nothing until lazyLoad has
   * built the page list.
   */
  @Override
  public void onPageReset() {
    if (fragments != null) {
      fragments.get(mViewPager.getCurrentItem()).onPageReset();
    }
  }
}
