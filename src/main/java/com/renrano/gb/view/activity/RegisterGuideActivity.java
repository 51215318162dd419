/*
 * Walks a user through filling in a profile after registration: the first stored user is loaded,
 * its profile fields are blanked, and the fields are shown as a column of rows. Each row tap opens
 * a picker, a dialog or an edit screen. Each choice is sent through presenter.updateUser2 as a
 * UserBean that holds only the changed field, and an avatar image is sent as a multipart part
 * through updateAvatar2. Answers arrive through the UserInfoView callbacks onUserUpdated and
 * onError. clickedView is set on each tap and tells onUserUpdated and onAddressSelected which
 * field an answer belongs to. Picked avatar images come back through onActivityResult under
 * request codes 1001 for the gallery and 1002 for the camera.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.presenter.UserInfoPresenter;
import com.renrano.gb.utils.AddressPicker;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.utils.DebugLogger;
import com.renrano.gb.view.fragment.SelectGenderFragment;
import com.renrano.gb.view.fragment.UploadImageDialogFragment;
import com.renrano.gb.view.widget.UserInfoRow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterGuideActivity extends BaseEasyPermitActivity implements UploadImageDialogFragment.ImageSourceListener,
        UserInfoPresenter.UserInfoView, SelectGenderFragment.GenderListener, AddressPicker.AddressSelectListener {
  @BindView(R.id.btnChangeHead) LinearLayout mBtnChangeHead;
  @BindView(R.id.ivAvatar) ImageView mIvAvatar;
  @BindView(R.id.btnChangeNickname) UserInfoRow mBtnChangeNickname;
  @BindView(R.id.btnChangeGender) UserInfoRow mBtnChangeGender;
  @BindView(R.id.btnSign) UserInfoRow mBtnSign;
  @BindView(R.id.btnBirthday) UserInfoRow mBtnBirthday;
  @BindView(R.id.btnLocation) UserInfoRow mBtnLocation;
  @BindView(R.id.btnEmotionStatus) UserInfoRow mBtnEmotionStatus;
  @BindView(R.id.btnHomeTown) UserInfoRow mBtnHomeTown;
  @BindView(R.id.btnHeight) UserInfoRow mBtnHeight;
  @BindView(R.id.btnHobby) UserInfoRow mBtnHobby;
  @BindView(R.id.titleBar) TitleBar mTitleBar;

  /**
   * Not assigned in this class, but initData dereferences it, so it must be set before initData
   * runs.
   */
  UserInfoPresenter presenter;
  /**
   * Row tapped last, set in onClick before any picker opens and read when an answer arrives, so a
   * later tap changes which field a pending answer is applied to.
   */
  private View clickedView;
  /**
   * Media from the last picker result; each result clears and refills it, and nothing here reads
   * it back.
   */
  private ArrayList<LocalMedia> selectedMedia;
  /**
   * Profile shown in the rows: the first stored user with its profile fields blanked by initData,
   * then changed one field at a time by onUserUpdated.
   */
  private UserBean currentUser;
  /**
   * A new instance is made on every open; the reference is kept so onActivityResult can dismiss
   * the dialog once the picker returns.
   */
  private UploadImageDialogFragment uploadDialog;
  /**
   * Date chosen last in the birthday picker; onUserUpdated fills the birthday row from this field
   * rather than from the stored user.
   */
  private Date birthday;
  /**
   * A new instance is made on every open; the reference is kept so onUserUpdated and onError can
   * dismiss the dialog.
   */
  private SelectGenderFragment genderDialog;
  /**
   * Built once and reused by both the location row and the hometown row.
   */
  private AddressPicker cityPicker;

  /**
   * Opens the edit screen for the nickname, signature or hobby, passing the first stored user and
   * the row's title; when no user is stored the tap does nothing.
   */
  private void openChangeInfo(UserInfoRow clickedView) {
    List<UserBean> localUsers = presenter.loadLocalUsers();
    if (localUsers.size() > 0) {
      UserBean userBean = localUsers.get(0);
      Intent intent = new Intent(this, ChangeInfoActivity.class);
      intent.putExtra("userBean", userBean);
      intent.putExtra("title", clickedView.getTitle());
      startActivity(intent);
    }
  }

  /**
   * Wraps the image file as the multipart form field "file", keeps the file's own name, and hands
   * the part to the presenter.
   */
  private void uploadAvatar(File avatarFile) {
    RequestBody requestBody = RequestBody.create(HttpMediaTypes.multipartMediaType, avatarFile);
    MultipartBody.Part avatarPart = MultipartBody.Part.createFormData("file", avatarFile.getName(), requestBody);
    presenter.updateAvatar2(avatarPart);
  }

  /**
   * Copies each profile field of userBean into its row and loads the avatar into the image view.
   */
  private void fillUserInfo(UserBean userBean) {
    mBtnChangeNickname.setContent(userBean.getNickname());
    // Gender is held as a numeric string: "0" shows 女, "1" shows 男, and null maps to -1 so the
    // prompt is shown.
    Integer currentGender = userBean.getGender() != null ? Integer.valueOf(userBean.getGender()) : -1;
    switch (currentGender) {
      case 0:
        mBtnChangeGender.setContent("女");
        break;
      case 1:
        mBtnChangeGender.setContent("男");
        break;
      default:
        mBtnChangeGender.setContent("请选择您的性别");
        break;
    }
    String headPath = userBean.getHeadPath();
    // The avatar is center-cropped, all four corners are rounded by the picRoundedCorners5
    // dimension, and a circle placeholder shows while the image loads.
    ImageRequest<Drawable> request = ImageLoader.with(this)
        .load(headPath);
    request.placeholder(R.drawable.image_place_holder_circle);
    request.centerCrop();
    request.transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(ResourceUtils.getDimensionPixelSize2(R.dimen.picRoundedCorners5), 0,
        jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL));
    request.into(mIvAvatar);

    long birthdayLong = userBean.getBirthday();
    // Zero marks a birthday that has not been set and shows the prompt; any other value shows only
    // the month and day, e.g. "03.14".
    if (birthdayLong != 0) {
      mBtnBirthday.setContent(DateUtils2.formatDate(birthdayLong, "MM.dd"));
    } else {
      mBtnBirthday.setContent("请选择您的出生年月");
    }

    mBtnHobby.setContent(userBean.getHobby());
    mBtnSign.setContent(userBean.getSigns());
    mBtnLocation.setContent(userBean.getLocation());
    mBtnEmotionStatus.setContent(userBean.getLoveLife());
    mBtnHomeTown.setContent(userBean.getHometown());
    mBtnHeight.setContent(userBean.getHeight());
  }

  private void showLoveLifePicker() {
    // option1 from the picker is used directly as an index into this five-entry list.
    final List<String> loveLifes = Arrays.asList("单身", "恋爱中", "已婚", "开放关系", "保密");

    com.bigkoo.pickerview.builder.OptionsPickerBuilder pvBuilder =
        new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int option1, int option2, int option3, View v) {
            String newLoveLife = loveLifes.get(option1);
            UserBean newUser = new UserBean();
            newUser.setLoveLife(newLoveLife);
            DebugLogger.debug(new Gson().toJson(newUser), new Object[0]);
            presenter.updateUser2(newUser);
          }
        });
    pvBuilder.setBgColor(ContextCompat.getColor(this, R.color.wrapperColorBackground));
    pvBuilder.setTitleBgColor(ContextCompat.getColor(this, R.color.wrapperColorBackground));
    pvBuilder.setTitleText("感情状态");

    com.bigkoo.pickerview.view.OptionsPickerView pvOptions = pvBuilder.build();

    pvOptions.setPicker(loveLifes);
    pvOptions.show();
  }


  /**
   * Each tap builds a fresh dialog, and the old reference is simply dropped.
   */
  private void showGenderDialog() {
    if (genderDialog != null) {
      genderDialog = null;
    }
    genderDialog = SelectGenderFragment.newInstance();
    genderDialog.showDialog(getSupportFragmentManager(), this);
  }


  /**
   * Heights run from 50 to 229 cm, 180 entries in all, so entry i is 50 + i.
   */
  private void showHeightPicker() {
    final List<Integer> heights = new ArrayList<>();
    for (int i = 50; i < 230; i++) {
      heights.add(i);
    }
    com.bigkoo.pickerview.builder.OptionsPickerBuilder pvBuilder =
        new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int option1, int option2, int option3, View v) {
            Integer newHeight = heights.get(option1);
            UserBean newUser = new UserBean();
            // Stored as text with the unit appended, e.g. index 126 gives "176cm".
            newUser.setHeight(newHeight + "cm");
            presenter.updateUser2(newUser);
          }
        });
    pvBuilder.setBgColor(ContextCompat.getColor(this, R.color.wrapperColorBackground));
    pvBuilder.setTitleBgColor(ContextCompat.getColor(this, R.color.wrapperColorBackground));
    pvBuilder.setLabels("cm", "", "");
    // Preselects index 126, which is 50 + 126 = 176 cm.
    pvBuilder.setSelectOptions(126);
    pvBuilder.setTitleText("身高");

    com.bigkoo.pickerview.view.OptionsPickerView pvOptions = pvBuilder.build();

    pvOptions.setPicker(heights);
    pvOptions.show();
  }

  private void showUploadDialog() {
    if (uploadDialog != null) {
      uploadDialog = null;
    }
    uploadDialog = UploadImageDialogFragment.newInstance(1, true);
    uploadDialog.showWithListener(getSupportFragmentManager(), this);
  }

  /**
   * The one picker is reused, but its listener is set again on each open; the picked address goes
   * to onAddressSelected.
   */
  private void showCityPicker() {
    if (cityPicker == null) {
      cityPicker = new AddressPicker(this);
    }
    cityPicker.setOnPickerViewSelectListener(this);
    cityPicker.show();
  }

  private void showBirthdayPicker() {
    com.bigkoo.pickerview.builder.TimePickerBuilder pvBuilder =
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View view) {
            // Kept in the field because onUserUpdated rebuilds the birthday row from it.
            birthday = date;
            UserBean newUser = new UserBean();
            newUser.setBirthday(date.getTime());
            presenter.updateUser2(newUser);
          }
        });
    // Shows only the first three of the six columns; in this picker library those are year, month
    // and day, with no time.
    pvBuilder.setType(new boolean[] {true, true, true, false, false, false});
    pvBuilder.build().show();
  }

  @Override
  public void onAddressSelected(String address) {
    // A new UserBean that carries only the one field; its name hides the currentUser field.
    UserBean currentUser = new UserBean();
    if (clickedView == null) return;
    switch (clickedView.getId()) {
      case R.id.btnLocation:
        currentUser.setLocation(address.replace("市辖区", ""));
        break;
      case R.id.btnHomeTown:
        currentUser.setHometown(address.replace("市辖区", ""));
        break;
      default:
        return;
    }
    presenter.updateUser2(currentUser);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void onUserUpdated() {
    // With no tapped row there is no field to apply the answer to.
    if (clickedView == null) return;
    // The stored user now holds the server's answer; the tapped row takes its value from it and
    // the rows are shown again.
    List<UserBean> localUsers = presenter.loadLocalUsers();
    // Falls back to currentUser when nothing is stored, so each copy below leaves its field as it
    // was.
    UserBean saved = localUsers.size() > 0 ? localUsers.get(0) : currentUser;
    switch (clickedView.getId()) {
      case R.id.btnChangeGender:
        // The gender dialog stays open until the update comes back successfully.
        if (genderDialog != null && genderDialog.isAdded()) {
          genderDialog.dismiss();
        }
        currentUser.setGender(saved.getGender());
        break;
      case R.id.btnChangeHead:
        currentUser.setHeadPath(saved.getHeadPath());
        break;
      // Nickname, signature and hobby copy nothing, so their rows show the values currentUser
      // already holds.
      case R.id.btnChangeNickname:
        break;
      case R.id.btnSign:
        break;
      case R.id.btnBirthday:
        // The birthday row is written directly with the full year, e.g. "1990.03.14", and the
        // method returns before fillUserInfo, which would show only "03.14".
        currentUser.setBirthday(birthday.getTime());
        mBtnBirthday.setContent(DateUtils2.formatDate(birthday.getTime(), "yyyy.MM.dd"));
        return;
      case R.id.btnHobby:
        break;
      case R.id.btnLocation:
        currentUser.setLocation(saved.getLocation());
        break;
      case R.id.btnEmotionStatus:
        currentUser.setLoveLife(saved.getLoveLife());
        break;
      case R.id.btnHomeTown:
        currentUser.setHometown(saved.getHometown());
        break;
      case R.id.btnHeight:
        currentUser.setHeight(saved.getHeight());
        break;
    }
    fillUserInfo(currentUser);
  }

  @Override
  public void onTakeFromCamera(int maxSize, boolean crop) {
    // Camera access is requested first, and only when it is granted does the camera open, with a
    // square crop, compression and request code 1002.
    String[] permissions = new String[] {
        Manifest.permission.CAMERA
    };
    requestPermissions(new LoadCallback() {
      @Override
      public void onSuccess() {
        PictureSelector.create(RegisterGuideActivity.this)
            .openCamera(PictureMimeType.ofImage())
            .maxSelectNum(maxSize)
            .enableCrop(true)
            .withAspectRatio(1, 1)
            .compress(true)
            .forResult(1002);
      }

      @Override
      public void onFailure() {

      }
    }, getString(R.string.take_photo_per), permissions);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  public void onMaleSelected() {
    UserBean newUser = new UserBean();
    // Male is stored as "1", which matches case 1 in fillUserInfo.
    newUser.setGender(String.valueOf(1));
    presenter.updateUser2(newUser);
  }

  @Override
  public void onTakeFromGallery(int maxSize, boolean multiSelect) {
    // Opening the gallery needs both camera and storage access; when both are granted an
    // image-only picker opens, with a square crop and compression, returning under 1001.
    String[] permissions = new String[] {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    requestPermissions(new LoadCallback() {
      @Override
      public void onSuccess() {
        PictureSelector.create(RegisterGuideActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxSize)
            .enableCrop(true)
            .withAspectRatio(1, 1)
            .compress(true)
            .forResult(1001);
      }

      @Override
      public void onFailure() {

      }
    }, getString(R.string.get_photo_per), permissions);

  }

  @Override
  public void onFemaleSelected() {
    UserBean newUser = new UserBean();
    // Female is stored as "0", which matches case 0 in fillUserInfo.
    newUser.setGender(String.valueOf(0));
    presenter.updateUser2(newUser);
  }

  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.wrapper_activity_register_guide, null);
  }

  @Override
  protected void initData() {
    // Attached first so that presenter callbacks can reach this view.
    presenter.attachView(this);
    selectedMedia = new ArrayList<>();

    // Starts from the first stored user, or from a new one when none is stored.
    List<UserBean> localUsers = presenter.loadLocalUsers();
    if (localUsers.size() > 0) {
      currentUser = localUsers.get(0);
    } else {
      currentUser = new UserBean();
    }
    // Each profile field is blanked so the rows start empty and show their prompts.
    currentUser.setHeadPath("");
    currentUser.setNickname("");
    currentUser.setGender(null);
    currentUser.setSigns(null);
    currentUser.setBirthday(0);
    currentUser.setLocation(null);
    currentUser.setLoveLife(null);
    currentUser.setHometown(null);
    currentUser.setHeight(null);
    currentUser.setHobby(null);
    fillUserInfo(currentUser);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 先关闭头像上传dialogFragment
    if (uploadDialog != null && uploadDialog.isAdded()) {
      uploadDialog.dismiss();
    }
    // A cancelled or failed pick uploads nothing.
    if (resultCode == RESULT_OK) {
      File avatarFile;
      switch (requestCode) {
        case 1001:
          // 图片选择结果回调
          selectedMedia.clear();
          List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
          selectedMedia.addAll(localMediaList);
          // Only the first result is used, and its compressed copy is preferred when the picker
          // made one.
          LocalMedia localMedia = localMediaList.get(0);
          String avatarPath = localMedia.getPath();
          if (localMedia.isCompressed()) {
            avatarPath = localMedia.getCompressPath();
          }
          avatarFile = new File(avatarPath);
          uploadAvatar(avatarFile);
          break;
        // Camera result, handled the same way as the gallery result.
        case 1002:
          // 图片选择结果回调
          selectedMedia.clear();
          List<LocalMedia> localMediaList2 = PictureSelector.obtainMultipleResult(data);
          selectedMedia.addAll(localMediaList2);
          LocalMedia localMedia2 = localMediaList2.get(0);
          String avatarPath2 = localMedia2.getPath();
          if (localMedia2.isCompressed()) {
            avatarPath2 = localMedia2.getCompressPath();
          }
          avatarFile = new File(avatarPath2);
          uploadAvatar(avatarFile);
          break;
      }
    }

  }

  @OnClick({
      R.id.btnChangeHead, R.id.btnChangeNickname, R.id.btnChangeGender, R.id.btnSign, R.id.btnHobby,
      R.id.btnBirthday, R.id.btnLocation, R.id.btnEmotionStatus, R.id.btnHomeTown, R.id.btnHeight
  })
  public void onClick(View v) {
    // Recorded before dispatch so that the answer which follows is applied to this row.
    clickedView = v;
    switch (v.getId()) {
      case R.id.btnChangeHead:
        showUploadDialog();
        break;
      case R.id.btnChangeNickname:
        openChangeInfo((UserInfoRow) v);
        break;
      case R.id.btnChangeGender:
        showGenderDialog();
        break;
      case R.id.btnSign:
        openChangeInfo((UserInfoRow) v);
        break;
      case R.id.btnBirthday:
        showBirthdayPicker();
        break;
      case R.id.btnHobby:
        openChangeInfo((UserInfoRow) v);
        break;
      // Both rows open the same city picker, and onAddressSelected tells them apart through
      // clickedView.
      case R.id.btnLocation:
      case R.id.btnHomeTown:
        showCityPicker();
        break;
      case R.id.btnEmotionStatus:
        showLoveLifePicker();
        break;
      case R.id.btnHeight:
        showHeightPicker();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // 记得释放资源
    presenter.detachView();
  }

  @Override
  public void onError(String errorMsg) {
    // A failed update still closes the gender dialog, and the error message is then shown as a
    // toast.
    if (genderDialog != null && genderDialog.isAdded()) {
      genderDialog.dismiss();
    }
    ToastUtils.show(errorMsg);
  }

}
