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
import com.renrano.gb.model.domain.product.GiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the gifts on one page of the send-gift pager. The pager gives each page its slice of the
 * gift list and the index of the slice's first gift, so a tap reports the gift's position in the
 * whole list. The tapped item views are kept in the static SELECTED_VIEW, shared by every page, so
 * a tap anywhere unselects the gift picked before; SendGiftFragment clears it when a dialog opens
 * and when the page changes.
 */
public class SendGiftAdapter extends RecyclerView.Adapter<SendGiftAdapter.ViewHolder> {

    public static final List<View> SELECTED_VIEW = new ArrayList<>();

    private Context mContext;
    private List<GiftBean> mGifts = new ArrayList<>();
    /**
     * Index of this page's first gift in the whole gift list.
     */
    private int mOffset;
    private OnItemClickListener mOnItemClickListener;

    public SendGiftAdapter(Context context, List<GiftBean> gifts, int offset) {
        mContext = context;
        mGifts.addAll(gifts);
        mOffset = offset;
    }

    @Override
    public int getItemCount() {
        return mGifts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_send_gift, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mGifts.get(position), position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mGiftImage;
        TextView mGiftName;
        TextView mGiftPrice;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mGiftImage = itemView.findViewById(R.id.giftImage);
            mGiftName = itemView.findViewById(R.id.giftName);
            mGiftPrice = itemView.findViewById(R.id.giftPrice);
        }

        void bindData(GiftBean gift, final int position) {
            mGiftName.setText(gift.getName());
            mGiftPrice.setText(mContext.getString(R.string.payGoldPrice, MoneyFormatter.format(gift.getPrice())));
            ImageLoader.with(mContext).load(gift.getCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .into(mGiftImage);
            // A recycled view shows as selected only while it is the one in SELECTED_VIEW.
            rootView.setSelected(SELECTED_VIEW.contains(rootView));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (View selected : SELECTED_VIEW) {
                        selected.setSelected(false);
                    }
                    SELECTED_VIEW.clear();
                    SELECTED_VIEW.add(v);
                    v.setSelected(true);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mOffset + position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * @param position index of the tapped gift in the whole gift list
         */
        void onItemClick(int position);
    }
}
