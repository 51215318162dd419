/*
 * Lists an order's sub-orders in a RecyclerView, one row per package. Each row shows the package
 * name, its status text, a nested list of its goods and a toolbar of action buttons. setList fills
 * mList, and the rows are built from it. setVisible sets a flag that is read at bind time to show
 * or hide each row's package header. Clicks on a goods item in the nested list and clicks on a
 * toolbar button both reach the one OnItemClickListener, and button clicks pass the sub-order
 * bound to that row.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.status.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class PackGoodsAdapter extends RecyclerView.Adapter<PackGoodsAdapter.ViewHolder> {
    Context mContext;
    /**
     * setList never replaces this list; it only clears and refills it. The list is therefore never
     * null, and later changes to the caller's list do not show up here.
     */
    private List<SubOrderViewDTOListBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read only inside bindData, so changing it affects rows when they are next bound, not rows
     * already on screen.
     */
    private boolean mVisible;

    public PackGoodsAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bindData(mList.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without a parent, so the root's XML layout params are not applied.
        // Full width and wrap-content height are set here instead.
        View item = View.inflate(mContext, R.layout.warpper_row_pack, null);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewHolder viewHolder = new ViewHolder(item);
        return viewHolder;
    }

    /**
     * Copies the elements but does not call notifyDataSetChanged, so the caller must do that. A
     * null list fails in addAll after the old contents have been cleared.
     */
    public void setList(List<SubOrderViewDTOListBean> list) {

        this.mList.clear();
        this.mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        mOnItemClickListener = onItemClickListener;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }


    /**
     * Callbacks for one row: a goods item tapped in the nested list, or one of the five toolbar
     * buttons, each given that row's sub-order.
     */
    public interface OnItemClickListener {
        void onItemClick(SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean bean);

        void onAfterSaleClick(SubOrderViewDTOListBean bean);

        void onRefundProgressClick(SubOrderViewDTOListBean beanList);

        void onRefundClick(SubOrderViewDTOListBean bean);

        void onLogisticsClick(SubOrderViewDTOListBean bean);

        void onCustomerServiceClick(SubOrderViewDTOListBean bean);
    }


    /**
     * An inner, non-static class, so it can read the adapter's mContext, mVisible and
     * mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.packageGroup)
        LinearLayout mPackageGroup;
        @BindView(R.id.packageId)
        TextView mPackageId;
        @BindView(R.id.packageState)
        TextView mPackageState;
        @BindView(R.id.recycleView)
        RecyclerView mRecycleView;
        @BindView(R.id.afterSale)
        TextView mAfterSale;
        @BindView(R.id.refundProgress)
        TextView mRefundProgress;
        @BindView(R.id.refund)
        TextView mRefund;
        @BindView(R.id.logistics)
        TextView mLogistics;
        @BindView(R.id.customerService)
        TextView mCustomerService;
        @BindView(R.id.toolGroup)
        LinearLayout mToolGroup;
        /**
         * Created on the first bind and reused when the holder is recycled for another sub-order.
         */
        private SubOrderAdapter mAdapter;
        /**
         * The sub-order from the latest bindData. onViewClicked passes it to the listener.
         */
        private SubOrderViewDTOListBean mSubOrderViewDTOBean;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides every direct child, so each status branch below starts from an empty toolbar and
         * then shows only its own buttons.
         */
        private void setChildGone(ViewGroup viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }

        /**
         * Fills the row from one sub-order: name, header visibility, status-dependent toolbar and
         * status text, then the nested goods list.
         */
        public void bindData(SubOrderViewDTOListBean bean) {

            mSubOrderViewDTOBean = bean;
            mPackageId.setText(bean.getName());
            String status = bean.getSubOrderStatus();
            mPackageGroup.setVisibility(mVisible ? View.VISIBLE : View.GONE);

            List<SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean> goodsList = bean.getSubOrderGoodsViewDTOList();
            // With a null status, the toolbar and state text are not touched and keep what this
            // recycled holder showed before.
            if (status != null) {
                OrderStatus orderStatus = OrderStatus.getByValue(status);
                // Statuses that have no case here leave the toolbar as it was, but the status
                // description is still set below.
                switch (orderStatus) {

                    // Unpaid or closed packages get no action buttons at all.
                    case WAIT_PAY:
                    case CLOSED:
                        mToolGroup.setVisibility(View.GONE);
                        break;
                    // For example, WAIT_DELIVER shows only customer service, DELIVERED shows
                    // logistics and after-sale, and DONE shows logistics and customer service. No
                    // branch shows the refund or refund-progress buttons.
                    case WAIT_DELIVER:
                        mToolGroup.setVisibility(View.VISIBLE);
                        setChildGone(mToolGroup);
                        mCustomerService.setVisibility(View.VISIBLE);
                        break;
                    case DELIVERED:
                        mToolGroup.setVisibility(View.VISIBLE);
                        setChildGone(mToolGroup);
                        mLogistics.setVisibility(View.VISIBLE);
                        mAfterSale.setVisibility(View.VISIBLE);
                        break;
                    case DONE:
                        mToolGroup.setVisibility(View.VISIBLE);
                        setChildGone(mToolGroup);
                        mLogistics.setVisibility(View.VISIBLE);
                        mCustomerService.setVisibility(View.VISIBLE);
                        break;
                }
                mPackageState.setText(orderStatus.getDescription());

            }
            // Nested scrolling is turned off so the goods list does not scroll on its own inside
            // the outer list.
            mRecycleView.setNestedScrollingEnabled(false);
            // The layout manager is set only once per holder, because rebinding must not replace
            // it.
            if (mRecycleView.getLayoutManager() == null) {
                mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // The first bind creates the adapter and fills it before it is attached. Later binds
            // refill the same adapter and must call notifyDataSetChanged, since setList does not.
            if (mAdapter == null) {
                mAdapter = new SubOrderAdapter(mContext);
                mAdapter.setList(goodsList);
            } else {
                mAdapter.setList(goodsList);
                mAdapter.notifyDataSetChanged();
            }
            // Set on every bind. The listener checks mOnItemClickListener when the click happens,
            // so a listener set after binding still gets goods clicks.
            mAdapter.setOnItemClickListener(new SubOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean bean) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean);
                    }
                }
            });
            // Attached on every bind, including the repeat binds that reuse the same adapter.
            mRecycleView.setAdapter(mAdapter);
        }

        /**
         * All five buttons share this handler. It uses the view id to pick the callback and does
         * nothing while no listener is set.
         */
        @OnClick({R.id.afterSale, R.id.refundProgress, R.id.refund, R.id.logistics, R.id.customerService})
        public void onViewClicked(View view) {

            if (mOnItemClickListener != null) {
                if (view.getId() == R.id.afterSale) {
                    mOnItemClickListener.onAfterSaleClick(mSubOrderViewDTOBean);
                } else if (view.getId() == R.id.refundProgress) {
                    mOnItemClickListener.onRefundProgressClick(mSubOrderViewDTOBean);
                } else if (view.getId() == R.id.refund) {
                    mOnItemClickListener.onRefundClick(mSubOrderViewDTOBean);
                } else if (view.getId() == R.id.logistics) {
                    mOnItemClickListener.onLogisticsClick(mSubOrderViewDTOBean);
                } else if (view.getId() == R.id.customerService) {
                    mOnItemClickListener.onCustomerServiceClick(mSubOrderViewDTOBean);
                }
            }
        }
    }
}
