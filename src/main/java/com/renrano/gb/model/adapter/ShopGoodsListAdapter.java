package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.shop.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods cards two per row: cover, name, price, and the struck-through market price when it is
 * higher. Used as a section of the shop page and on its own in the goods search lists. A tap opens
 * the goods. Page 1 replaces the cards and later pages are appended.
 */
public class ShopGoodsListAdapter extends DelegateAdapter.Adapter<ShopGoodsListAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsListBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ShopGoodsListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(2);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        return mList.size() == 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Nothing is notified; the caller refreshes the view.
     */
    public void setList(PageBean<GoodsListBean> page) {
        if (page.getCurrentPage() == 1) {
            mList.clear();
        }
        mList.addAll(page.getList());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCover;
        TextView mName;
        TextView mPrice;
        TextView mMarketPrice;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mCover = itemView.findViewById(R.id.coverImg);
            mName = itemView.findViewById(R.id.goodsName);
            mPrice = itemView.findViewById(R.id.price);
            mMarketPrice = itemView.findViewById(R.id.marketPrice);
            mMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        void bindData(final GoodsListBean bean) {
            ImageLoader.with(mContext).load(bean.getCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mCover);
            mName.setText(bean.getName());
            mPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(bean.getPrice())));
            mMarketPrice.setVisibility(bean.getMarketPrice() > bean.getPrice() ? View.VISIBLE : View.GONE);
            mMarketPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(bean.getMarketPrice())));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onGoodsItemClick(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onGoodsItemClick(GoodsListBean goodsListBean);
    }
}
