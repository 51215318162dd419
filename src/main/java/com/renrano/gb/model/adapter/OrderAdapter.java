/*
 * Binds each order of the paged list into a row: the ViewHolder fills the text, builds a nested
 * package list and picks the buttons from the order's status. Taps on the row and its three order
 * buttons are told apart by view id and sent to one OnClickListener. Taps inside the package list
 * reach the same listener through a PackGoodsAdapter listener that each bind creates anew. The tag
 * from setTag is read while binding, so it should be set before rows are bound; a later change
 * shows only when rows are bound again. The click listener is read at tap time, so it may be set
 * at any point.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.OrderDetailListBean;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.status.OrderStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders of one tab of "my orders". Each row shows the order number and status, the order's
 * packages (a nested PackGoodsAdapter with their goods and per-package buttons), the goods count
 * and total, and the buttons the order's status allows: cancel and pay while unpaid, delete once
 * closed. Pages are appended, and the listener is told whether the list is empty and whether more
 * pages remain.
 */
public class OrderAdapter extends BasePagingAdapter<OrderDetailListBean> {

    private Context mContext;
    /**
     * Read at tap time by every path that forwards a tap; while it is null, each tap is dropped.
     */
    private OnClickListener mOnClickListener;
    /**
     * Status of the tab showing the list, or null for the "all" tab. The to-pay tab shows each
     * order's payment deadline.
     */
    private String mTag;

