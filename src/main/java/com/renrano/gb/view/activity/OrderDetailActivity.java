/*
 * Shows one order and lets the user act on it. initData attaches both presenters, hides the scroll
 * content and asks the OrderDetailPresenter to load the order number taken from the intent.
 * showOrderDetail fills in the buyer, the amounts, the times and the sub-order list. If the first
 * sub-order has a delivery number, it also starts a LogisticPresenter query whose showLogistic
 * fills the header. Clicks open chat, goods or logistics screens, or delete the order. A
 * successful delete sets a flag that finish turns into an activity result.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.PackGoodsAdapter;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.OrderDetailViewBean;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.domain.shop.LogisticBean;
import com.renrano.gb.model.status.OrderStatus;
import com.renrano.gb.presenter.LogisticPresenter;
import com.renrano.gb.presenter.OrderDetailPresenter;

import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrderDetailPresenter.OrderDetailView, PackGoodsAdapter.OnItemClickListener, LogisticPresenter.LogisticView {

    /**
     * No code here assigns either presenter. injectComponent passes this activity to the injector,
     * and initData dereferences both, so they must be set before that. This one is an
     * OrderDetailPresenter: it loads the detail, lists users and deletes orders.
     */
    OrderDetailPresenter logisticsPresenter;
    /**
     * This one is a LogisticPresenter. It answers tracking queries through showLogistic.
     */
    LogisticPresenter orderDetailPresenter;

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.header)
    LinearLayout mHeader;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.totalPrice)
    TextView mTotalPrice;
    @BindView(R.id.transportation)
    TextView mTransportation;
    @BindView(R.id.tvOrderId)
    TextView mTvOrderId;
    @BindView(R.id.deleteOrder)
    TextView mDeleteOrder;
    @BindView(R.id.createTime)
    TextView mCreateTime;
    @BindView(R.id.payTime)
    TextView mPayTime;
    @BindView(R.id.rootView)
    NestedScrollView mRootView;
    @BindView(R.id.logisticsInfo)
    TextView mLogisticsInfo;
    @BindView(R.id.timeStamp)
    TextView mTimeStamp;
    @BindView(R.id.discountAmt)
    TextView mDiscountAmt;
    @BindView(R.id.realPay)
    TextView mRealPay;
    @BindView(R.id.discountRow)
    LinearLayout mDiscountRow;
    /**
     * Read from the "orderNo" intent extra in initData and reused for deletion and for the chat
     * intents.
     */
    private String orderNo;

    /**
     * Set to true only by onDeleteSuccess and read only by finish.
     */
    private boolean deleteFlag;
    /**
     * Null until showOrderDetail runs. The header click reads its first element.
     */
    private List<SubOrderViewDTOListBean> subOrders;

    private void initRecycleView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Disabling nested scrolling lets the list scroll together with the enclosing
        // NestedScrollView instead of on its own.
        mRecycleView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void showOrderDetail(OrderDetailViewBean dto) {
        subOrders = dto.getSubOrderViewDTOList();
        // Only the first sub-order decides the tracking query and the delete button, and get(0)
        // needs the list to be non-empty.
        SubOrderViewDTOListBean orderViewBean = dto.getSubOrderViewDTOList().get(0);
        String deliveryNo = orderViewBean.getDeliveryNo();
        if (!StringUtils.isEmpty((CharSequence) deliveryNo)) {
            String type = orderViewBean.getDeliveryCode();
            // The query runs only when a delivery number exists. The reply arrives later in
            // showLogistic.
            orderDetailPresenter.queryLogistic("", type, deliveryNo);
        }

        String orderStatus = orderViewBean.getSubOrderStatus();


        // Only a CLOSED status shows the delete button. Other statuses, or a null status, leave
        // its visibility as the layout set it.
        if (orderStatus != null) {
            OrderStatus status = OrderStatus.getByValue(orderStatus);
            switch (status) {

                case CLOSED:
                    mDeleteOrder.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        mUserName.setText(dto.getBuyerName());
        mTvPhone.setText(dto.getBuyerPhone());
        mAddress.setText(dto.getBuyerAddress());

        // Each amount passes through MoneyFormatter and is then placed into the shared price
        // string resource.
        mTotalPrice.setText(getString(R.string.price, MoneyFormatter.format(dto.getOrderAmt())));
        mTransportation.setText(getString(R.string.price, MoneyFormatter.format(dto.getDeliveryAmt())));
        long discountAmt = dto.getDiscountAmt();
        // The discount row is shown only for a positive discount, but its text is set either way.
        mDiscountRow.setVisibility(discountAmt > 0 ? View.VISIBLE : View.GONE);
        mDiscountAmt.setText(getString(R.string.price, MoneyFormatter.format(discountAmt)));
        mRealPay.setText(getString(R.string.price, MoneyFormatter.format(dto.getRealPay())));
        mTvOrderId.setText(getString(R.string.order_num, dto.getOrderNo()));

        long gmtCreate = dto.getGmtCreate();
        // A zero timestamp is treated as absent and hides the row instead of formatting the epoch.
        if (gmtCreate == 0) {
            mCreateTime.setVisibility(View.GONE);
        } else {
            mCreateTime.setText(getString(R.string.create_order_time, DateUtils2.format(gmtCreate, "yyyy-MM-dd HH:mm:ss")));
        }

        long payTime = dto.getPayTime();
        if (payTime == 0) {
            mPayTime.setVisibility(View.GONE);
        } else {
            mPayTime.setText(getString(R.string.pay_order_time, DateUtils2.format(payTime, "yyyy-MM-dd HH:mm:ss")));
        }

        // A fresh adapter is built on every call, so a repeated detail response replaces the list
        // rather than appending to it.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        PackGoodsAdapter packGoodsAdapter = new PackGoodsAdapter(this);
        packGoodsAdapter.setList(dto.getSubOrderViewDTOList());
        packGoodsAdapter.setOnItemClickListener(this);
        mRecycleView.setAdapter(packGoodsAdapter);

        // Revealed only after all fields are filled, because initData hid the content.
        mRootView.setVisibility(View.VISIBLE);

    }

    @Override
    public void showLogistic(LogisticBean logisticBean) {
        List<LogisticBean.TracesBean> traces = logisticBean.getTraces();
        if (traces != null && traces.size() > 0) {
            mHeader.setVisibility(View.VISIBLE);
            // The last element of traces supplies the station text and the time shown in the
            // header.
            LogisticBean.TracesBean tracesBean = traces.get(traces.size() - 1);
            mLogisticsInfo.setText(tracesBean.getAcceptStation());
            mTimeStamp.setText(tracesBean.getAcceptTime());
        } else {
            // A null or empty traces list hides the header.
            mHeader.setVisibility(View.GONE);
        }

    }

    @Override
    public void showError() {

    }

    @Override
    public void finish() {
        // Tell the caller that the order was deleted.
        if (deleteFlag) {
            Intent intent = new Intent();
            intent.putExtra("delete", deleteFlag);
            // setResult has to come before super.finish for the caller to receive it. The fixed
            // result code carries a boolean "delete" extra.
            setResult(0x56CE, intent);
        }
        super.finish();
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_order_detail, null);
    }


    @Override
    protected void initData() {

        // Attaching before loading ensures the presenters have a view to call back into when
        // results arrive.
        logisticsPresenter.attachView(this);
        orderDetailPresenter.attachView(this);
        orderNo = getIntent().getStringExtra("orderNo");
        mRootView.setVisibility(View.GONE);
        initRecycleView();
        logisticsPresenter.loadOrderDetail(orderNo);
    }

    @Override
    public void onDeleteSuccess() {
        deleteFlag = true;
        ToastUtils.show(getString(R.string.delete_order_success));
        // Goes through the overridden finish, which reports the deletion because deleteFlag is now
        // set.
        finish();
    }

    @Override
    public void onAfterSaleClick(SubOrderViewDTOListBean subOrderViewDTOBean) {
        // Opens HyphenateLoginActivity with message_to 2 and message_type 1. The first user from
        // getUsers is attached only when the list is non-empty.
        Intent intent = new Intent();
        intent.setClass(OrderDetailActivity.this, HyphenateLoginActivity.class);
        intent.putExtra("message_to", 2);
        intent.putExtra("message_type", 1);
        List<UserBean> list = logisticsPresenter.getUsers();
        if (list.size() > 0) {
            intent.putExtra("userBean", list.get(0));
        }
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("subOrderViewDTOBean",subOrderViewDTOBean);
        startActivity(intent);
    }

    @Override
    public void onCustomerServiceClick(SubOrderViewDTOListBean subOrderViewDTOBean) {
        // The same chat entry as after-sale but with message_to 1 and no message_type.
        Intent intent = new Intent();
        intent.setClass(OrderDetailActivity.this, HyphenateLoginActivity.class);
        intent.putExtra("message_to", 1);
        List<UserBean> list = logisticsPresenter.getUsers();
        if (list.size() > 0) {
            intent.putExtra("userBean", list.get(0));
        }
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("subOrderViewDTOBean",subOrderViewDTOBean);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaching stops late presenter callbacks from reaching a destroyed activity.
        super.onDestroy();
        orderDetailPresenter.detachView();
        logisticsPresenter.detachView();
    }

    @Override
    public void onItemClick(SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean subOrderGoodsViewDTO) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("productId", subOrderGoodsViewDTO.getProductId());
        startActivity(intent);
    }

    @Override
    public void onLogisticsClick(SubOrderViewDTOListBean orderViewDTO) {
        Intent intent = new Intent(this, LogisticInfoActivity.class);
        intent.putExtra("subOrderViewDTOBean", orderViewDTO);
        startActivity(intent);
    }

    /**
     * Refund and refund-progress clicks are accepted but do nothing here.
     */
    @Override
    public void onRefundClick(SubOrderViewDTOListBean orderViewDTO) {

    }

    @Override
    public void onRefundProgressClick(SubOrderViewDTOListBean orderViewDTO) {

    }

    @OnClick({R.id.header, R.id.deleteOrder})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.header) {

            Intent intent = new Intent(this, LogisticInfoActivity.class);
            // The header becomes visible only through showLogistic, which is requested only after
            // showOrderDetail has set subOrders.
            intent.putExtra("subOrderViewDTOBean", subOrders.get(0));
            startActivity(intent);
        } else if (id == R.id.deleteOrder) {
            // Success is reported back through onDeleteSuccess.
            logisticsPresenter.deleteOrder2(orderNo);
        }
    }
}
