/*
 * Shows the checkout screen for an order passed in through the intent, lets the user pick a
 * delivery address and a coupon, then submits the order and pays for it. initData attaches both
 * presenters, reads the ConfirmOrderBean extra, fills the goods list and price fields, and asks
 * the address presenter for a default address. Presenter callbacks then drive the view:
 * showDefaultAddress, showOrderSubmitted, showPayResult and the error methods. The pay button
 * works in two steps: the first tap submits the order with the address id and voucher number, and
 * showOrderSubmitted sets submitted and requests payment straight away, so later taps only retry
 * payment. addressId, selectedCoupon and confirmOrder are shared by the click handler, the result
 * handler and the pay callbacks.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.SubmitOrderGoodsAdapter;
import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.model.domain.member.CouponBean;
import com.renrano.gb.model.domain.order.ConfirmOrderBean;
import com.renrano.gb.presenter.AddressPresenter;
import com.renrano.gb.presenter.OrderPresenter;
import com.renrano.gb.utils.AddressPicker;
import com.renrano.gb.utils.PayHelper;
import com.renrano.gb.view.widget.decoration.DividerDecoration;
import com.renrano.gb.view.widget.popup.PopupHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class SubmitOrderActivity extends BaseActivity implements AddressPresenter.AddressView, OrderPresenter.OrderView, PayHelper.PayCallback {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.goodsNum)
    TextView mGoodsNum;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.pay)
    TextView mPay;
    @BindView(R.id.tvNickname)
    TextView mTvNickname;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.transportation)
    TextView mTransportation;
    @BindView(R.id.addressView)
    LinearLayout mAddressView;
    @BindView(R.id.emptyView)
    LinearLayout mEmptyView;
    @BindView(R.id.isDefault)
    TextView mIsDefault;
    @BindView(R.id.goodsPrice)
    TextView mGoodsPrice;
    @BindView(R.id.ticketNum)
    TextView mTicketNum;
    @Inject
    SubmitOrderGoodsAdapter goodsAdapter;
    @Inject
    OrderPresenter orderPresenter;
    @Inject
    AddressPresenter addressPresenter;
    /**
     * -1 means no address is known yet, and the pay click refuses to submit while it holds this
     * value; it is set from the default-address callback or from an address returned by
     * SelectAddressActivity.
     */
    private int addressId = -1;
    /**
     * 选中的优惠券
     */
    private CouponBean selectedCoupon;
    /**
     * 确认订单初始化数据
     */
    private ConfirmOrderBean confirmOrder;
    /**
     * 是否已提交了订单
     */
    private boolean submitted;
    /**
     * A new helper is created for each pay result; it is kept in a field so onDestroy can clear
     * its callback to this activity.
     */
    private PayHelper payHelper;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_submit_order, null);
    }


    @Override
    protected void initData() {
        // Both presenters are attached before any load call so their responses reach this view;
        // they are detached again in onDestroy.
        orderPresenter.attachView(this);
        addressPresenter.attachView(this);

        // showOrder and updateCouponView dereference confirmOrder with no null check, so this
        // extra must be present when the activity starts.
        confirmOrder = getIntent().getParcelableExtra("confirmOrderBean");

        // The adapter is set on the list before showOrder hands it the goods.
        initRecyclerView();

        showOrder(confirmOrder);
        // The answer arrives in showDefaultAddress, or in showDefaultAddressError when the load
        // fails.
        addressPresenter.loadDefaultAddress();
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launch from onViewClicked uses request code 1, so results are told apart by result
        // code: 11112 carries an addressBean extra and 11111 a couponBean extra.
        if (resultCode == 11112) {
            if (data != null) {
                AddressBean addressBean = data.getParcelableExtra("addressBean");
                if (addressBean != null) {
                    addressId = addressBean.getId();
                    updateAddress3(addressBean);
                }
            }
        } else if (resultCode == 11111) {
            if (data != null) {
                CouponBean couponBean = data.getParcelableExtra("couponBean");
                if (couponBean != null) {
                    selectedCoupon = couponBean;
                }
            }
            updateCouponView(selectedCoupon);
        }
    }

    @Override
    protected void onDestroy() {
        // The helper holds this activity as its pay callback; clearing it here detaches
        // onPaySuccess and onPayFailed from the screen being torn down.
        if (payHelper != null) {
            payHelper.clearCallback();
        }
        super.onDestroy();
        orderPresenter.detachView();
        addressPresenter.detachView();
    }

    private void showOrder(ConfirmOrderBean confirmOrderBean) {
        // Fills the goods list, goods total, item count and delivery fee, then picks the coupon
        // that starts out selected.
        goodsAdapter.setGoodsList(confirmOrderBean.getGoodsSelectDTO());
        goodsAdapter.setOnItemClickListener(new SubmitOrderGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String productId) {
                // Tapping a goods row opens its detail screen, identified only by the productId
                // string the adapter passes.
                Intent intent = new Intent(SubmitOrderActivity.this, GoodsDetailActivity.class);
                intent.putExtra("productId", productId);
                startActivity(intent);
            }
        });
        mGoodsPrice.setText(getString(R.string.price, MoneyFormatter.format(confirmOrderBean.getGoodsTotalAmt())));
        // The count shown is the number of entries in the goods list.
        mGoodsNum.setText(getString(R.string.submit_order_goods_num, String.valueOf(confirmOrderBean.getGoodsSelectDTO().size())));

        mTransportation.setText(getString(R.string.deliveryFee, MoneyFormatter.format(confirmOrderBean.getDeliveryFee())));

        ArrayList<CouponBean> vouchers = confirmOrderBean.getVouchers();
        // The selection is reset and the loop keeps the last voucher flagged as selected, so if
        // two are flagged the later one wins. If none is flagged the field stays null, and the row
        // shows how many vouchers are usable instead.
        selectedCoupon = null;
        for (CouponBean voucher : vouchers) {
            if (voucher.isSelected()) {
                selectedCoupon = voucher;
            }
        }
        updateCouponView(selectedCoupon);
    }

    /**
     * 更新优惠券信息
     */
    private void updateCouponView(@Nullable CouponBean couponBean) {
        // With a coupon, its amount is shown in red and the arrow is removed; without one, the row
        // counts the vouchers whose status is "ENABLE" and shows a right arrow inviting a choice.
        // Both paths then recompute the total.
        if (couponBean != null) {
            String val = getString(R.string.coupon_price, MoneyFormatter.format(couponBean.getAmount()));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(val);
            ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorRed));
            spannableStringBuilder.setSpan(span2, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTicketNum.setText(spannableStringBuilder);
            mTicketNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            int count = 0;
            for (CouponBean voucher : confirmOrder.getVouchers()) {
                if ("ENABLE".equals(voucher.getStatus())) {
                    count++;
                }
            }
            mTicketNum.setText(getString(R.string.coupon_count, count));
            mTicketNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
        }

        // The payable total is payAmt minus the coupon amount, in the units MoneyFormatter
        // formats; for example payAmt 5000 with a 1000 coupon gives 4000. There is no lower bound,
        // so a coupon larger than payAmt yields a negative total.
        long price = confirmOrder.getPayAmt() - (couponBean != null ? couponBean.getAmount() : 0L);
        SpannableStringBuilder combo = new SpannableStringBuilder(getString(R.string.total_price, MoneyFormatter.format(price)));
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.wrapperTextColorPrimary));
        // Only the first three characters of the formatted total_price text get the primary color,
        // which relies on the resource's leading label being exactly three characters long.
        combo.setSpan(span1, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPrice.setText(combo);
    }


    private void updateAddress3(AddressBean addressBean) {
        // A null address leaves the views untouched, so whichever panel was visible before stays
        // visible.
        if (addressBean != null) {
            mEmptyView.setVisibility(View.GONE);
            mAddressView.setVisibility(View.VISIBLE);

            mTvNickname.setText(addressBean.getName());
            mTvPhone.setText(addressBean.getPhone());


            AddressPicker addressPicker = new AddressPicker(this);
            // The address line is the picker's full text for the province, city and area codes; no
            // other address field of the bean is displayed.
            addressPicker.select(addressBean.getProvinceCode(), addressBean.getCityCode(), addressBean.getAreaCode());
            mAddress.setText(addressPicker.getFullText());

            // INVISIBLE rather than GONE keeps the default badge's space in the layout.
            mIsDefault.setVisibility(addressBean.isDoDefault() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.addItemDecoration(new DividerDecoration(this, 50.0F, 0.0F));
        mRecycleView.setAdapter(goodsAdapter);
    }

    @OnClick({R.id.addressView, R.id.emptyView, R.id.pay, R.id.couponGroup})
    public void onViewClicked(View view) {

        // Both address panels open SelectAddressActivity, and the coupon row opens
        // MyCouponActivity in selection mode with all vouchers; all three use request code 1.
        switch (view.getId()) {
            case R.id.addressView:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.emptyView:
                Intent intent1 = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.pay:
                // Once an order has been submitted, taps pay the same order number again instead
                // of submitting a second time.
                if (submitted) {
                    orderPresenter.payOrder2(confirmOrder.getOrderNo());
                } else {
                    if (addressId == -1) {
                        ToastUtils.show("没有设置地址哦~");
                        return;
                    }
                    // An empty voucher number is sent when no coupon is selected.
                    String vouherNo = "";
                    if (selectedCoupon != null) {
                        vouherNo = selectedCoupon.getVoucherNo();
                    }
                    orderPresenter.submitOrder2(confirmOrder.getOrderNo(), addressId, vouherNo);

                    showProgress("正在下单");
                }
                // The button is disabled on both the submit and the pay path and is re-enabled
                // only by showRequestError, onPaySuccess or onPayFailed; the early return for a
                // missing address leaves it enabled.
                mPay.setEnabled(false);
                break;
            case R.id.couponGroup:
                Intent intent2 = new Intent(this, MyCouponActivity.class);
                intent2.putExtra("selectCoupon", true);
                intent2.putExtra("vouchers", confirmOrder.getVouchers());
                startActivityForResult(intent2, 1);
                break;
        }
    }


    @Override
    public void showDefaultAddress(AddressBean addressBean) {
        // A null address leaves addressId unchanged and hands null on to updateAddress3, which
        // then does nothing.
        if (addressBean != null) {
            addressId = addressBean.getId();
        }
        updateAddress3(addressBean);
    }

    @Override
    public void showAddresses(ArrayList<AddressBean> addresses) {

    }

    @Override
    public void showDefaultAddressError() {
        // Shows the empty panel, which opens address selection when tapped.
        mEmptyView.setVisibility(View.VISIBLE);
        mAddressView.setVisibility(View.GONE);
    }

    @Override
    public void onAddressSaved() {

    }

    @Override
    public void onAddressDeleted() {

    }

    @Override
    public void showPayResult(String respXml) {
        // The respXml from the presenter goes to a new PayHelper, which reports back through
        // onPayStarted, onPaySuccess or onPayFailed.
        dismissProgress();
        payHelper = new PayHelper();
        payHelper.setCallback(this);
        payHelper.pay(this, respXml);
    }

    @Override
    public void showPayError(String error) {
        showRequestError(error);
    }

    @Override
    public void showSubmitError(String error) {
        showRequestError(error);
    }

    private void showRequestError(String message) {
        // Re-enables pay and dismisses any progress so the user can retry. submitted is left as it
        // was, so a failed payment is retried as a payment, not a resubmit.
        mPay.setEnabled(true);
        dismissProgress();
        PopupHelper.show(this, 2, message);
    }

    @Override
    public void showError(int what, String err, String msg) {

    }

    @Override
    public void showOrderSubmitted() {
        // The flag is set before payment is requested, so if the payment then fails, the next tap
        // goes through payOrder2 rather than submitting the order again.
        submitted = true;
        orderPresenter.payOrder2(confirmOrder.getOrderNo());
    }

    @Override
    public void onPayStarted() {

    }

    @Override
    public void onPaySuccess() {
        // The price extra repeats the total shown on screen, payAmt minus the selected coupon's
        // amount; finish removes the checkout screen from the back stack.
        mPay.setEnabled(true);
        ToastUtils.show(R.string.pay_success);
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("confirmOrderBean", confirmOrder);
        long discount = 0;
        if (selectedCoupon != null) {
            discount = selectedCoupon.getAmount();
        }
        intent.putExtra("price", confirmOrder.getPayAmt() - discount);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPayFailed() {
        // Re-enables pay; submitted stays true, so the next tap retries payment only.
        mPay.setEnabled(true);
        ToastUtils.show(R.string.pay_fail);
    }
}