    public OrderAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching to it, so the row's layout params come
        // from the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mOrderNo;
        TextView mOrderStatus;
        RecyclerView mPackList;
        TextView mGoodsCount;
        TextView mTotalPrice;
        TextView mPayDeadline;
        View mToolGroup;
        TextView mCancel;
        TextView mPay;
        TextView mDelete;
        View rootView;
        private OrderDetailListBean mOrder;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mOrderNo = itemView.findViewById(R.id.orderNo);
            mOrderStatus = itemView.findViewById(R.id.orderStatus);
            mPackList = itemView.findViewById(R.id.recycleView);
            mGoodsCount = itemView.findViewById(R.id.goodsCount);
            mTotalPrice = itemView.findViewById(R.id.totalPrice);
            mPayDeadline = itemView.findViewById(R.id.payDeadline);
            mToolGroup = itemView.findViewById(R.id.toolGroup);
            mCancel = itemView.findViewById(R.id.cancelOrder);
            mPay = itemView.findViewById(R.id.pay);
            mDelete = itemView.findViewById(R.id.deleteOrder);
            // Each row gets its own vertical LinearLayoutManager, since a RecyclerView cannot
            // share a layout manager with another list.
            mPackList.setLayoutManager(new LinearLayoutManager(mContext));
            // The packages scroll with the outer list.
            mPackList.setNestedScrollingEnabled(false);
            // This one holder listens to the row and all three buttons; onClick tells them apart
            // by view id.
            rootView.setOnClickListener(this);
            mCancel.setOnClickListener(this);
            mPay.setOnClickListener(this);
            mDelete.setOnClickListener(this);
        }

        /**
         * Keeps the order in mOrder so onClick reports the order bound last, then fills every
         * view. Each visibility is set both ways, so nothing shown for a recycled row's earlier
         * order stays on screen.
         */
        void bindData(final OrderDetailListBean order) {
            mOrder = order;
            final String orderNo = order.getOrderNo();
            mOrderNo.setText(mContext.getString(R.string.order_num, orderNo));
            mOrderStatus.setText(OrderStatus.getDescriptionByValue(order.getStatus()));

            List<SubOrderViewDTOListBean> subOrders = order.getSubOrderViewDTOList();
            // A missing package list counts as empty, so the package adapter gets an empty list
            // and shows no headers.
            if (subOrders == null) subOrders = new ArrayList<>();
            // A fresh package adapter per bind, so a recycled row never shows the goods of the
            // order it held before.
            PackGoodsAdapter packAdapter = new PackGoodsAdapter(mContext);
            packAdapter.setList(subOrders);
            // Package headers only tell packages apart, so a single package shows none.
            packAdapter.setVisible(subOrders.size() > 1);
            // The listener captures this bind's order and orderNo, so package taps report the
            // order these packages belong to.
            packAdapter.setOnItemClickListener(new PackGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean bean) {
                    // A tap on a goods line is reported as a tap on the whole order.
                    if (mOnClickListener != null) mOnClickListener.onItemClick(order);
                }

                @Override
                public void onAfterSaleClick(SubOrderViewDTOListBean bean) {
                    if (mOnClickListener != null) mOnClickListener.onAfterSaleClick(orderNo, bean);
                }

                @Override
                public void onRefundProgressClick(SubOrderViewDTOListBean bean) {
                    if (mOnClickListener != null) mOnClickListener.onRefundProgressClick(bean);
                }

                @Override
                public void onRefundClick(SubOrderViewDTOListBean bean) {
                    if (mOnClickListener != null) mOnClickListener.onRefundClick(bean);
                }

                @Override
                public void onLogisticsClick(SubOrderViewDTOListBean bean) {
                    if (mOnClickListener != null) mOnClickListener.onLogisticsClick(bean);
                }

                @Override
                public void onCustomerServiceClick(SubOrderViewDTOListBean bean) {
                    if (mOnClickListener != null) mOnClickListener.onCustomerServiceClick(orderNo, bean);
                }
            });
            mPackList.setAdapter(packAdapter);

            mGoodsCount.setText(mContext.getString(R.string.goods_count, order.getTotalCount()));
            // The amount goes through MoneyFormatter, then into the price string, and that into
            // the total-price string.
            mTotalPrice.setText(mContext.getString(R.string.total_price,
                    mContext.getString(R.string.price, MoneyFormatter.format(order.getOrderAmt()))));

            // The status value is mapped to the enum. A value that is neither WAIT_PAY nor CLOSED
            // hides all three buttons and the button bar. For example, an unpaid order shows
            // cancel and pay, and a closed order shows only delete.
            OrderStatus status = OrderStatus.getByValue(order.getStatus());
            boolean waitPay = status == OrderStatus.WAIT_PAY;
            boolean closed = status == OrderStatus.CLOSED;
            mCancel.setVisibility(waitPay ? View.VISIBLE : View.GONE);
            mPay.setVisibility(waitPay ? View.VISIBLE : View.GONE);
            mDelete.setVisibility(closed ? View.VISIBLE : View.GONE);
            // The bar is hidden whenever none of its buttons is visible, so it leaves no empty
            // strip.
            mToolGroup.setVisibility(waitPay || closed ? View.VISIBLE : View.GONE);

            // The deadline needs three things: an unpaid order, the to-pay tab (mTag equal to
            // WAIT_PAY's value), and an outTime above 0. The "all" tab's null tag fails the equals
            // without throwing, so an unpaid order seen there shows no deadline.
            boolean showDeadline = waitPay && OrderStatus.WAIT_PAY.getValue().equals(mTag) && order.getOutTime() > 0;
            mPayDeadline.setVisibility(showDeadline ? View.VISIBLE : View.GONE);
            // The text is set only when the row is shown; a hidden row may keep old text, which is
            // never seen.
            if (showDeadline) {
                mPayDeadline.setText(mContext.getString(R.string.row_pay_deadline,
                        DateUtils2.format(order.getOutTime(), "MM-dd HH:mm")));
            }
        }

        @Override
        public void onClick(View v) {
            // Taps that come before the first bind, or while no listener is set, are ignored.
            if (mOnClickListener == null || mOrder == null) return;
            int id = v.getId();
            if (id == R.id.cancelOrder) {
                mOnClickListener.onCancelOrderClick(mOrder);
            } else if (id == R.id.pay) {
                mOnClickListener.onPayClick(mOrder);
            } else if (id == R.id.deleteOrder) {
                mOnClickListener.onDeleteClick(mOrder);
            } else {
                mOnClickListener.onItemClick(mOrder);
            }
        }
    }

    /**
     * Order-level actions get the whole order; package-level actions get the package, and the
     * customer-service ones also the order number.
     */
    public interface OnClickListener {
        void onItemClick(OrderDetailListBean bean);

        void onPayClick(OrderDetailListBean bean);

        void onCancelOrderClick(OrderDetailListBean bean);

        void onDeleteClick(OrderDetailListBean bean);

        void onAfterSaleClick(String orderNo, SubOrderViewDTOListBean bean);

        void onCustomerServiceClick(String orderNo, SubOrderViewDTOListBean bean);

        void onLogisticsClick(SubOrderViewDTOListBean bean);

        void onRefundClick(SubOrderViewDTOListBean bean);

        void onRefundProgressClick(SubOrderViewDTOListBean bean);
    }
}
