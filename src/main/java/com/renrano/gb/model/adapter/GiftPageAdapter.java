package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.renrano.gb.model.domain.product.GiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the send-gift dialog: the gifts are cut into pages of eight, each shown as a 4 x 2
 * grid (SendGiftAdapter). Taps report the gift's index in the whole list.
 */
public class GiftPageAdapter extends PagerAdapter {

    private static final int PAGE_SIZE = 8;
    private static final int SPAN_COUNT = 4;

    private List<GiftBean> mGifts = new ArrayList<>();
    /**
     * Grid adapters of the pages now instantiated, so a cleared selection can be redrawn.
     */
    private List<SendGiftAdapter> mPageAdapters = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public GiftPageAdapter() {
    }

    /**
     * Copies the gifts without notifying; set them before the pager gets this adapter.
     */
    public void setGifts(ArrayList<GiftBean> gifts) {
        mGifts.clear();
        mGifts.addAll(gifts);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Unselects every gift cell: the shared selection is emptied and the pages redrawn.
     */
    public void clearSelection() {
        for (View view : SendGiftAdapter.SELECTED_VIEW) {
            view.setSelected(false);
        }
        SendGiftAdapter.SELECTED_VIEW.clear();
        for (SendGiftAdapter adapter : mPageAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 17 gifts give 3 pages.
     */
    @Override
    public int getCount() {
        return (mGifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        int from = position * PAGE_SIZE;
        int to = Math.min(from + PAGE_SIZE, mGifts.size());
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        SendGiftAdapter adapter = new SendGiftAdapter(context, mGifts.subList(from, to), from);
        adapter.setOnItemClickListener(new SendGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int giftPosition) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onGiftItemClick(giftPosition);
                }
            }
        });
        page.setAdapter(adapter);
        page.setTag(adapter);
        mPageAdapters.add(adapter);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        mPageAdapters.remove(page.getTag());
        container.removeView(page);
    }

    public interface OnItemClickListener {
        /**
         * @param position index of the tapped gift in the whole gift list
         */
        void onGiftItemClick(int position);
    }
}
