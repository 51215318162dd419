package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.shop.WishListBean;

import java.util.List;

/**
 * Wished goods with a swipe menu to un-wish: cover, name, price and the struck-through market
 * price. Pages are appended, and the listener is told whether the list is empty and whether more
 * pages remain.
 */
public class WishListAdapter extends BasePagingSwipeMenuAdapter<WishListBean> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public WishListAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected View onCreateContentHolderView(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_wish_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    /**
     * The live backing list, indexed like the rows.
     */
    public List<WishListBean> getListBeen() {
        return mList;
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

        void bindData(final WishListBean bean) {
            ImageLoader.with(mContext).load(bean.getCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mCover);
            mName.setText(bean.getName());
            mPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(bean.getPrice())));
            // The market price shows only when it is above the selling price.
            mMarketPrice.setVisibility(bean.getMarketPrice() > bean.getPrice() ? View.VISIBLE : View.GONE);
            mMarketPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(bean.getMarketPrice())));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onGoodsItemClick(bean, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onGoodsItemClick(WishListBean bean, int position);
    }
}
