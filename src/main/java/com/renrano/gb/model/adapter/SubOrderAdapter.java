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
public class SubOrderAdapter extends RecyclerView.Adapter<SubOrderAdapter.ViewHolder> {

    private Context mContext;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sub_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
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

        void bindData(final SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean bean) {
            ImageLoader.with(mContext).load(bean.getGoodsImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mGoodsPic);
            mGoodsName.setText(bean.getGoodsName());
            String sku = bean.getSkuDisplay();
            // The SKU is shown by its values, e.g. "Cred|SL" as "red L".
            mSku.setText(sku == null || sku.length() == 0 ? "" : SkuUtils.joinValues(sku));
            mPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(bean.getSalesAmt())));
            mCount.setText(mContext.getString(R.string.goods_num, bean.getSalesCount()));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean bean);
    }
}
