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
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.GoldenGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged goods of the gold shop, shown two to a row. Each page is appended, and the listener is
 * told whether more pages remain.
 */
public class GoldenGoodsAdapter extends RecyclerView.Adapter<GoldenGoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<GoldenGoodsBean> mList = new ArrayList<>();
    private int mTotalCount;
    private onItemClickListener mOnItemClickListener;
    private OnDataChangeListener mOnDataChangeListener;

    public GoldenGoodsAdapter(Context context) {
        mContext = context;
    }

    /**
     * True once the loaded count equals the server total.
     */
    private boolean noMore() {
        return mTotalCount == mList.size();
    }

    public boolean isEmpty() {
        return mList.size() == 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_golden_goods, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Page 1 replaces the goods and later pages append. No notify call is made here.
     */
    public void setList(PageBean<GoldenGoodsBean> pageBean) {
        mTotalCount = pageBean.getTotalCount();
        if (pageBean.getCurrentPage() == 1) {
            mList.clear();
        }
        mList.addAll(pageBean.getList());
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.isEmpty(isEmpty());
            mOnDataChangeListener.onLoadMoreEnable(!noMore());
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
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
            mPrice.setText(mContext.getString(R.string.exchange_price, MoneyFormatter.format(goods.getPrice())));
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
