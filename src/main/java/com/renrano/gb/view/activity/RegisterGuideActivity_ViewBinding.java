/*
 * Wires the register guide layout to the activity. The constructor finds each view by id in
 * source, casts it and stores it in the matching activity field. Each of the ten tappable rows
 * also gets a debouncing listener that forwards the tap to the activity's onClick, while the
 * avatar image and the title bar get fields only. The tappable views are kept here so that unbind
 * can remove their listeners; unbind also clears the activity's fields, and a second call throws.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.UserInfoRow;

public class RegisterGuideActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegisterGuideActivity target;

  /**
   * Tappable views kept for unbind, one for each listener the constructor installs.
   */
  private View viewChangeHead;
  private View viewChangeNickname;
  private View viewChangeGender;
  private View viewSign;
  private View viewBirthday;
  private View viewLocation;
  private View viewEmotionStatus;
  private View viewHomeTown;
  private View viewHobby;
  private View viewHeight;

  /**
   * Runs on the UI thread after the layout is inflated; any id absent from source raises an error
   * that names the field and method given in the description string.
   */
  @UiThread
  public RegisterGuideActivity_ViewBinding(final RegisterGuideActivity target, View source) {
    this.target = target;

    View view;
    // Each tappable row is looked up once, cast to the field's declared type, and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnChangeHead, "field 'mBtnChangeHead' and method 'onClick'");
    target.mBtnChangeHead = Utils.castView(view, R.id.btnChangeHead, "field 'mBtnChangeHead'", LinearLayout.class);
    viewChangeHead = view;
    // Debouncing means a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The avatar image has no click handler, so only its field is set.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnChangeNickname, "field 'mBtnChangeNickname' and method 'onClick'");
    target.mBtnChangeNickname = Utils.castView(view, R.id.btnChangeNickname, "field 'mBtnChangeNickname'", UserInfoRow.class);
    viewChangeNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeGender, "field 'mBtnChangeGender' and method 'onClick'");
    target.mBtnChangeGender = Utils.castView(view, R.id.btnChangeGender, "field 'mBtnChangeGender'", UserInfoRow.class);
    viewChangeGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'mBtnSign' and method 'onClick'");
    target.mBtnSign = Utils.castView(view, R.id.btnSign, "field 'mBtnSign'", UserInfoRow.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBirthday, "field 'mBtnBirthday' and method 'onClick'");
    target.mBtnBirthday = Utils.castView(view, R.id.btnBirthday, "field 'mBtnBirthday'", UserInfoRow.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLocation, "field 'mBtnLocation' and method 'onClick'");
    target.mBtnLocation = Utils.castView(view, R.id.btnLocation, "field 'mBtnLocation'", UserInfoRow.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEmotionStatus, "field 'mBtnEmotionStatus' and method 'onClick'");
    target.mBtnEmotionStatus = Utils.castView(view, R.id.btnEmotionStatus, "field 'mBtnEmotionStatus'", UserInfoRow.class);
    viewEmotionStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHomeTown, "field 'mBtnHomeTown' and method 'onClick'");
    target.mBtnHomeTown = Utils.castView(view, R.id.btnHomeTown, "field 'mBtnHomeTown'", UserInfoRow.class);
    viewHomeTown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHeight, "field 'mBtnHeight' and method 'onClick'");
    target.mBtnHeight = Utils.castView(view, R.id.btnHeight, "field 'mBtnHeight'", UserInfoRow.class);
    viewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHobby, "field 'mBtnHobby' and method 'onClick'");
    target.mBtnHobby = Utils.castView(view, R.id.btnHobby, "field 'mBtnHobby'", UserInfoRow.class);
    viewHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title bar is bound as a field only, with no listener.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterGuideActivity target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnChangeHead = null;
    target.mIvAvatar = null;
    target.mBtnChangeNickname = null;
    target.mBtnChangeGender = null;
    target.mBtnSign = null;
    target.mBtnBirthday = null;
    target.mBtnLocation = null;
    target.mBtnEmotionStatus = null;
    target.mBtnHomeTown = null;
    target.mBtnHeight = null;
    target.mBtnHobby = null;
    target.mTitleBar = null;

    // Removing each listener stops the view from holding the activity through its click handler.
    viewChangeHead.setOnClickListener(null);
    viewChangeHead = null;
    viewChangeNickname.setOnClickListener(null);
    viewChangeNickname = null;
    viewChangeGender.setOnClickListener(null);
    viewChangeGender = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewEmotionStatus.setOnClickListener(null);
    viewEmotionStatus = null;
    viewHomeTown.setOnClickListener(null);
    viewHomeTown = null;
    viewHeight.setOnClickListener(null);
    viewHeight = null;
    viewHobby.setOnClickListener(null);
    viewHobby = null;
  }
}
