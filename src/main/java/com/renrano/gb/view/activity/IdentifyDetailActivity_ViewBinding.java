/*
 * Attaches IdentifyDetailActivity's views from a root view. The constructor fills thirty-three
 * fields on the activity and gives eight views a debounced click listener that calls the
 * activity's shared onViewClicked(View). Four of those clickable views are also activity fields.
 * The other four (cancelAdd, confirmAdd, cancel, grab) are referenced only by this binding. unbind
 * reverses all of this: it nulls every activity field, detaches the eight listeners, and refuses
 * to run a second time.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

/**
 * Every lookup is required, so the layout passed as source must contain every id used here or
 * construction throws partway through.
 */
public class IdentifyDetailActivity_ViewBinding implements Unbinder {
  private IdentifyDetailActivity target;

  /**
   * Each view* field holds a clicked view only so that unbind can later remove its listener; the
   * activity never reads these fields.
   */
  private View viewIvAvatar;

  private View viewSubmit;

  private View viewGrab;

  private View viewReward;

  /**
   * cancelAdd, confirmAdd and cancel have no activity field, so the view* field is the only
   * reference to them kept anywhere in this code.
   */
  private View viewCancelAdd;

  private View viewConfirmAdd;

  private View viewResultGroup;

  private View viewCancel;

