/*
 * Plugs message rows into BasePagingSwipeMenuAdapter. The base class holds the list mList and
 * calls back here to create the content view, wrap it in a holder and bind it. The holder fills
 * the avatar, nickname, both texts and the time. Two tap handlers report either the sender or the
 * message to one listener, and that listener is read when the tap happens.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.SocialMsgBean;

/**
 * Comment and like messages with a swipe-to-delete menu. Each row shows the sender's avatar and
 * nickname, what they wrote, the content it answers and the time. A tap on the avatar opens the
 * sender, a tap elsewhere the commented item. Pages are appended, and the listener is told whether
 * the list is empty and whether more pages remain.
 */
public class SocialMsgAdapter extends BasePagingSwipeMenuAdapter<SocialMsgBean> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public SocialMsgAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected View onCreateContentHolderView(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the XML root, so the next step
        // sets them again to make the row fill its container's width with its content's height.
        View view = View.inflate(mContext, R.layout.adapter_social_msg, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(View view, int viewType) {
        // The holder only looks up child views by id, so it works on the content view built above.
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mNickname;
        TextView mContent;
        TextView mQuote;
        TextView mTime;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickname = itemView.findViewById(R.id.nickName);
            mContent = itemView.findViewById(R.id.content);
            mQuote = itemView.findViewById(R.id.quote);
            mTime = itemView.findViewById(R.id.time);
        }

        void bindData(final SocialMsgBean bean) {
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getAvatar());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            mNickname.setText(bean.getFromNickname());
            mContent.setText(bean.getFromContent());
            // The quoted line is the user's own content that was answered; hidden when absent.
            String quote = bean.getToContent();
            // Null and empty both hide the quote line. The text is still set, so a hidden line
            // simply holds that value.
            mQuote.setVisibility(quote == null || quote.length() == 0 ? View.GONE : View.VISIBLE);
            mQuote.setText(quote);
            mTime.setText(bean.getGmtCreateStr());
            // The avatar has its own click handler, which takes the tap, so a tap on the avatar
            // reports onHeadClick and not the row's onItemClick.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onHeadClick(bean);
                    }
                }
            });
            // Both handlers are replaced on every bind because holders are recycled. Each one
            // captures the message of the current bind.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onHeadClick(SocialMsgBean bean);

        void onItemClick(SocialMsgBean bean);
    }
}
