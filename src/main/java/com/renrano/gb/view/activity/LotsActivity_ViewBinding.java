/*
 * Binds LotsActivity's view fields to the views under the given source by id, and sends clicks on
 * the confirm and close views to onViewClicked. The constructor's required-view lookups fail at
 * once if an id is missing or has the wrong type. unbind clears every field and listener and can
 * run only once.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.indicator.CirclePageIndicator;

public class LotsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private LotsActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View confirmView;
  private View closeView;

  @UiThread
  public LotsActivity_ViewBinding(final LotsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mGoodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'mGoodsPic'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'mPageIndicator'", CirclePageIndicator.class);
    target.mCard = Utils.findRequiredView(source, R.id.card, "field 'mCard'");
    View view;
    // confirm is both a field and a click target, so it is found untyped, then cast to TextView,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, which limits
    // rapid double taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'mEndTime'", TextView.class);
    target.mPeopleNum = Utils.findRequiredViewAsType(source, R.id.peopleNum, "field 'mPeopleNum'", TextView.class);
    target.mTicketNum = Utils.findRequiredViewAsType(source, R.id.ticketNum, "field 'mTicketNum'", TextView.class);
    target.mTicketList = Utils.findRequiredViewAsType(source, R.id.ticketList, "field 'mTicketList'", RecyclerView.class);
    target.mEventLotsView = Utils.findRequiredViewAsType(source, R.id.eventLotsView, "field 'mEventLotsView'", LinearLayout.class);
    target.mEventDesc = Utils.findRequiredViewAsType(source, R.id.eventDesc, "field 'mEventDesc'", TextView.class);
    target.mEventDetailView = Utils.findRequiredViewAsType(source, R.id.eventDetailView, "field 'mEventDetailView'", ConstraintLayout.class);
    // close is only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mGoodsPic = null;
    target.mPageIndicator = null;
    target.mCard = null;
    target.mConfirm = null;
    target.mEndTime = null;
    target.mPeopleNum = null;
    target.mTicketNum = null;
    target.mTicketList = null;
    target.mEventLotsView = null;
    target.mEventDesc = null;
    target.mEventDetailView = null;

    // Removes the listeners so the views no longer call into the activity after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
