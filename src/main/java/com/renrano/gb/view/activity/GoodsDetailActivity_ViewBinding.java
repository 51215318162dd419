/*
 * Connects GoodsDetailActivity's view fields and its onClick method to the inflated layout. The
 * constructor looks up each id in the source view and assigns the matching activity field; for
 * five ids it installs a debouncing listener that forwards the tap to target.onClick. The
 * clickable views are kept in private fields, so unbind can remove their listeners after nulling
 * every activity field. unbind works once; a second call throws IllegalStateException.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.TimerTextView;
import com.renrano.gb.view.widget.indicator.CirclePageIndicator;
import com.renrano.gb.view.widget.web.X5WebView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it doubles as the marker that unbinding has not yet happened.
   */
  private GoodsDetailActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; customerService and cart have
   * no activity field, so these fields are their only reference.
   */
  private View viewWish;

  private View viewAddGood;

  private View viewBuy;

  private View viewCustomerService;

  private View viewCart;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is not of the given class; the quoted text names the field in that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mGoodsDetailTop = Utils.findRequiredViewAsType(source, R.id.goodsDetailTop, "field 'mGoodsDetailTop'", ConstraintLayout.class);
    target.mShoePic = Utils.findRequiredViewAsType(source, R.id.shoePic, "field 'mShoePic'", ViewPager.class);
    // wish is both a field and a click target, so it is found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.wish, "field 'mWish' and method 'onClick'");
    target.mWish = Utils.castView(view, R.id.wish, "field 'mWish'", ImageView.class);
    viewWish = view;
    // ButterKnife's debouncing listener drops a rapid second tap before forwarding, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addGood, "field 'mAddGood' and method 'onClick'");
    target.mAddGood = Utils.castView(view, R.id.addGood, "field 'mAddGood'", TextView.class);
    viewAddGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onClick'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mGoodsName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'mOriginalPrice'", TextView.class);
    target.mSalesVolume = Utils.findRequiredViewAsType(source, R.id.salesVolume, "field 'mSalesVolume'", TextView.class);
    target.mDeliveryTime = Utils.findRequiredViewAsType(source, R.id.deliveryTime, "field 'mDeliveryTime'", TextView.class);
    target.mGoodsDescTitle = Utils.findRequiredViewAsType(source, R.id.goodsDescTitle, "field 'mGoodsDescTitle'", LinearLayout.class);
    target.mGoodsTextDesc = Utils.findRequiredViewAsType(source, R.id.goodsTextDesc, "field 'mGoodsTextDesc'", TextView.class);
    target.mGoodsWebDesc = Utils.findRequiredViewAsType(source, R.id.goodsWebDesc, "field 'mGoodsWebDesc'", X5WebView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mOptionGroup = Utils.findRequiredViewAsType(source, R.id.optionGroup, "field 'mOptionGroup'", LinearLayout.class);
    target.mBuyGroup = Utils.findRequiredViewAsType(source, R.id.buyGroup, "field 'mBuyGroup'", LinearLayout.class);
    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.timerText, "field 'mTimerText'", TimerTextView.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'mPageIndicator'", CirclePageIndicator.class);
    target.mGoodsContentDescView = Utils.findRequiredViewAsType(source, R.id.goodsContentDescView, "field 'mGoodsContentDescView'", FrameLayout.class);
    // Bound only as a click target: no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.customerService, "method 'onClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "method 'onClick'");
    viewCart = view;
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
    GoodsDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail through the guard above.
    this.target = null;

    target.mTitleBar = null;
    target.mNestedScrollView = null;
    target.mGoodsDetailTop = null;
    target.mShoePic = null;
    target.mWish = null;
    target.mAddGood = null;
    target.mBuy = null;
    target.mGoodsName = null;
    target.mPrice = null;
    target.mOriginalPrice = null;
    target.mSalesVolume = null;
    target.mDeliveryTime = null;
    target.mGoodsDescTitle = null;
    target.mGoodsTextDesc = null;
    target.mGoodsWebDesc = null;
    target.mEmptyView = null;
    target.mOptionGroup = null;
    target.mBuyGroup = null;
    target.mTimerText = null;
    target.mPageIndicator = null;
    target.mGoodsContentDescView = null;

    // Removing each listener drops its reference back to the activity before the view field is
    // cleared.
    viewWish.setOnClickListener(null);
    viewWish = null;
    viewAddGood.setOnClickListener(null);
    viewAddGood = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
  }
}