  @UiThread
  public IdentifyDetailActivity_ViewBinding(final IdentifyDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    View view;
    // A view that is both a field and a click source is found once with findRequiredView and then
    // narrowed with castView. castView throws if ivAvatar is not an ImageView, before any listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    viewIvAvatar = view;
    // All eight listeners call the same activity method, so onViewClicked must branch on v's id to
    // handle avatar, submit, result group, reward, cancelAdd, confirmAdd, cancel and grab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAppraisalName = Utils.findRequiredViewAsType(source, R.id.tvAppraisalName, "field 'mTvAppraisalName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIdentifyTime = Utils.findRequiredViewAsType(source, R.id.identifyTime, "field 'mIdentifyTime'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'mTvDescribe'", TextView.class);
    target.mReplenishGroup = Utils.findRequiredViewAsType(source, R.id.replenishGroup, "field 'mReplenishGroup'", LinearLayout.class);
    target.mTvReplenish = Utils.findRequiredViewAsType(source, R.id.tvReplenish, "field 'mTvReplenish'", TextView.class);
    target.mRvReplenish = Utils.findRequiredViewAsType(source, R.id.rvReplenish, "field 'mRvReplenish'", RecyclerView.class);
    target.mIdentifyResult = Utils.findRequiredViewAsType(source, R.id.identifyResult, "field 'mIdentifyResult'", TextView.class);
    target.mRvOrigin = Utils.findRequiredViewAsType(source, R.id.rvOrigin, "field 'mRvOrigin'", RecyclerView.class);
    target.mReasonSelector = Utils.findRequiredViewAsType(source, R.id.reasonSelector, "field 'mReasonSelector'", TextView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", EditText.class);
    // submit is looked up and cast as a TextView like the avatar, so the activity can change its
    // text and also receive its clicks.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLogList = Utils.findRequiredViewAsType(source, R.id.logList, "field 'mLogList'", RecyclerView.class);
    target.mLogGroup = Utils.findRequiredViewAsType(source, R.id.logGroup, "field 'mLogGroup'", LinearLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
    // EmptyView is an app widget, and the type check applies to it just as it does to the
    // framework views.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'mOrderNum'", TextView.class);
    target.mOrderNumGroup = Utils.findRequiredViewAsType(source, R.id.orderNumGroup, "field 'mOrderNumGroup'", LinearLayout.class);
    // The whole resultGroup LinearLayout, not a child of it, receives the click listener, so a tap
    // anywhere inside the row calls onViewClicked with this group.
    view = Utils.findRequiredView(source, R.id.resultGroup, "field 'mResultGroup' and method 'onViewClicked'");
    target.mResultGroup = Utils.castView(view, R.id.resultGroup, "field 'mResultGroup'", LinearLayout.class);
    viewResultGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRemarkGroup = Utils.findRequiredViewAsType(source, R.id.remarkGroup, "field 'mRemarkGroup'", LinearLayout.class);
    target.mBtnPop = Utils.findRequiredViewAsType(source, R.id.btnPop, "field 'mBtnPop'", ImageView.class);
    target.mCancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'mCancelLayout'", RelativeLayout.class);
    target.mGrabLayout = Utils.findRequiredViewAsType(source, R.id.grabLayout, "field 'mGrabLayout'", RelativeLayout.class);
    target.mSubmitLayout = Utils.findRequiredViewAsType(source, R.id.submitLayout, "field 'mSubmitLayout'", RelativeLayout.class);
    target.mAddImageRecycleView = Utils.findRequiredViewAsType(source, R.id.addImageRecycleView, "field 'mAddImageRecycleView'", RecyclerView.class);
    target.mAppendImageGroup = Utils.findRequiredViewAsType(source, R.id.appendImageGroup, "field 'mAppendImageGroup'", LinearLayout.class);
    target.mPopularity = Utils.findRequiredViewAsType(source, R.id.popularity, "field 'mPopularity'", TextView.class);
    // mDivider is declared as a plain View, so findRequiredView is used with no cast and any view
    // type with this id is accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mIdentifyCount = Utils.findRequiredViewAsType(source, R.id.identifyCount, "field 'mIdentifyCount'", TextView.class);
    target.mAppraiserInfo = Utils.findRequiredViewAsType(source, R.id.appraiserInfo, "field 'mAppraiserInfo'", LinearLayout.class);
    // reward is the last view that is both an activity field and a click target; it must be an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.reward, "field 'mReward' and method 'onViewClicked'");
    target.mReward = Utils.castView(view, R.id.reward, "field 'mReward'", ImageView.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next four views are bound for clicks only; a missing id still throws even though no
    // field on the activity receives the view.
    view = Utils.findRequiredView(source, R.id.cancelAdd, "method 'onViewClicked'");
    viewCancelAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmAdd, "method 'onViewClicked'");
    viewConfirmAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // grab is bound last although its field is declared third; the order of attachment does not
    // change click handling, because each listener is independent.
    view = Utils.findRequiredView(source, R.id.grab, "method 'onViewClicked'");
    viewGrab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws here instead of failing
    // on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-three activity fields lets their views be collected once the layout is
    // gone, while the activity object itself lives on.
    target.mTitleBar = null;
    target.mIvAvatar = null;
    target.mTvAppraisalName = null;
    target.mTvTitle = null;
    target.mIdentifyTime = null;
    target.mTvDescribe = null;
    target.mReplenishGroup = null;
    target.mTvReplenish = null;
    target.mRvReplenish = null;
    target.mIdentifyResult = null;
    target.mRvOrigin = null;
    target.mReasonSelector = null;
    target.mReason = null;
    target.mSubmit = null;
    target.mLogList = null;
    target.mLogGroup = null;
    target.mContentView = null;
    target.mEmptyView = null;
    target.mOrderNum = null;
    target.mOrderNumGroup = null;
    target.mResultGroup = null;
    target.mRemarkGroup = null;
    target.mBtnPop = null;
    target.mCancelLayout = null;
    target.mGrabLayout = null;
    target.mSubmitLayout = null;
    target.mAddImageRecycleView = null;
    target.mAppendImageGroup = null;
    target.mPopularity = null;
    target.mDivider = null;
    target.mIdentifyCount = null;
    target.mAppraiserInfo = null;
    target.mReward = null;

    // Listeners hold the activity through the captured target, so each one is detached before its
    // field is dropped. The order here differs from the binding order, which is harmless because
    // each pair is independent.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewResultGroup.setOnClickListener(null);
    viewResultGroup = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewCancelAdd.setOnClickListener(null);
    viewCancelAdd = null;
    viewConfirmAdd.setOnClickListener(null);
    viewConfirmAdd = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewGrab.setOnClickListener(null);
    viewGrab = null;
  }
}
