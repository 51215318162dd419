/*
 * Connects SocialHomeActivity to its layout. The constructor looks up each required view in the
 * given source view by resource id, casts it to the declared type and stores it in the activity's
 * fields. It also attaches click handlers to nine of those views, and every handler forwards to
 * the activity's single onViewClicked method with the tapped view. References to those nine views
 * are kept here so that unbind can later remove their listeners and null every activity field.
 * Unbind may run only once per binding.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class SocialHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private SocialHomeActivity target;

  /**
   * This field and the eight View fields below hold the clickable views. They are kept only so
   * that unbind can detach the listeners attached in the constructor.
   */
  private View followNumView;

  private View fanNumView;

  private View icBackView;

  private View socialInfoEditView;

  private View socialFocusView;

  private View socialInboxView;

  private View albumView;

  private View socialFollowedView;

  private View socialEachFollowedView;

  @UiThread
  public SocialHomeActivity_ViewBinding(SocialHomeActivity target, View source) {
    // The target is stored first so that unbind can reach it later. The local view variable is
    // reused for each clickable lookup.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field, so the error message points to it.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'mIvUserIcon'", ImageView.class);
    target.mV = Utils.findRequiredViewAsType(source, R.id.v, "field 'mV'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    target.mGenderIcon = Utils.findRequiredViewAsType(source, R.id.genderIcon, "field 'mGenderIcon'", ImageView.class);
    target.mAppraiserIcon = Utils.findRequiredViewAsType(source, R.id.appraiserIcon, "field 'mAppraiserIcon'", ImageView.class);
    target.mPersonalSign = Utils.findRequiredViewAsType(source, R.id.personalSign, "field 'mPersonalSign'", TextView.class);
    target.mHeadBackground = Utils.findRequiredViewAsType(source, R.id.headBackground, "field 'mHeadBackground'", ImageView.class);
    // Clickable views take two steps: find the view once, then cast it for the field. This lets
    // the same untyped reference be stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.followNum, "field 'mFollowNum' and method 'onViewClicked'");
    target.mFollowNum = Utils.castView(view, R.id.followNum, "field 'mFollowNum'", TextView.class);
    followNumView = view;
    // A debouncing listener drops a rapid repeated click instead of running the handler twice. All
    // clickable views share one handler, so onViewClicked must tell them apart by the view it
    // receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanNum, "field 'mFanNum' and method 'onViewClicked'");
    target.mFanNum = Utils.castView(view, R.id.fanNum, "field 'mFanNum'", TextView.class);
    fanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler use the one-step findRequiredViewAsType lookup.
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.userInfo, "field 'mUserInfo'", ConstraintLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.icBack, "field 'mIcBack' and method 'onViewClicked'");
    target.mIcBack = Utils.castView(view, R.id.icBack, "field 'mIcBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The divider is stored as a plain View, so no type check is done on it.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRankTitle = Utils.findRequiredViewAsType(source, R.id.rankTitle, "field 'mRankTitle'", TextView.class);
    // The rank, trace and album lists are each bound as a RecyclerView. Only the rank and trace
    // lists get an EmptyView beside them.
    target.mRankRV = Utils.findRequiredViewAsType(source, R.id.rankRV, "field 'mRankRV'", RecyclerView.class);
    target.mRankEmptyView = Utils.findRequiredViewAsType(source, R.id.rankEmptyView, "field 'mRankEmptyView'", EmptyView.class);
    target.mTraceTitle = Utils.findRequiredViewAsType(source, R.id.traceTitle, "field 'mTraceTitle'", TextView.class);
    target.mTraceRV = Utils.findRequiredViewAsType(source, R.id.traceRV, "field 'mTraceRV'", RecyclerView.class);
    target.mTraceEmptyView = Utils.findRequiredViewAsType(source, R.id.traceEmptyView, "field 'mTraceEmptyView'", EmptyView.class);
    target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rvAlbum, "field 'mRvAlbum'", RecyclerView.class);
    target.mAlbumTitle = Utils.findRequiredViewAsType(source, R.id.albumTitle, "field 'mAlbumTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.socialInfoEdit, "field 'mSocialInfoEdit' and method 'onViewClicked'");
    target.mSocialInfoEdit = Utils.castView(view, R.id.socialInfoEdit, "field 'mSocialInfoEdit'", ImageView.class);
    socialInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.socialFocus, "field 'mSocialFocus' and method 'onViewClicked'");
    target.mSocialFocus = Utils.castView(view, R.id.socialFocus, "field 'mSocialFocus'", ImageView.class);
    socialFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.socialInbox, "field 'mSocialInbox' and method 'onViewClicked'");
    target.mSocialInbox = Utils.castView(view, R.id.socialInbox, "field 'mSocialInbox'", ImageView.class);
    socialInboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFanGroup = Utils.findRequiredViewAsType(source, R.id.fanGroup, "field 'mFanGroup'", LinearLayout.class);
    // The album entry is bound as a LinearLayout, and the listener sits on the layout itself
    // rather than on a child view.
    view = Utils.findRequiredView(source, R.id.album, "field 'mAlbum' and method 'onViewClicked'");
    target.mAlbum = Utils.castView(view, R.id.album, "field 'mAlbum'", LinearLayout.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.socialFollowed, "field 'mSocialFollowed' and method 'onViewClicked'");
    target.mSocialFollowed = Utils.castView(view, R.id.socialFollowed, "field 'mSocialFollowed'", ImageView.class);
    socialFollowedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.socialEachFollowed, "field 'mSocialEachFollowed' and method 'onViewClicked'");
    target.mSocialEachFollowed = Utils.castView(view, R.id.socialEachFollowed, "field 'mSocialEachFollowed'", ImageView.class);
    socialEachFollowedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two containers are bound without listeners, like the title and list views above.
    target.mSocialOtherAction = Utils.findRequiredViewAsType(source, R.id.socialOtherAction, "field 'mSocialOtherAction'", LinearLayout.class);
    target.mPicGroup = Utils.findRequiredViewAsType(source, R.id.picGroup, "field 'mPicGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the method null this.target early while still clearing the
    // activity's fields through the copy.
    SocialHomeActivity target = this.target;
    if (target == null) {
      // A second unbind call reaches this point and throws, because the first call left target
      // null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these assignments the activity's view fields are null, so any activity code that runs
    // after unbind must not touch them.
    target.mIvUserIcon = null;
    target.mV = null;
    target.mTvNickname = null;
    target.mGenderIcon = null;
    target.mAppraiserIcon = null;
    target.mPersonalSign = null;
    target.mHeadBackground = null;
    target.mFollowNum = null;
    target.mFanNum = null;
    target.mUserInfo = null;
    target.mAppBarLayout = null;
    target.mIcBack = null;
    target.mTitle = null;
    target.mDivider = null;
    target.mToolbar = null;
    target.mRankTitle = null;
    target.mRankRV = null;
    target.mRankEmptyView = null;
    target.mTraceTitle = null;
    target.mTraceRV = null;
    target.mTraceEmptyView = null;
    target.mRvAlbum = null;
    target.mAlbumTitle = null;
    target.mSocialInfoEdit = null;
    target.mSocialFocus = null;
    target.mSocialInbox = null;
    target.mFanGroup = null;
    target.mAlbum = null;
    target.mSocialFollowed = null;
    target.mSocialEachFollowed = null;
    target.mSocialOtherAction = null;
    target.mPicGroup = null;

    // Each listener is cleared before its field is nulled, because the view is reachable only
    // through that field. The listeners hold the activity through the captured target, so leaving
    // them set would keep it reachable from the view tree.
    followNumView.setOnClickListener(null);
    followNumView = null;
    fanNumView.setOnClickListener(null);
    fanNumView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    socialInfoEditView.setOnClickListener(null);
    socialInfoEditView = null;
    socialFocusView.setOnClickListener(null);
    socialFocusView = null;
    socialInboxView.setOnClickListener(null);
    socialInboxView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    socialFollowedView.setOnClickListener(null);
    socialFollowedView = null;
    socialEachFollowedView.setOnClickListener(null);
    socialEachFollowedView = null;
  }
}
