/*
 * Collects a platform choice and three text fields for the order number given in the "orderNo"
 * intent extra, and submits them through ExchangeOrderPresenter. The platform comes from a
 * drop-down PopupWindow whose rows write back into the activity through OptionAdapter; the text
 * watchers and the row clicks both call updateSubmitEnabled, so the submit button follows the
 * form. On onExchangeSuccess a centered popup is shown while the window dims, and a delayed
 * callback dismisses it and opens GoldenShopActivity. mPopupWindow is shared by both popups and by
 * onDestroy, and mDestroyed stops the delayed work once the activity is destroyed.
 */
package com.renrano.gb.view.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.presenter.ExchangeOrderPresenter;
import com.renrano.gb.utils.DelayUtils;

public class ExchangeAwardActivity extends BaseActivity implements ExchangeOrderPresenter.ExchangeOrderView {

  /**
   * Holds whichever popup was created last, either the platform list or the success popup; row
   * clicks, the delayed callback and onDestroy all dismiss this one.
   */
  PopupWindow mPopupWindow;
  /**
   * Set only by a row click; submitExchange maps it to the platform value sent to the presenter.
   */
  String mSelectedOs;
  ExchangeOrderPresenter mPresenter;

  private String mOrderNo;
  /**
   * Set in onDestroy and checked by the delayed success callback, which then returns without
   * touching the window or starting an activity.
   */
  private boolean mDestroyed;
  @BindView(R.id.os)
  TextView mOs;
  @BindView(R.id.ivSelectOS)
  ImageView mSelectOS;
  @BindView(R.id.etArea)
  EditText mEtArea;
  @BindView(R.id.etUserName)
  EditText mEtUserName;
  @BindView(R.id.etContract)
  EditText mEtContract;
  @BindView(R.id.submit)
  TextView mSubmit;

