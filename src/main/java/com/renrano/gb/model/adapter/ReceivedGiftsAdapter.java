/*
 * Binds each received-gift record into a row. The sender's avatar is loaded through a request
 * built step by step with a round crop, and the gift cover through a chained one. The text fields
 * come straight from the bean, with the price formatted as gold. An avatar tap reports the
 * sender's customer number to one listener, which is read at tap time, so it may be set before or
 * after rows are bound.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.ReceivedGiftBean;

/**
 * Received gifts: the sender's avatar and nickname, the message sent with the gift, when it came,
 * and the gift's picture, name and price. A tap on the avatar opens the sender. Pages are appended,
 * and the listener is told whether the list is empty and whether more pages remain.
 */
public class ReceivedGiftsAdapter extends BasePagingAdapter<ReceivedGiftBean> {

    private Context mContext;
    /**
     * Null until setOnItemClickListener is called; avatar taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public ReceivedGiftsAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_received_gifts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mNickname;
        TextView mMessage;
        TextView mTime;
        ImageView mGiftImage;
        TextView mGiftName;
        TextView mGiftPrice;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickname = itemView.findViewById(R.id.nickName);
            mMessage = itemView.findViewById(R.id.sendMsg);
            mTime = itemView.findViewById(R.id.time);
            mGiftImage = itemView.findViewById(R.id.giftImage);
            mGiftName = itemView.findViewById(R.id.giftName);
            mGiftPrice = itemView.findViewById(R.id.giftPrice);
        }

        void bindData(final ReceivedGiftBean bean) {
            // The avatar request gets a circular placeholder and a CircleCrop before into loads
            // it, so the placeholder and the loaded picture have the same round shape.
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getFromHeadPath());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            mNickname.setText(bean.getFromNickname());
            mMessage.setText(bean.getReceiveMsg());
            mTime.setText(bean.getReceiveTime());
            // The gift cover keeps its own shape: a rectangular placeholder and no transform.
            ImageLoader.with(mContext).load(bean.getCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .into(mGiftImage);
            mGiftName.setText(bean.getName());
            // The price goes through MoneyFormatter and is shown through the gold-price string.
            mGiftPrice.setText(mContext.getString(R.string.payGoldPrice, MoneyFormatter.format(bean.getPrice())));
            // Each bind sets a new listener that captures this row's record, so a recycled row
            // reports the sender it now shows, not the one it held before.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAvatarClick(bean.getFromCustNo());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onAvatarClick(String custNo);
    }
}
