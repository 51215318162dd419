/*
 * Copies one package's goods and binds each item to a GoodsHolder. The holder is static and
 * package-visible so that SubmitOrderGoodsAdapter can reuse it with its own layout. The adapter
 * reads the fields from each bean and passes them to bindData as plain values, so the holder does
 * not depend on any bean type. A tap on a whole row reports that row's bean to the listener.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.utils.SkuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one package of an order: picture, name, chosen SKU, unit price and count.
 */
public class SubOrderAdapter extends RecyclerView.Adapter<SubOrderAdapter.GoodsHolder> {

    private Context mContext;
    /**
     * The adapter's own list, refilled by setList.
     */
    private List<SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SubOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sub_order, parent, false);
        return new GoodsHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean bean = mList.get(position);
        // The sales amount fills the unit-price slot and the sales count fills the count slot;
        // both are longs.
        holder.bindData(bean.getGoodsImg(), bean.getGoodsName(), bean.getSkuDisplay(), bean.getSalesAmt(), bean.getSalesCount());
        // The listener is replaced on each bind so that a recycled row reports its current bean
        // and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    /**
     * Copies the goods; a null list leaves the package empty. Nothing is notified.
     */
    public void setList(List<SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A goods row of an order: picture, name, the chosen SKU by its values, unit price and count.
     * Also the row of SubmitOrderGoodsAdapter.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        /**
         * The holder is static and cannot reach the adapter's context, so it keeps its own.
         */
        private final Context mContext;
        private final ImageView mGoodsPic;
        private final TextView mGoodsName;
        private final TextView mSku;
        private final TextView mPrice;
        private final TextView mCount;

        GoodsHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            mGoodsPic = itemView.findViewById(R.id.goodsPic);
            mGoodsName = itemView.findViewById(R.id.goodsName);
            mSku = itemView.findViewById(R.id.sku);
            mPrice = itemView.findViewById(R.id.price);
            mCount = itemView.findViewById(R.id.goodsNum);
        }

        /**
         * Takes plain values instead of a bean so that both order adapters can feed it from their
         * own bean types.
         */
        void bindData(String pic, String name, String sku, long price, long count) {
            ImageLoader.with(mContext).load(pic)
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mGoodsPic);
            mGoodsName.setText(name);
            // The SKU is shown by its values, e.g. "Cred|SL" as "red L".
            mSku.setText(sku == null || sku.length() == 0 ? "" : SkuUtils.joinValues(sku));
            // The price is formatted by MoneyFormatter and then placed into the R.string.price
            // template.
            mPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(price)));
            // The count is passed as a long argument to the goods_num format string.
            mCount.setText(mContext.getString(R.string.goods_num, count));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean bean);
    }
}
