/*
 * Shows one exchangeable item passed in the "goldenGoodsBean" and "balance" intent extras and lets
 * the user pay for it or recharge. updatePayState sets the pay and recharge buttons from the
 * item's remaining limit and the balance; it runs once initData has read the extras and again when
 * the recharge screen returns a new balance. Paying goes through ExchangeCmdsPresenter, and its
 * success callback opens ExchangeAwardActivity with the returned order number as "orderNo".
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.domain.product.GoldenGoodsBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.ExchangeCmdsPresenter;
import com.renrano.gb.view.widget.web.HtmlContentFormatter;
import com.renrano.gb.view.widget.web.X5WebView;

public class ExchangeDetailActivity extends BaseActivity implements ExchangeCmdsPresenter.ExchangeCmdsView {
  @BindView(R.id.price)
  TextView mPrice;
  @BindView(R.id.coverImage)
  ImageView mCoverImage;
  @BindView(R.id.content)
  X5WebView mContent;
  @BindView(R.id.pay)
  TextView mPay;
  @BindView(R.id.recharge)
  TextView mRecharge;
  ExchangeCmdsPresenter mPresenter;
  private long mBalance;
  private GoldenGoodsBean mGoldenGoodsBean;

  private void updatePayState() {
    // A limit below 1 disables pay whatever the balance and leaves recharge visibility as it was.
    if (mGoldenGoodsBean.getLimitNum() < 1){
      mPay.setText(this.getString(R.string.exchange_null));
      mPay.setEnabled(false);
    }else {
      // The price must not exceed the balance: an equal balance hides recharge and enables
      // pay.
      boolean canExchange = mGoldenGoodsBean.getPrice() <= mBalance;
      mRecharge.setVisibility(canExchange ? View.GONE : View.VISIBLE);
      mPay.setEnabled(canExchange);
      mPay.setText(this.getString(canExchange ? R.string.exchange_now : R.string.exchange_unable));
    }
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.wrapper_activity_exchange_detial, null);
  }

  @Override
  protected void initData() {
    mPresenter.attachView(this);
    Intent intent = getIntent();
    // A missing balance becomes 0, so any positive price starts with pay disabled.
    mBalance = intent.getLongExtra("balance", 0L);
    mGoldenGoodsBean = intent.getParcelableExtra("goldenGoodsBean");
    updatePayState();
    String price = MoneyFormatter.format(mGoldenGoodsBean.getPrice());
    SpannableStringBuilder builder = new SpannableStringBuilder(this.getString(R.string.exchange_price, price));
    // Both spans cover characters 0 to price.length() of the built string; for a price formatted
    // as "12.50" the first five characters turn red and are sized 14 dip.
    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorRed)), 0, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    builder.setSpan(new AbsoluteSizeSpan(14, true), 0, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    mPrice.setText(builder);
    ImageRequest<Drawable> request = ImageLoader.with(this).load(mGoldenGoodsBean.getCoverImg());
    request.applyDefaultOptions();
    request.into(mCoverImage);
    String htmlData = new HtmlContentFormatter.Builder().build().format(mGoldenGoodsBean.getContent());
    // The item content is formatted as HTML and loaded with no base URL.
    mContent.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 1231 with a non-null data intent updates the balance; the request code is
    // not checked and a missing extra gives 0.
    if (resultCode == 1231){
      if (data != null){
        mBalance = data.getLongExtra("balance", 0);
        updatePayState();
      }
    }
  }

  @Override
  protected void onDestroy() {
    // The web view is destroyed before super.onDestroy runs.
    if (mContent != null){
      mContent.destroy();
    }
    super.onDestroy();
    mPresenter.detachView();
  }

  @OnClick({R.id.recharge, R.id.pay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.recharge:
        // The recharge screen's result comes back through onActivityResult above.
        startActivityForResult(new Intent(this, MyPurseActivity.class), 1);
        break;

      case R.id.pay:
        // The limit is checked again at click time, showing a toast instead of calling the
        // presenter when none is left.
        if (mGoldenGoodsBean.getLimitNum() > 0) {
          mPresenter.exchangeCmds2(ProductCode.EXCHANGE.getCode(), String.valueOf(4005), mGoldenGoodsBean.getProductId());

        } else {
          ToastUtils.show("今天兑换次数已用完！请明天再来");
        }
        break;
    }
  }

  @Override
  public void onExchangeCmdsSuccess(String orderNo) {
    Intent intent = new Intent(this, ExchangeAwardActivity.class);
    intent.putExtra("orderNo", orderNo);
    startActivity(intent);
  }
}
