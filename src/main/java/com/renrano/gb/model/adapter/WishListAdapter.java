/*
 * Wished goods shown in a swipe-menu paging list. The content view built by
 * onCreateContentHolderView is wrapped by onCreateContentViewHolder in
 * ShopGoodsListAdapter.GoodsCardHolder, which shows each WishListBean's cover, name, price and
 * market price. Taps report the bean and the holder's adapter position, and getListBeen exposes
 * the live list indexed like the rows.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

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
        // Inflating with no parent drops the layout root's own size, so explicit params give the
        // row full width and content height.
        View view = View.inflate(mContext, R.layout.adapter_wish_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(View view, int viewType) {
        // The holder is reused from ShopGoodsListAdapter, and onBindContentViewHolder casts back
        // to it.
        return new ShopGoodsListAdapter.GoodsCardHolder(mContext, view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopGoodsListAdapter.GoodsCardHolder card = (ShopGoodsListAdapter.GoodsCardHolder) holder;
        final WishListBean bean = mList.get(position);
        card.bindData(bean.getCoverImg(), bean.getName(), bean.getPrice(), bean.getMarketPrice());
        card.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The adapter position is read at tap time, not the bound position, so it
                    // follows rows that moved after binding; it is RecyclerView.NO_POSITION (-1)
                    // while the row is being removed.
                    mOnItemClickListener.onGoodsItemClick(bean, card.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The live backing list, indexed like the rows.
     */
    public List<WishListBean> getListBeen() {
        // Returns mList itself, not a copy; changes made through it alter the rows but do not
        // notify the adapter.
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onGoodsItemClick(WishListBean bean, int position);
    }
}
