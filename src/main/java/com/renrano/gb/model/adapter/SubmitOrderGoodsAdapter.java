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
import com.renrano.gb.model.domain.order.ConfirmOrderBean;
import com.renrano.gb.utils.SkuUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of the order being confirmed: picture, name, chosen SKU, unit price and quantity. A tap
 * opens the goods by product id.
 */
public class SubmitOrderGoodsAdapter extends RecyclerView.Adapter<SubmitOrderGoodsAdapter.ViewHolder> {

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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_submit_order_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Copies the goods and redraws the list, since the order screen does not refresh it itself.
     */
    public void setGoodsList(List<ConfirmOrderBean.GoodsSelectDTOBean> goodsList) {
        mList.clear();
        if (goodsList != null) mList.addAll(goodsList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mGoodsPic;
        TextView mGoodsName;
        TextView mSku;
        TextView mPrice;
        TextView mCount;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mGoodsPic = itemView.findViewById(R.id.goodsPic);
            mGoodsName = itemView.findViewById(R.id.goodsName);
            mSku = itemView.findViewById(R.id.sku);
            mPrice = itemView.findViewById(R.id.price);
            mCount = itemView.findViewById(R.id.goodsNum);
        }

        void bindData(final ConfirmOrderBean.GoodsSelectDTOBean bean) {
            ImageLoader.with(mContext).load(bean.getGoodsCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mGoodsPic);
            mGoodsName.setText(bean.getGoodsName());
            String sku = bean.getSkuDisplay();
            mSku.setText(sku == null || sku.length() == 0 ? "" : SkuUtils.joinValues(sku));
            mPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(bean.getPrice())));
            mCount.setText(mContext.getString(R.string.goods_num, bean.getQty()));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean.getProductId());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String productId);
    }
}
