/*
 * Binds MineFragment's view fields to the inflated layout and routes taps on the entry views to
 * MineFragment.onClick. The constructor looks up each required view by id, casts it into the
 * fragment's field where there is one, and puts a debouncing click listener on every clickable
 * view. The fragment's onClick then tells the views apart by id. unbind reverses this: it clears
 * the fragment's fields and removes each listener. A second unbind throws.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

/**
 * Holds the fragment and every clickable view so that unbind can later remove the listeners it
 * added.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * Each of these fields keeps a view that got a click listener. Views that only fill a field,
   * such as the avatar or nickname, are not kept here.
   */
  private View userInfoView;
  private View myStatisticsView;
  private View followNumView;
  private View fanNumView;
  private View settingsView;
  private View myOrderView;
  private View mineCouponView;
  private View myPurseView;
  private View btnGiftsView;
  private View mineIdentifyView;
  private View btnCollectionView;
  private View manageAddressView;
  private View gShopView;
  private View inviteFriendsView;
  private View customerServiceView;

  /**
   * Must run on the UI thread, after the layout is inflated into source. A missing id or a view of
   * the wrong type makes the lookup throw, naming the field or method in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'mIvUserIcon'", ImageView.class);
    target.mV = Utils.findRequiredViewAsType(source, R.id.v, "field 'mV'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    // userInfo both fills a field and takes clicks, so it is looked up once as a plain View, cast
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.userInfo, "field 'mUserInfo' and method 'onClick'");
    target.mUserInfo = Utils.castView(view, R.id.userInfo, "field 'mUserInfo'", ConstraintLayout.class);
    userInfoView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the rest to the fragment's
    // single onClick, which uses the view id to choose where to go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myStatistics, "field 'mMyStatistics' and method 'onClick'");
    target.mMyStatistics = Utils.castView(view, R.id.myStatistics, "field 'mMyStatistics'", TextView.class);
    myStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBlank is a plain View field, so no type cast is needed.
    target.mBlank = Utils.findRequiredView(source, R.id.blank, "field 'mBlank'");
    target.mNewServiceMessage = Utils.findRequiredViewAsType(source, R.id.newServiceMessage, "field 'mNewServiceMessage'", ImageView.class);
    target.mPersonalSign = Utils.findRequiredViewAsType(source, R.id.personalSign, "field 'mPersonalSign'", TextView.class);
    target.mGenderIcon = Utils.findRequiredViewAsType(source, R.id.genderIcon, "field 'mGenderIcon'", ImageView.class);
    target.mAppraiserIcon = Utils.findRequiredViewAsType(source, R.id.appraiserIcon, "field 'mAppraiserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.followNum, "field 'mFollowNum' and method 'onClick'");
    target.mFollowNum = Utils.castView(view, R.id.followNum, "field 'mFollowNum'", TextView.class);
    followNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanNum, "field 'mFanNum' and method 'onClick'");
    target.mFanNum = Utils.castView(view, R.id.fanNum, "field 'mFanNum'", TextView.class);
    fanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // settings and the entries after it have no field in the fragment; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCoupon, "method 'onClick'");
    mineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myPurse, "method 'onClick'");
    myPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGifts, "method 'onClick'");
    btnGiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineIdentify, "method 'onClick'");
    mineIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCollection, "method 'onClick'");
    btnCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manageAddress, "method 'onClick'");
    manageAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gShop, "method 'onClick'");
    gShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteFriends, "method 'onClick'");
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerService, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callers that override this must call the base version, because it clears all bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields keeps it from holding views after they are torn down.
    target.mIvUserIcon = null;
    target.mV = null;
    target.mTvNickname = null;
    target.mUserInfo = null;
    target.mMyStatistics = null;
    target.mBlank = null;
    target.mNewServiceMessage = null;
    target.mPersonalSign = null;
    target.mGenderIcon = null;
    target.mAppraiserIcon = null;
    target.mFollowNum = null;
    target.mFanNum = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // saved view is released.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    myStatisticsView.setOnClickListener(null);
    myStatisticsView = null;
    followNumView.setOnClickListener(null);
    followNumView = null;
    fanNumView.setOnClickListener(null);
    fanNumView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    mineCouponView.setOnClickListener(null);
    mineCouponView = null;
    myPurseView.setOnClickListener(null);
    myPurseView = null;
    btnGiftsView.setOnClickListener(null);
    btnGiftsView = null;
    mineIdentifyView.setOnClickListener(null);
    mineIdentifyView = null;
    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
    manageAddressView.setOnClickListener(null);
    manageAddressView = null;
    gShopView.setOnClickListener(null);
    gShopView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
