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
public class ShopGoodsListAdapter extends DelegateAdapter.Adapter<ShopGoodsListAdapter.GoodsCardHolder> {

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
    public GoodsCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_goods_list, parent, false);
        return new GoodsCardHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(GoodsCardHolder holder, int position) {
        final GoodsListBean bean = mList.get(position);
        holder.bindData(bean.getCoverImg(), bean.getName(), bean.getPrice(), bean.getMarketPrice());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onGoodsItemClick(bean);
                }
            }
        });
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

    /**
     * A goods card: cover, name, price and, when it is higher, the struck-through market price.
     * Also the row of WishListAdapter.
     */
    static class GoodsCardHolder extends RecyclerView.ViewHolder {
        /**
         * The card's own view, which takes the taps (a swipe list wraps it in its menu layout).
         */
        final View rootView;
        private final Context mContext;
        private final ImageView mCover;
        private final TextView mName;
        private final TextView mPrice;
        private final TextView mMarketPrice;

        GoodsCardHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            rootView = itemView;
            mCover = itemView.findViewById(R.id.coverImg);
            mName = itemView.findViewById(R.id.goodsName);
            mPrice = itemView.findViewById(R.id.price);
            mMarketPrice = itemView.findViewById(R.id.marketPrice);
            mMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        void bindData(String cover, String name, long price, long marketPrice) {
            ImageLoader.with(mContext).load(cover)
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mCover);
            mName.setText(name);
            mPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(price)));
            mMarketPrice.setVisibility(marketPrice > price ? View.VISIBLE : View.GONE);
            mMarketPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(marketPrice)));
        }
    }

    public interface OnItemClickListener {
        void onGoodsItemClick(GoodsListBean goodsListBean);
    }
}