  /**
   * Only onTextChanged does work: each edit in any of the three fields re-checks the submit
   * button.
   */
  private TextWatcher mTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      updateSubmitEnabled();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  };

  /**
   * Submit is enabled only when all four values are non-empty; the three edit texts are trimmed
   * first but the platform label is not, so an area of "   " keeps the button disabled.
   */
  final void updateSubmitEnabled() {
    mSubmit.setEnabled(!StringUtils
        .isEmpty(mOs.getText().toString())
        && !isTextEmpty(mEtArea)
        && !isTextEmpty(mEtUserName)
        && !isTextEmpty(mEtContract));

  }

  private boolean isTextEmpty(EditText editText) {
    return StringUtils.isEmpty(editText.getText().toString().trim());
  }

  private void showOsPopup() {
    final View content = View.inflate(this, R.layout.warpper_layout_popupwindow, null);
    ListView listView = (ListView) content.findViewById(R.id.listView);
    // Each string is both adapter item and shown label, and submitExchange matches on these exact
    // values.
    String[] strings = {"ios", "安卓"};
    OptionAdapter adapter = new OptionAdapter(this, ExchangeAwardActivity.this,
        android.R.layout.simple_list_item_1, strings, strings);
    listView.setAdapter(adapter);
    mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true) {
      @Override
      public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 the popup height is limited to the space below the anchor
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
          Rect visibleFrame = new Rect();
          anchor.getGlobalVisibleRect(visibleFrame);
          // Example: with a display 1920 px tall and the anchor's visible bottom at 400 px, the
          // popup height becomes 1520 px.
          int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
          setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
      }
    };
    // From Lollipop the popup gets elevation and a plain color background; older versions get a
    // drawable background instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mPopupWindow.setElevation(DensityUtils.dpToPx(5.0f, getApplicationContext()));
      mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wrapperColorBackground)));
    } else {
      mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.popup_shader));
    }
    mPopupWindow.setTouchable(true);
    // With a background set and the popup focusable, a touch outside the list dismisses it.
    mPopupWindow.setOutsideTouchable(true);
    // The x offset is the icon's measured width minus dpToPx(100); with a 48 px icon and 200 px
    // from dpToPx it is −152, shifting the list left of the icon.
    mPopupWindow.showAsDropDown(mSelectOS, mSelectOS.getMeasuredWidth() - DensityUtils.dpToPx(100.0f, getApplicationContext()), 0);
  }

  /**
   * Static, so it reaches the activity only through the explicit activity field, which its row
   * listeners use to write the choice back.
   */
  static class OptionAdapter extends ArrayAdapter<String> {
    final ExchangeAwardActivity activity;
    final String[] labels;

    OptionAdapter(ExchangeAwardActivity activity, Context context, int resource, String[] strings, String[] labels) {
      super(context, resource, strings);
      this.activity = activity;
      this.labels = labels;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
      // A recycled view is reused only when it is a TextView; otherwise a new row is inflated, so
      // rows use the custom row layout, not the resource passed to the constructor.
      TextView textView = convertView == null || !(convertView instanceof TextView)
          ? (TextView) View.inflate(parent.getContext(), R.layout.warpper_row_popup_text, null)
          : (TextView) convertView;
      textView.setText(labels[position]);
      // A new listener is set on every bind, so a reused row always reports its current position.
      textView.setOnClickListener(new OptionClickListener(position));
      return textView;
    }

    class OptionClickListener implements View.OnClickListener {
      final int position;

      OptionClickListener(int position) {
        this.position = position;
      }

      @Override
      public void onClick(View v) {
        activity.mSelectedOs = labels[position];
        activity.mOs.setText(activity.mSelectedOs);
        activity.updateSubmitEnabled();
        activity.mPopupWindow.dismiss();
      }
    }
  }

  private void submitExchange() {
    String os = "";
    // Any label other than the two listed leaves os as an empty string.
    switch (mSelectedOs) {
      case "ios":
        os = "IOS";
        break;

      case "安卓":
        os = "ANDROID";
        break;
    }
    // The text fields are sent as typed, untrimmed, although the enable check trims them.
    mPresenter.exchangeOrder2(mOrderNo, os, mEtUserName.getText().toString(), mEtArea.getText().toString(), mEtContract.getText().toString());
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.wrapper_activity_exchange_award, null);
  }

  @Override
  protected void initData() {
    // The presenter is attached before the watchers are added and the order number is read.
    mPresenter.attachView(this);
    mEtArea.addTextChangedListener(mTextWatcher);
    mEtUserName.addTextChangedListener(mTextWatcher);
    mEtContract.addTextChangedListener(mTextWatcher);
    // Null when the extra is absent; it is passed unchanged to exchangeOrder2.
    mOrderNo = getIntent().getStringExtra("orderNo");
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Setting the flag here makes a pending success callback return early; the presenter is
    // detached last.
    mDestroyed = true;
    if (mPopupWindow != null) {
      mPopupWindow.dismiss();
    }
    mPresenter.detachView();
  }

  @OnClick({R.id.selectOS, R.id.submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.selectOS:
        showOsPopup();
        break;

      case R.id.submit:
        submitExchange();
        break;
    }
  }

  @Override
  public void onExchangeSuccess() {
    View view = View.inflate(this, R.layout.warpper_exchange_success_toast, null);
    // Replaces mPopupWindow, so onDestroy and the delayed callback dismiss this popup rather than
    // the platform list.
    mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopupWindow.setAnimationStyle(R.style.exchange_anim_style);
    mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mPopupWindow.setTouchable(true);
    // Outside touches do not dismiss this popup; it stays until the delayed callback closes it.
    mPopupWindow.setOutsideTouchable(false);
    mPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    // Dims the window from full to half opacity while the popup is shown.
    animateWindowAlpha(1.0f, 0.5f);
    // after 3 seconds close the success popup and open the shop
    DelayUtils.runAfterDelay(System.currentTimeMillis(), 3000L, new DelayUtils.DelayCallback() {
      @Override
      public void onDelayed() {
        if (mDestroyed) {
          return;
        }
        mPopupWindow.dismiss();
        // Reverses the dimming, from 0.5 back to 1.0, as the shop activity is started.
        animateWindowAlpha(0.5f, 1.0f);
        startActivity(new Intent(ExchangeAwardActivity.this, GoldenShopActivity.class));
      }
    });
  }

  /**
   * Each animation frame over 240 ms copies the window attributes, sets alpha to the animated
   * value and writes them back; calling it with swapped arguments undoes the dimming.
   */
  private void animateWindowAlpha(float from, float to) {
    final Window window = getWindow();
    ValueAnimator alpha = ValueAnimator.ofFloat(from, to);
    alpha.setDuration(240);
    alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = (Float) animation.getAnimatedValue();
        window.setAttributes(params);
      }
    });
    alpha.start();
  }
}
