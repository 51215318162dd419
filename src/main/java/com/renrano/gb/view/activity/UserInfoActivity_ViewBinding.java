/*
 * Binds the views of the user-info layout into UserInfoActivity's fields and sends clicks on seven
 * of them to the activity's one onClick method. The constructor finds each view by id under the
 * given root, casts it to the field's type, and keeps its own references to the clickable views.
 * unbind later uses those references to detach the listeners and clears every field it set. unbind
 * works once: target stays non-null from construction until the first unbind, and a second call
 * throws.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.UserInfoRow;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private UserInfoActivity target;

  /**
   * This field and the six below exist only so unbind can remove click listeners. btnChangeHeadBg
   * has no field in the activity, so viewChangeHeadBg is the only reference to it.
   */
  private View viewChangeHead;

  private View viewChangeNickname;

  private View viewChangeGender;

  private View viewSign;

  private View viewBirthday;

  private View viewLocation;

  private View viewChangeHeadBg;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // bound field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btnChangeHead, "field 'mBtnChangeHead' and method 'onClick'");
    target.mBtnChangeHead = Utils.castView(view, R.id.btnChangeHead, "field 'mBtnChangeHead'", LinearLayout.class);
    viewChangeHead = view;
    // ButterKnife's debouncing listener lets only one of several rapid taps through to doClick, so
    // a double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, so the activity must tell the buttons apart
        // by the id of v.
        target.onClick(v);
      }
    });
    // Bound as a field only, with no listener; findRequiredViewAsType does the lookup and the cast
    // in one call.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnChangeNickname, "field 'mBtnChangeNickname' and method 'onClick'");
    target.mBtnChangeNickname = Utils.castView(view, R.id.btnChangeNickname, "field 'mBtnChangeNickname'", UserInfoRow.class);
    viewChangeNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeGender, "field 'mBtnChangeGender' and method 'onClick'");
    target.mBtnChangeGender = Utils.castView(view, R.id.btnChangeGender, "field 'mBtnChangeGender'", UserInfoRow.class);
    viewChangeGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'mBtnSign' and method 'onClick'");
    target.mBtnSign = Utils.castView(view, R.id.btnSign, "field 'mBtnSign'", TextView.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBirthday, "field 'mBtnBirthday' and method 'onClick'");
    target.mBtnBirthday = Utils.castView(view, R.id.btnBirthday, "field 'mBtnBirthday'", UserInfoRow.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLocation, "field 'mBtnLocation' and method 'onClick'");
    target.mBtnLocation = Utils.castView(view, R.id.btnLocation, "field 'mBtnLocation'", UserInfoRow.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ImageView.class);
    // Bound only for its click, so the description names just the method and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.btnChangeHeadBg, "method 'onClick'");
    viewChangeHeadBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnChangeHead = null;
    target.mIvAvatar = null;
    target.mBtnChangeNickname = null;
    target.mBtnChangeGender = null;
    target.mBtnSign = null;
    target.mBtnBirthday = null;
    target.mBtnLocation = null;
    target.mTitleBar = null;
    target.mBackground = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through the captured target.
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
    viewChangeHeadBg.setOnClickListener(null);
    viewChangeHeadBg = null;
  }
}
