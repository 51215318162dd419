/*
 * Supplies a DelegateAdapter section of at most one row, the heading. The row's presence comes
 * from the flag mHasGoods, which setList keeps from the same pages that are fed to the goods list.
 * getItemCount turns that flag into zero or one rows. A tap on the heading goes to the listener if
 * one is set, and setList leaves the refresh to the caller.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.shop.GoodsListBean;

/**
 * The heading row above the shop's goods cards. It is shown only while the goods list has goods:
 * page 1 decides, and a later page with goods brings it back.
 */
public class ShopGoodsListTitleAdapter extends DelegateAdapter.Adapter<ShopGoodsListTitleAdapter.ViewHolder> {

    private Context mContext;
    /**
     * True while the pages fed so far, counted from the last page 1, have had at least one goods
     * item.
     */
    private boolean mHasGoods;
    private OnGoodsTitleClickListener mOnGoodsTitleClickListener;

    public ShopGoodsListTitleAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // With zero rows the heading section takes no space in the page.
        return mHasGoods ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_goods_list_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGoodsTitleClickListener != null) {
                    mOnGoodsTitleClickListener.onGoodsTitleClick();
                }
            }
        });
    }

    /**
     * Takes the same page as the goods list. Nothing is notified.
     */
    public void setList(PageBean<GoodsListBean> page) {
        // A null list and an empty list both count as a page without goods.
        boolean pageHasGoods = page.getList() != null && !page.getList().isEmpty();
        // Page 1 resets the flag, and later pages can only turn it on. For example, an empty page
        // 1 followed by a page 2 with goods gives true, and page 1 with goods followed by an empty
        // page 2 stays true.
        mHasGoods = page.getCurrentPage() == 1 ? pageHasGoods : mHasGoods || pageHasGoods;
    }

    public void setOnGoodsTitleClickListener(OnGoodsTitleClickListener onGoodsTitleClickListener) {
        mOnGoodsTitleClickListener = onGoodsTitleClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    public interface OnGoodsTitleClickListener {
        void onGoodsTitleClick();
    }
}
