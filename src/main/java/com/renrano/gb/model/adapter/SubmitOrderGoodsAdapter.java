/*
 * Shows the goods of the order being confirmed, using SubOrderAdapter.GoodsHolder inflated from
 * this adapter's own layout. The row's look comes from that layout, while the binding code is
 * shared with SubOrderAdapter. Each bind maps price and qty onto the holder's price and count and
 * wires a tap that reports only the product id. Unlike the other list setters, setGoodsList
 * refreshes the list itself.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.ConfirmOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of the order being confirmed: picture, name, chosen SKU, unit price and quantity. A tap
 * opens the goods by product id.
 */
public class SubmitOrderGoodsAdapter extends RecyclerView.Adapter<SubOrderAdapter.GoodsHolder> {

    private Context mContext;
    private List<ConfirmOrderBean.GoodsSelectDTOBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SubmitOrderGoodsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public SubOrderAdapter.GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_submit_order_goods, parent, false);
        return new SubOrderAdapter.GoodsHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(SubOrderAdapter.GoodsHolder holder, int position) {
        final ConfirmOrderBean.GoodsSelectDTOBean bean = mList.get(position);
        // Price and quantity fill the holder's unit-price and count slots, in that order.
        holder.bindData(bean.getGoodsCoverImg(), bean.getGoodsName(), bean.getSkuDisplay(), bean.getPrice(), bean.getQty());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Only the product id leaves the adapter. It is read from the bound bean when
                    // the tap happens.
                    mOnItemClickListener.onItemClick(bean.getProductId());
                }
            }
        });
    }

    /**
     * Copies the goods and redraws the list, since the order screen does not refresh it itself.
     */
    public void setGoodsList(List<ConfirmOrderBean.GoodsSelectDTOBean> goodsList) {
        mList.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (goodsList != null) mList.addAll(goodsList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String productId);
    }
}
