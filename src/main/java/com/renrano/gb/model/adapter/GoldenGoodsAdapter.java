/*
 * Binds gold-shop goods from BasePagingAdapter's mList to rows of picture, name and price, and
 * hands the tapped goods to an onItemClickListener. The paging itself and mList belong to the base
 * class; this class only creates and binds the content rows.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.GoldenGoodsBean;

/**
 * Paged goods of the gold shop, shown two to a row. Each page is appended, and the listener is
 * told whether more pages remain.
 */
public class GoldenGoodsAdapter extends BasePagingAdapter<GoldenGoodsBean> {

    private Context mContext;
    private onItemClickListener mOnItemClickListener;

    public GoldenGoodsAdapter(Context context) {
        // Passes false to the paging base class, whereas IdentifyListAdapter uses the base class's
        // no-argument constructor.
        super(false);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the width and height are set by hand on the next line.
        View view = View.inflate(mContext, R.layout.warpper_row_golden_goods, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(GoldenGoodsBean goods);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mRootView;
        private final ImageView mGoodsPic;
        private final TextView mGoodsName;
        private final TextView mPrice;

        ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mGoodsPic = itemView.findViewById(R.id.goodsPic);
            mGoodsName = itemView.findViewById(R.id.goodsName);
            mPrice = itemView.findViewById(R.id.price);
        }

        void bindData(final GoldenGoodsBean goods) {
            ImageLoader.with(mContext).load(goods.getCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mGoodsPic);
            mGoodsName.setText(goods.getName());
            // The price goes through MoneyFormatter before it is put into the exchange_price
            // string.
            mPrice.setText(mContext.getString(R.string.exchange_price, MoneyFormatter.format(goods.getPrice())));
            // Set again on each bind, so a recycled row reports the goods it now shows. While no
            // listener is set, taps are ignored.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(goods);
                    }
                }
            });
        }
    }
}
