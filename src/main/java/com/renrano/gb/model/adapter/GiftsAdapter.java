/*
 * Feeds one section of a vlayout DelegateAdapter from a single page of received gifts. setList
 * stores the page's list and its total count. getItemCount and getItemViewType then map position 0
 * to the title and every later position to mList at that position minus one. Taps leave through
 * one OnGiftClickListener that is read at tap time, so it may be set before or after rows are
 * bound. Nothing here notifies the adapter, so after setList the caller must refresh it.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.ReceivedGiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift section of a moment's detail page: a title row with the number of gifts the moment has
 * received, then the latest gifts, one row each. With no gift the section has no row at all.
 */
public class GiftsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder picks the layout by these types, while onBindViewHolder tells the rows
     * apart by holder class.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_GIFT = 2;

    private Context mContext;
    private List<ReceivedGiftBean> mList = new ArrayList<>();
    /**
     * Kept apart from mList's size: the title shows this number, while only the gifts in the page
     * get rows.
     */
    private int mTotalCount;
    private OnGiftClickListener mOnGiftClickListener;

    public GiftsAdapter(Context context) {
        mContext = context;
    }

    /**
     * The title row plus one row per gift; 0 when there is no gift.
     */
    @Override
    public int getItemCount() {
        // Three gifts give 4 rows: the title at position 0 and the gifts at 1 to 3.
        return mList.size() > 0 ? mList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the title. This matches getItemCount, which adds exactly one row in
        // front of the gifts.
        return position == 0 ? TYPE_TITLE : TYPE_GIFT;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The LinearLayoutHelper stacks this section's rows one under another inside the shared
        // vlayout list.
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_TITLE) {
            // Inflated with no parent, so the root's XML layout params are dropped; the next line
            // sets full width and wrapped height instead.
            view = View.inflate(mContext, R.layout.warpper_row_gifts_title, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TitleHolder(view);
        }
        view = View.inflate(mContext, R.layout.warpper_row_gifts, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GiftHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bindData();
        } else {
            // Row 0 is the title, so gift rows are shifted by one.
            ((GiftHolder) holder).bindData(mList.get(position - 1));
        }
    }

    /**
     * Replaces the gifts with the page's and keeps its total for the title. No notify call is
     * made here.
     */
    public void setList(PageBean<ReceivedGiftBean> pageBean) {
        mTotalCount = pageBean.getTotalCount();
        // The old gifts are cleared, not appended to, so each call shows only the new page's
        // gifts.
        mList.clear();
        mList.addAll(pageBean.getList());
    }

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        mOnGiftClickListener = onGiftClickListener;
    }

    public interface OnGiftClickListener {
        /**
         * Gets the custNo of the gift's sender.
         */
        void onAvatarClick(String custNo);

        /**
         * The title row was tapped: show every gift of the moment.
         */
        void onTitleClick();
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private final View mRootView;
        private final TextView mGiftCount;

        TitleHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mGiftCount = itemView.findViewById(R.id.giftCount);
        }

        void bindData() {
            // The number comes from mTotalCount, not from mList's size, and is formatted into the
            // received_gift_count string.
            mGiftCount.setText(mContext.getString(R.string.received_gift_count, mTotalCount));
            // The listener is set again on every bind. It looks up mOnGiftClickListener when
            // tapped, so while none is set a tap does nothing.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGiftClickListener != null) {
                        mOnGiftClickListener.onTitleClick();
                    }
                }
            });
        }
    }

    class GiftHolder extends RecyclerView.ViewHolder {
        private final ImageView mAvatar;
        private final TextView mNickName;
        private final TextView mTime;
        private final TextView mMessage;
        private final ImageView mGiftPic;
        private final TextView mGiftName;

        GiftHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickName = itemView.findViewById(R.id.nickName);
            mTime = itemView.findViewById(R.id.time);
            mMessage = itemView.findViewById(R.id.message);
            mGiftPic = itemView.findViewById(R.id.giftPic);
            mGiftName = itemView.findViewById(R.id.giftName);
        }

        void bindData(final ReceivedGiftBean gift) {
            ImageLoader.with(mContext).load(gift.getFromHeadPath())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .circleCrop()
                    .into(mAvatar);
            mNickName.setText(gift.getFromNickname());
            mTime.setText(gift.getReceiveTime());
            String message = gift.getReceiveMsg();
            // A message that StringUtils.isEmpty calls empty hides its line. The text is still
            // set, so a recycled row never keeps an old message.
            mMessage.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            mMessage.setText(message);
            ImageLoader.with(mContext).load(gift.getCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .into(mGiftPic);
            mGiftName.setText(gift.getName());
            // Captures this bind's gift, so a recycled holder reports the sender of the row it now
            // shows. Only the avatar is clickable, not the whole row.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGiftClickListener != null) {
                        mOnGiftClickListener.onAvatarClick(gift.getFromCustNo());
                    }
                }
            });
        }
    }
}
