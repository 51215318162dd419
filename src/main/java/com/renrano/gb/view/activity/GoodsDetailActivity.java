/*
 * Shows one product's detail screen with pictures, prices, sales, delivery time, a description,
 * and wish, cart, add-to-cart and buy controls. initData takes productId from the intent extras
 * and sizes the description area. It then installs the scroll listener that fades the title bar in
 * and asks the presenter for the detail. The presenter answers through the ProductView callbacks,
 * and showGoodsDetail stores the bean, productId, productCode, goodsName and coverPath that later
 * clicks and the stock sheet rely on. Both add-to-cart and buy first load SKU stock; showSkuStock
 * opens GoodsTagFragment, and its onConfirm either adds to the cart or builds an order, depending
 * on addGoodMode. For a presale whose sale time is still ahead, a countdown replaces the buy
 * buttons until the timer reports it has closed.
 */
package com.renrano.gb.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.GoodsPicAdapter;
import com.renrano.gb.model.domain.local.CreateOrderBean;
import com.renrano.gb.model.domain.local.StockSelectBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.ConfirmOrderBean;
import com.renrano.gb.model.domain.shop.GoodsDetailBean;
import com.renrano.gb.model.domain.shop.SkuStuckBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.ProductPresenter;
import com.renrano.gb.utils.ColorUtils;
import com.renrano.gb.utils.StatusBarUtils;
import com.renrano.gb.view.fragment.GoodsTagFragment;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.TimerTextView;
import com.renrano.gb.view.widget.indicator.CirclePageIndicator;
import com.renrano.gb.view.widget.web.X5WebView;
import com.renrano.gb.view.widget.web.HtmlContentFormatter;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements ProductPresenter.ProductView,
        GoodsTagFragment.OnConfirmListener, TimerTextView.OnStateChangeListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.goodsDetailTop)
    ConstraintLayout mGoodsDetailTop;
    @BindView(R.id.shoePic)
    ViewPager mShoePic;
    @BindView(R.id.wish)
    ImageView mWish;
    @BindView(R.id.addGood)
    TextView mAddGood;
    @BindView(R.id.buy)
    TextView mBuy;
    @BindView(R.id.goodsName)
    TextView mGoodsName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.originalPrice)
    TextView mOriginalPrice;
    @BindView(R.id.salesVolume)
    TextView mSalesVolume;
    @BindView(R.id.deliveryTime)
    TextView mDeliveryTime;
    @BindView(R.id.goodsDescTitle)
    LinearLayout mGoodsDescTitle;
    @BindView(R.id.goodsTextDesc)
    TextView mGoodsTextDesc;
    @BindView(R.id.goodsWebDesc)
    X5WebView mGoodsWebDesc;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.optionGroup)
    LinearLayout mOptionGroup;
    @BindView(R.id.buyGroup)
    LinearLayout mBuyGroup;
    @BindView(R.id.timerText)
    TimerTextView mTimerText;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator mPageIndicator;
    @BindView(R.id.goodsContentDescView)
    FrameLayout mGoodsContentDescView;

    private String productId;
    /**
     * Never assigned in this class, yet initData calls attachView on it first thing, so it must
     * already be non-null when initData runs.
     */
    ProductPresenter presenter;
    private String coverPath;
    /**
     * Title bar and picture heights in pixels, filled in by the posted runnable in
     * adjustContentHeight and read by the scroll listener to size the fade distance.
     */
    private int titleBarHeight;
    private int picHeight;
    private GoodsTagFragment tagFragment;
    /**
     * True when the stock sheet was opened from the add-to-cart button and false when opened from
     * buy; onConfirm branches on it.
     */
    private boolean addGoodMode;
    private String goodsName;
    private String productCode;
    private GoodsDetailBean goodsDetail;
    /**
     * goodsDetail and goodsDetailBean end up holding the same object, set in showGoodsDetail; the
     * chat intent sends goodsDetailBean, and add-to-cart reads goodsDetail.
     */
    private GoodsDetailBean goodsDetailBean;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_goods_detail, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        //1.从上个界面获取到了productId
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, or without that key, productId stays null and loadDetail passes null
            // to the presenter.
            productId = extras.getString("productId");
        }
        //2.初始化界面
        adjustContentHeight();//描述区域的最小高度调整
        setupScrollListener();//滚动监听与标题栏的透明度
        setupEmptyView();
        //3.加载商品详情
        loadDetail();
    }

    /* *
     * 调整商品描述区域的最小高度，使页面内容至少占满一屏
     * */
    private void adjustContentHeight() {
        // Posting defers the measurement until after layout, when getMeasuredHeight returns real
        // sizes instead of 0.
        mGoodsDetailTop.post(new Runnable() {
            @Override
            public void run() {
                // Converting with COMPLEX_UNIT_PX returns the pixel value unchanged, so each value
                // here is just the measured height in pixels.
                titleBarHeight = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, mTitleBar
                                .getMeasuredHeight(), getResources().getDisplayMetrics());
                picHeight = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, mShoePic
                                .getMeasuredHeight(), getResources().getDisplayMetrics());
                int screenHeight = DensityUtils.getScreenHeight(GoodsDetailActivity.this);
                int mGoodsTopHeight = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, mGoodsDetailTop
                                .getMeasuredHeight(), getResources().getDisplayMetrics());
                int optionGroupHeight = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, mOptionGroup
                                .getMeasuredHeight(), getResources().getDisplayMetrics());
                // The minimum height is chosen so the page can scroll the picture fully under the
                // title bar. Example: screen 1920, top block 1400, picture 800, title 150, option
                // bar 120; the test is 1400 - 800 = 600 < 1920, so the minimum is 1920 - 1400 +
                // 800 - 150 - 120 = 1050.
                if (mGoodsTopHeight - picHeight < screenHeight) {
                    mGoodsContentDescView.setMinimumHeight(screenHeight
                            - mGoodsTopHeight
                            + picHeight
                            - titleBarHeight
                            - optionGroupHeight);
                }
            }
        });
    }

    /* *
     * 设置滚动监听，调整标题栏的透明度
     * */
    private void setupScrollListener() {
        // Starts with a fully transparent title bar, before any scroll event arrives.
        updateTitleBar(0.0f);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView
                .OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                // The fade runs over the picture height less the title bar height. Example:
                // picture 800 and title 150 give 650; scrollY 325 gives ratio 0.5, and scrollY 900
                // is clamped to 650, giving exactly 1.0.
                int scroll = picHeight - titleBarHeight;
                if (scrollY > scroll) {
                    scrollY = scroll;
                }
                float ratio = Math.abs(scrollY * 1.0f) / scroll;
                updateTitleBar(ratio);
            }
        });
    }

    /* *
     * 更新标题栏的透明度
     * */
    private void updateTitleBar(float ratio) {
        // The background and the title text both take the ratio as their alpha. The underline
        // stays transparent unless the ratio is exactly 1, which the clamp in the scroll listener
        // produces once the picture has scrolled past.
        int bgColor = ContextCompat.getColor(this, R.color.wrapperColorBackground);
        ColorUtils.setTranslucentBackground(mTitleBar, ratio, bgColor);
        int textColor = ContextCompat.getColor(this, R.color.wrapperTextColorPrimary);
        mTitleBar.setTitleColor(ColorStateList.valueOf(ColorUtils.withAlpha(ratio, textColor)));
        int lineColor = ContextCompat.getColor(this, R.color.wrapperDividerColor);
        mTitleBar.setUnderLineColor(ratio != 1f
                ? ContextCompat.getColor(this, R.color.transparent) : lineColor);
    }

    /* *
     * 设置空视图
     * */
    @SuppressLint ("SwitchIntDef")
    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = mEmptyView.getState();
                // Only state 2 acts, by reloading; state 1 and any other state ignore the click.
                switch (state) {
                    case 1: {
                        break;
                    }
                    case 2: {
                        //加载详情
                        loadDetail();
                        // The request is issued before the loading view is shown; the later
                        // showGoodsDetail or error callback replaces the loading view.
                        mEmptyView.showLoading();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void setupStatusBar() {
        //调整statusBar
        StatusBarUtils.setTranslucent(this, 0.0f);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);//注入
    }

    @OnClick ({R.id.customerService, R.id.cart, R.id.wish, R.id.addGood, R.id.buy})
    public void onClick(View v) {
        // Customer service, cart and wish all need a logged-in user according to
        // presenter.isUserEmpty; otherwise they open the login screen instead.
        int id = v.getId();
        if (id == R.id.customerService) {
            boolean empty = presenter.isUserEmpty();
            if (!empty) {
                // 启动IM
                Intent intent = new Intent();
                intent.putExtra("message_to", 1);
                intent.putExtra("message_type", 3);
                List<UserBean> userBeans = presenter.getUserBeans();
                // Only the first stored user is forwarded, and only when the list is non-empty;
                // goodsDetailBean is still null if no detail has loaded yet.
                if (userBeans.size() > 0) {
                    UserBean userBean = userBeans.get(0);
                    intent.putExtra("userBean", userBean);
                }
                intent.putExtra("goodsDetailBean", goodsDetailBean);
                intent.setClass(this, HyphenateLoginActivity.class);
                startActivity(intent);
            } else {
                showLoginRequired();
            }
        } else if (id == R.id.cart) {
            boolean empty = presenter.isUserEmpty();
            if (!empty) {
                Intent cartIntent = new Intent(this, CartActivity.class);
                startActivity(cartIntent);
            } else {
                showLoginRequired();
            }
        } else if (id == R.id.wish) {
            boolean empty = presenter.isUserEmpty();
            if (!empty) {
                //是收藏还是取消收藏收藏的状态
                presenter.wishGoods(productId);
            } else {
                showLoginRequired();
            }
        } else if (id == R.id.addGood) {
            // The mode is set before the early return, so if the sheet is already open, the last
            // button tapped decides what onConfirm does.
            addGoodMode = true;
            if (tagFragment != null && tagFragment.isAdded()) {
                return;
            }
            //添加商品
            presenter.loadSkuStock(productId, productCode);
        } else if (id == R.id.buy) { // 购买
            addGoodMode = false;
            if (tagFragment != null && tagFragment.isAdded()) {
                return;
            }
            presenter.loadSkuStock(productId, productCode);
        }
    }

    @Override
    public void showGoodsError(String msg) {
        // On a failed load, the title bar is forced fully opaque, with its underline, and the
        // empty view is shown.
        updateTitleBar(1.0f);
        mEmptyView.showEmpty();
        ToastUtils.show(msg);
    }

    @Override
    public void showWishError(String msg) {
        //1.允许再重新收藏
        mWish.setEnabled(true);
        ToastUtils.show(msg);
    }

    @Override
    public void showWishSuccess() {
        mWish.setEnabled(true);
        // The message is picked from the selection before it is flipped: a selected heart yields
        // unmark_success and then becomes unselected.
        showAlert(mWish.isSelected() ? R.string.unmark_success : R.string.mark_success);
        mWish.setSelected(!mWish.isSelected());
    }

    @Override
    public void showAddCartError(String msg) {
        ToastUtils.show(msg);
        if (tagFragment != null && tagFragment.isAdded()) {
            tagFragment.dismiss();
        }
    }

    private void showAlert(@StringRes int msgId) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
        dialog.showCancelButton(false);
        dialog.setContentText(getString(msgId));
        // The dialog dismisses itself 1000 ms after it is shown, through a delayed post on its
        // decor view.
        dialog.show(); dialog.getWindow().getDecorView().postDelayed(dialog::dismiss, 1000);
    }

    @Override
    public void showAddCartSuccess() {
        if (tagFragment != null && tagFragment.isAdded()) {
            tagFragment.dismiss();
        }
    }

    @Override
    public void showLoginRequired() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("request", true);
        startActivity(intent);
    }

    @Override
    public void showConfirmOrder(ConfirmOrderBean confirmOrderBean) {
        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("confirmOrderBean", confirmOrderBean);
        startActivity(intent);
        if (tagFragment != null && tagFragment.isAdded()) {
            tagFragment.dismiss();
        }
    }

    @Override
    public void showSkuStock(ArrayList<SkuStuckBean> skuStuckBeans) {
        // A null or empty stock list opens no sheet, and nothing else happens.
        if (skuStuckBeans == null || skuStuckBeans.size() < 1) {
            return;
        }
        // The sheet gets the name and cover picked in showGoodsDetail; both are null if stock
        // arrives before the detail.
        tagFragment = GoodsTagFragment.newInstance(skuStuckBeans, goodsName, coverPath);
        tagFragment.setOnConfirmListener(this);
        tagFragment.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onConfirm(View view, SkuStuckBean bean, int qty) {
        if (addGoodMode) {
            // Add mode uses the product code from the loaded detail, so goodsDetail must be
            // non-null here; qty is widened to a Long.
            presenter.addToCart(view, goodsDetail.getProductCode(),
                    productId, bean.getStockId(), Long.valueOf(qty));
        } else {
            CreateOrderBean orderBean = new CreateOrderBean();
            // Buy mode always sends the GOODS_SALE code and event code 4005, whatever the
            // product's own code. The order wraps exactly one stock line, built from the chosen
            // SKU and quantity.
            orderBean.setProductCode(ProductCode.GOODS_SALE.getCode());//具体产品code
            orderBean.setEventCode(4005);
            ArrayList<StockSelectBean> stockSelectList = new ArrayList<>(1);
            StockSelectBean StockSelectBean = new StockSelectBean();
            StockSelectBean.setPrice(bean.getPrice());
            StockSelectBean.setProductId(productId);
            StockSelectBean.setQty(qty);
            StockSelectBean.setSkuDisplay(bean.getSkuDisplay());
            StockSelectBean.setStockId(bean.getStockId());
            stockSelectList.add(StockSelectBean);
            orderBean.setStockSelectList(stockSelectList);
            presenter.createOrder3(view, orderBean);
        }
    }

    @Override
    public void showGoodsDetail(GoodsDetailBean goodsDetailBean) {
        this.goodsDetailBean = goodsDetailBean;
        mOptionGroup.setVisibility(View.VISIBLE);
        List<GoodsDetailBean.ImgViewsBean> imgViews = goodsDetailBean.getImgViews();
        if (ProductCode.GOODS_PRESALE == ProductCode
                .getByCode(goodsDetailBean.getProductCode())) {//預售
            // preSellTime is compared with System.currentTimeMillis, so it is epoch milliseconds.
            // Only a future time shows the countdown, which replaces the buy group; a past time
            // falls through to normal buy buttons.
            if (goodsDetailBean.getPreSellTime() > System.currentTimeMillis()) {
                mTimerText.setTimes(goodsDetailBean.getPreSellTime());
                mTimerText.setOnStateChangeListener(this);
                mTimerText.setVisibility(View.VISIBLE);
                mBuyGroup.setVisibility(View.GONE);
                mTimerText.start();
            } else {//预售但是时间已经过了
                mTimerText.stop();
                mBuyGroup.setVisibility(View.VISIBLE);
                mTimerText.setVisibility(View.GONE);
            }

        } else {//普通销售
            mTimerText.stop();
            mBuyGroup.setVisibility(View.VISIBLE);
            mTimerText.setVisibility(View.GONE);
        }
        // The cover is the first image's path, or the bean's cover image when the image list is
        // empty by StringUtils.isEmpty.
        coverPath = StringUtils.isEmpty(imgViews)
                ? goodsDetailBean.getCoverImg() : imgViews.get(0).getPath();
        mWish.setSelected(goodsDetailBean.isDoWish());
        //商品的id productCode
        goodsDetail = goodsDetailBean;
        //供发商品确认订单的时候继续使用
        productId = goodsDetail.getProductId();
        productCode = goodsDetailBean.getProductCode();
        bindGoodsDetail(goodsDetailBean);
        // State 3 is left showing; any other state hides the empty view after binding.
        if (mEmptyView.getState() != 3) {
            mEmptyView.hide();
        }
    }

    @Override
    public void showDetailError(String msg) {
        updateTitleBar(1.0f);
        mEmptyView.showError();
        ToastUtils.show(msg);
    }

    /* *
     * 绑定商品的详细信息
     * */
    private void bindGoodsDetail(GoodsDetailBean goodsDetail) {
        GoodsPicAdapter adapter = new GoodsPicAdapter(this);
        List<GoodsDetailBean.ImgViewsBean> imgViews = goodsDetail.getImgViews();
        List<String> list = new ArrayList<>();
        // Removes duplicate paths and keeps first-seen order, e.g. [a, b, a] becomes [a, b].
        for (GoodsDetailBean.ImgViewsBean bean : imgViews) {
            String path = bean.getPath();
            if (!list.contains(path)) {
                list.add(path);
            }
        }
        // With no image paths, the pager shows the single cover image.
        if (list.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>(1);
            paths.add(goodsDetail.getCoverImg());
            adapter.setList(paths);
        } else {
            adapter.setList(list);
        }
        mShoePic.setAdapter(adapter);
        // The dot indicator is attached only when there are at least two distinct pictures.
        if (list.size() > 1) {
            mPageIndicator.setViewPager(mShoePic);
        }
        goodsName = goodsDetail.getName();
        mGoodsName.setText(goodsName);
        mPrice.setText(getString(R.string.price, MoneyFormatter
                .format(goodsDetail.getPrice())));
        // ORing in the strike-through flag keeps the paint's existing flags, so the market price
        // is drawn crossed out.
        mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mOriginalPrice.setText(getString(R.string.price, MoneyFormatter
                .format(goodsDetail.getMarketPrice())));
        mSalesVolume.setText(getString(R.string.sales_volume, goodsDetail.getSalesVolume()));
        mDeliveryTime.setText(getString(R.string.delivery_time, goodsDetail.getDeliveryTime()));
        mGoodsDescTitle.setVisibility(View.VISIBLE);
        String desc = goodsDetail.getContent();
        // Empty or null HTML content falls back to the plain description text. Otherwise the
        // content is wrapped at font size 14 and loaded with a null base URL.
        if (StringUtils.isEmpty(desc)) {//true,为空字符串或者null
            mGoodsWebDesc.setVisibility(View.GONE);
            mGoodsTextDesc.setVisibility(View.VISIBLE);
            mGoodsTextDesc.setText(goodsDetail.getDescription());
        } else {
            mGoodsTextDesc.setVisibility(View.GONE);
            mGoodsWebDesc.setVisibility(View.VISIBLE);
            WebView webView = mGoodsWebDesc;
            HtmlContentFormatter.Builder formatterBuilder = new HtmlContentFormatter.Builder();
            formatterBuilder.setFontSize(14);
            String formatedContent = formatterBuilder.build().format(desc);
            webView.loadDataWithBaseURL(null, formatedContent, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so later presenter callbacks no longer reach this destroyed
        // activity.
        presenter.detachView();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Result code 1 carries "cancel" true when the product is not wished at the moment the
        // screen closes.
        intent.putExtra("cancel", !mWish.isSelected());
        setResult(1, intent);
        super.finish();
    }

    /* *
     * 加载详情
     * */
    private void loadDetail() {
        presenter.loadGoodsDetail(productId);
    }

    @Override
    public void onStateChange(TimerTextView.TimerState state) {
        // Only the closed state acts: the timer stops and the buy group takes its place, as in the
        // expired presale branch.
        if (state == TimerTextView.TimerState.closed) {
            mTimerText.stop();
            View view = mBuyGroup;
            view.setVisibility(View.VISIBLE);
            mTimerText.setVisibility(View.GONE);
        }
    }
}
