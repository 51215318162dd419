/*
 * Shows a user's profile and, when opened for the signed-in user, lets that user edit the avatar,
 * background, nickname, gender, signature, birthday and location. Most edits load the first
 * locally stored user, change one property and call the presenter's updateUser2. Images are picked
 * or shot through PictureSelector, returned in onActivityResult and uploaded as multipart. The
 * presenter answers through onUserUpdated or onError, and onUserUpdated rebinds from local
 * storage. The fields clickedView and changingHead record which control started an edit across
 * these asynchronous steps, and finish reports whether anything changed.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.presenter.UserInfoPresenter;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.utils.AddressPicker;
import com.renrano.gb.view.fragment.SelectGenderFragment;
import com.renrano.gb.view.fragment.UploadImageDialogFragment;
import com.renrano.gb.view.widget.UserInfoRow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the presenter's view callbacks plus the listeners of the image-source dialog, the
 * gender dialog and the address picker, whose results all come back to this activity.
 */
public class UserInfoActivity extends BaseEasyPermitActivity implements UploadImageDialogFragment.ImageSourceListener,
		UserInfoPresenter.UserInfoView, SelectGenderFragment.GenderListener, AddressPicker.AddressSelectListener {
	/**
	 * Result code that finish passes to setResult. In onActivityResult a parameter of the same
	 * name hides it, so the RESULT_OK check there reads the parameter.
	 */
	public static int resultCode = 12321;
	@BindView(R.id.titleBar)
	TitleBar mTitleBar;
	@BindView(R.id.btnChangeHead)
	LinearLayout mBtnChangeHead;
	@BindView(R.id.btnChangeNickname)
	UserInfoRow mBtnChangeNickname;
	@BindView(R.id.btnChangeGender)
	UserInfoRow mBtnChangeGender;
	@BindView(R.id.btnSign)
	TextView mBtnSign;
	@BindView(R.id.btnBirthday)
	UserInfoRow mBtnBirthday;
	@BindView(R.id.background)
	ImageView mBackground;
	@BindView(R.id.ivAvatar)
	ImageView mIvAvatar;
	@BindView(R.id.btnLocation)
	UserInfoRow mBtnLocation;
	/**
	 * Not created here: initData attaches this view to it and onDestroy detaches it, so it must be
	 * set before initData runs.
	 */
	UserInfoPresenter presenter;
	/**
	 * Set by any successful update and sent back as the "changed" extra in finish.
	 */
	private boolean changed;
	/**
	 * True after the avatar button is clicked and false after the background button; it picks the
	 * crop aspect ratio and which upload call uploadAvatar makes.
	 */
	private boolean changingHead;
	/**
	 * Last control clicked in self mode. onUserUpdated and onAddressSelected branch on its id, so
	 * each result is matched to the most recent click.
	 */
	private View clickedView;
	private Date birthdayDate;
	private AddressPicker locationPicker;
	private TimePickerView timePicker;
	private UserBean userBean;
	/**
	 * Comes from the "isSelf" extra, default false. When false, every click in onClick is ignored
	 * and the screen shows the userBean passed in the Intent.
	 */
	private boolean selfMode;

	@Override
	public void onError(String message) {
		if (genderDialog != null && genderDialog.isAdded()) {
			genderDialog.dismiss();
		}
		ToastUtils.show(message);
	}

	@Override
	public void showLoading() {
	}

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.warpper_activity_user_info, null);
	}

	@Override
	protected void injectComponent(@NonNull ViewInjector injector) {
		injector.inject(this);
	}

	@Override
	protected void initData() {
		selfMode = getIntent().getBooleanExtra("isSelf", false);
		userBean = getIntent().getParcelableExtra("userBean");
		presenter.attachView(this);
		// In self mode nothing is bound here, and onResume binds the first local user instead.
		// Otherwise bindUserInfo dereferences the passed userBean, so that extra must be present.
		if (!selfMode) {
			bindUserInfo(userBean);
		}
	}

	@OnClick({R.id.btnChangeHead, R.id.btnChangeHeadBg, R.id.btnChangeNickname, R.id.btnChangeGender,
			R.id.btnSign, R.id.btnBirthday, R.id.btnLocation})
	public void onClick(View view) {
		if (!selfMode) {
			return;
		}
		clickedView = view;
		int id = view.getId();
		// Only the two image branches fall through to showUploadDialog below; every other branch
		// returns after handling its own edit.
		if (id == R.id.btnChangeHead) {
			changingHead = true;
		} else if (id == R.id.btnChangeHeadBg) {
			changingHead = false;
		} else if (id == R.id.btnChangeNickname) {
			openChangeInfo((UserInfoRow) view);
			return;
		} else if (id == R.id.btnChangeGender) {
			showGenderDialog();
			return;
		} else if (id == R.id.btnBirthday) {
			showBirthdayPicker();
			return;
		} else if (id == R.id.btnSign) {
			// Same path as openChangeInfo but with a fixed title, since the signature control is a
			// plain TextView without a row title.
			List<UserBean> list = presenter.loadLocalUsers();
			if (list.size() > 0) {
				Intent intent = new Intent(this, ChangeInfoActivity.class);
				intent.putExtra("userBean", list.get(0));
				intent.putExtra("title", "个性签名");
				startActivity(intent);
			}
			return;
		} else {
			if (id == R.id.btnLocation) {
				showLocationPicker();
			}
			return;
		}
		showUploadDialog();
	}

	/**
	 * Sends the first local user with the row's title as the "title" extra; with no local user the
	 * click does nothing.
	 */
	private void openChangeInfo(UserInfoRow btn) {
		List<UserBean> list = presenter.loadLocalUsers();
		if (list.size() > 0) {
			Intent intent = new Intent(this, ChangeInfoActivity.class);
			intent.putExtra("userBean", list.get(0));
			intent.putExtra("title", btn.getTitle());
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detachView();
	}

	private UploadImageDialogFragment uploadDialog;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (uploadDialog != null && uploadDialog.isAdded()) {
			uploadDialog.dismiss();
		}
		if (resultCode == RESULT_OK) {
			String imagePath = "";
			LocalMedia localMedia;
			switch (requestCode) {
				case 1001:
					List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
					// Only the first picked item is used, and its compressed path replaces the
					// original path when isCompressed is true. On RESULT_OK the list is assumed to
					// be non-empty.
					localMedia = resultList.get(0);
					imagePath = localMedia.getPath();
					if (localMedia.isCompressed()) {
						imagePath = localMedia.getCompressPath();
					}
					break;
				case 1002:
					List<LocalMedia> cameraList = PictureSelector.obtainMultipleResult(data);
					localMedia = cameraList.get(0);
					imagePath = localMedia.getPath();
					if (localMedia.isCompressed()) {
						imagePath = localMedia.getCompressPath();
					}
					break;
				default:
					return;
			}
			uploadAvatar(new File(imagePath));
		}
	}

	/**
	 * Sends the file as a multipart part named "file" under the file's own name. changingHead
	 * still holds the value set by the last image click, and that value chooses between
	 * updateAvatar2 and updateBackground2.
	 */
	private void uploadAvatar(File file) {
		RequestBody requestFile = RequestBody.create(HttpMediaTypes.multipartMediaType, file);
		MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
		if (changingHead) {
			presenter.updateAvatar2(body);
		} else {
			presenter.updateBackground2(body);
		}
	}

	@Override
	public void onTakeFromCamera(int selectCount, boolean enableCrop) {
		String perCamera = Manifest.permission.CAMERA;
		String[] perCameraList = {perCamera};
		String perCameraMessage = getString(R.string.take_photo_per);

		requestPermissions(new LoadCallback() {
			@Override
			public void onSuccess() {
				PictureSelector.create(UserInfoActivity.this)
						.openCamera(PictureMimeType.ofImage())
						.maxSelectNum(selectCount)
						.enableCrop(true)
						.withAspectRatio(changingHead ? 1 : 42, changingHead ? 1 : 23)
						.compress(true)
						.forResult(1002);
			}

			@Override
			public void onFailure() {
			}
		}, perCameraMessage, perCameraList);
	}

	@Override
	public void onTakeFromGallery(int selectCount, boolean enableCrop) {
		String perCamera = Manifest.permission.CAMERA;
		String perWrite = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		String[] perList = {perCamera, perWrite};
		String perMessage = getString(R.string.get_photo_per);

		requestPermissions(new LoadCallback() {
			@Override
			public void onSuccess() {
				PictureSelector.create(UserInfoActivity.this)
						.openGallery(PictureMimeType.ofImage())
						.maxSelectNum(selectCount)
						.enableCrop(true)
						.withAspectRatio(changingHead ? 1 : 47, changingHead ? 1 : 25)
						.compress(true)
						.forResult(1001);
			}

			@Override
			public void onFailure() {

			}
		}, perMessage, perList);
	}

	@Override
	public void finish() {
		Intent intent = new Intent();
		intent.putExtra("changed", changed);
		setResult(resultCode, intent);
		super.finish();
	}

	/**
	 * Gender is stored as a numeric string: "0" shows 女, "1" shows 男, and null or any other number
	 * leaves the row empty. A non-numeric string makes Integer.valueOf throw. A birthday of 0
	 * shows 保密; otherwise the date is shown in MM-dd form. The avatar is circle-cropped, and both
	 * images show a placeholder while loading.
	 */
	private void bindUserInfo(UserBean userBean) {
		mBtnChangeNickname.setContent(userBean.getNickname());
		int gender = - 1;
		String genderCode = userBean.getGender();
		if (genderCode != null) {
			gender = Integer.valueOf(genderCode);
		}
		String genderName = "";
		switch (gender) {
			case 0:
				genderName = "女";
				break;
			case 1:
				genderName = "男";
				break;
		}
		mBtnChangeGender.setContent(genderName);
		String headPath = userBean.getHeadPath();

		ImageRequest<Drawable> requestHead = ImageLoader.with(this).load(headPath);
		requestHead.placeholder(R.drawable.image_place_holder_circle);
		requestHead.transform(new CircleCrop());
		requestHead.into(mIvAvatar);

		ImageRequest<Drawable> requestBg = ImageLoader.with(this).load(userBean.getBackground());
		requestBg.placeholder(R.drawable.image_place_holder_rect);
		requestBg.into(mBackground);

		long birthday = userBean.getBirthday();
		if (birthday != 0) {
			mBtnBirthday.setContent(DateUtils2.format(birthday, "MM-dd"));
		} else {
			mBtnBirthday.setContent("保密");
		}
		mBtnSign.setText(userBean.getSigns());
		mBtnLocation.setContent(userBean.getLocation());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (selfMode) {
			refreshUser();
		}
	}

	/**
	 * With no stored user, the previous values stay on screen and userBean is left unchanged.
	 */
	private void refreshUser() {
		List<UserBean> list = presenter.loadLocalUsers();
		if (list.size() > 0) {
			userBean = list.get(0);
			bindUserInfo(userBean);
		}
	}

	@Override
	public void onUserUpdated() {
		changed = true;
		if (clickedView == null) {
			return;
		}
		int id = clickedView.getId();
		if (id == R.id.btnChangeGender) {
			if (genderDialog != null && genderDialog.isAdded()) {
				genderDialog.dismiss();
			}
		} else if (id == R.id.btnBirthday) {
			// The full date is written first, but refreshUser below rebinds every row from the
			// first local user. With a non-empty list, the birthday row therefore ends up in MM-dd
			// form.
			if (birthdayDate != null) {
				mBtnBirthday.setContent(DateUtils2.format(birthdayDate.getTime(), "yyyy.MM.dd"));
			}
		} else if (id == R.id.btnEmotionStatus) {
		}
		refreshUser();
	}

	private SelectGenderFragment genderDialog;

	private void showGenderDialog() {
		if (genderDialog != null) {
			genderDialog = null;
		}
		genderDialog = SelectGenderFragment.newInstance();
		genderDialog.showDialog(getSupportFragmentManager(), this);
	}

	@Override
	public void onMaleSelected() {
		// Gender codes written here match bindUserInfo: male is "1" and female is "0". The dialog
		// stays open until onUserUpdated or onError dismisses it.
		List<UserBean> list = presenter.loadLocalUsers();
		if (list.size() > 0) {
			UserBean userBean = list.get(0);
			userBean.setGender(String.valueOf(1));
			presenter.updateUser2(userBean);
		}
	}

	@Override
	public void onFemaleSelected() {
		List<UserBean> list = presenter.loadLocalUsers();
		if (list.size() > 0) {
			UserBean userBean = list.get(0);
			userBean.setGender(String.valueOf(0));
			presenter.updateUser2(userBean);
		}
	}

	private void showUploadDialog() {
		// A fresh dialog is built each time. Because this activity is passed as its listener, the
		// choice comes back through onTakeFromCamera or onTakeFromGallery.
		if (uploadDialog != null) {
			uploadDialog = null;
		}
		uploadDialog = UploadImageDialogFragment.newInstance(1, true);
		uploadDialog.showWithListener(getSupportFragmentManager(), this);
	}

	private void showLocationPicker() {
		if (locationPicker == null) {
			locationPicker = new AddressPicker(this);
		}
		locationPicker.setOnPickerViewSelectListener(this);
		locationPicker.show();
	}

	/**
	 * The selectable range runs from 100 years before today to today. The wheels start at the
	 * stored birthday, or at now when it is 0, and any start outside the range is moved to
	 * endDate. For example, a stored birthday 120 years ago starts on today. endDate keeps the
	 * clock time from when it was created, so a "now" taken a moment later can fall just after it
	 * and is then replaced as well.
	 */
	private void showBirthdayPicker() {
		//时间选择器
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		startDate.set(Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.getInstance().get(Calendar.MONTH),
				Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
				Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		Calendar currentDate = Calendar.getInstance();
		long old = userBean.getBirthday();
		long millis;
		if (old != 0) {
			millis = old;
		} else {
			millis = System.currentTimeMillis();
		}
		currentDate.setTimeInMillis(millis);
		if (currentDate.before(startDate) || currentDate.after(endDate)) {
			currentDate = endDate;
		}
		TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// The picked date is kept for onUserUpdated, and its timestamp is saved on the
				// first local user; without a local user nothing is sent.
				birthdayDate = date;
				List<UserBean> list = presenter.loadLocalUsers();
				if (list.size() > 0) {
					UserBean userBean = list.get(0);
					userBean.setBirthday(date.getTime());
					presenter.updateUser2(userBean);
				}
			}
		});
		pickerBuilder.setDate(currentDate);
		pickerBuilder.setRangDate(startDate, endDate);
		// The click handlers read timePicker, which build assigns at the end of this method before
		// the picker can be shown. Confirm calls returnData, which hands the wheel values to the
		// OnTimeSelectListener above, and then closes the picker.
		pickerBuilder.setLayoutRes(R.layout.warpper_pickerview_custom_time, new CustomListener() {
			@Override
			public void customLayout(View v) {
				TextView cancel = v.findViewById(R.id.cancel);
				TextView confirm = v.findViewById(R.id.confirm);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						timePicker.dismiss();
					}
				});
				confirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						timePicker.returnData();
						timePicker.dismiss();
					}
				});
			}
		});
		// Only the year, month and day wheels are shown. The year and day wheels get text offsets
		// of -20 and 20, and all wheels wrap around.
		pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
		pickerBuilder.setTextXOffset(- 20, 0, 20, 0, 0, 0);
		pickerBuilder.isCenterLabel(false);
		pickerBuilder.setTextColorCenter(ContextCompat.getColor(this, R.color.wrapperTextColorPrimary));
		pickerBuilder.setTextColorOut(ContextCompat.getColor(this, R.color.wrapperTextColorSecondary));
		pickerBuilder.isCyclic(true);
		timePicker = pickerBuilder.build();
		timePicker.show();
	}

	@Override
	public void onAddressSelected(String result) {
		List<UserBean> list = presenter.loadLocalUsers();

		if (clickedView == null) {
			return;
		}
		int id = clickedView.getId();
		UserBean userBean;
		if (id == R.id.btnLocation) {
			if (list.size() <= 0) {
				return;
			}
			userBean = list.get(0);
			userBean.setLocation(result.replace("市辖区", ""));
		} else if (id == R.id.btnHomeTown) {
			if (list.size() <= 0) {
				return;
			}
			userBean = list.get(0);
			userBean.setHometown(result.replace("市辖区", ""));
		} else {
			return;
		}
		presenter.updateUser2(userBean);
	}
}
