/*
 * Shows a paged list of channels, one row each with a logo, name, description, subscriber and item
 * counts, and a subscribe button. Rows come from mList, which BasePagingAdapter holds, and the
 * base class also gets a no-more holder through getNoMoreHolder. Taps on a row and on its button
 * go to one OnItemClickListener along with the channel. The adapter never changes the subscription
 * state itself; on each bind it only renders what isDoSubscribe returns.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.holder.NoMoreHolder;

public class ChannelAdapter extends BasePagingAdapter<ChannelVOs> {


    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public ChannelAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    void bindNoMoreHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    RecyclerView.ViewHolder getNoMoreHolder(View view) {
        return new NoMoreHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the explicit MATCH_PARENT width is what makes
        // the row fill the list.
        View view = View.inflate(mContext, R.layout.warpper_row_channel, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only content holders are bound, and position is used directly as an index into mList.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mList.get(position));
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mRootView;

        @BindView(R.id.channelLogo)
        ImageView mChannelLogo;
        @BindView(R.id.cancelSubscribe)
        TextView mCancelSubscribe;
        @BindView(R.id.channelName)
        TextView mChannelName;
        @BindView(R.id.channelDesc)
        TextView mChannelDesc;
        @BindView(R.id.subscribeNum)
        TextView mSubscribeNum;
        @BindView(R.id.newsNum)
        TextView mNewsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRootView = itemView;
        }

        /**
         * Sets every field and listener on each bind because a holder can be reused for another
         * channel; the listeners capture the channel bound here.
         */
        public void bindData(final ChannelVOs channelVOs) {
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(channelVOs.getHeadPath());
            request.applyOptions();
            request.into(mChannelLogo);
            mChannelName.setText(channelVOs.getName());
            mChannelDesc.setText(channelVOs.getDescription());
            mSubscribeNum.setText(mContext.getString(R.string.subscribe_num, channelVOs.getSubscibers()));
            mNewsNum.setText(mContext.getString(R.string.news_num, channelVOs.getItemNum()));
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onChannelItemClick(channelVOs);
                    }
                }
            });
            // The button only reports the tap and changes no state here.
            mCancelSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onSubscribeClick(channelVOs);
                    }
                }
            });
            // Both branches set the text, icon, background and selected state, so a reused row
            // keeps nothing from its previous channel.
            if (channelVOs.isDoSubscribe()) {
                mCancelSubscribe.setText(mContext.getString(R.string.un_subscribe));
                mCancelSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trace_focused, 0, 0, 0);
                mCancelSubscribe.setBackground(null);
                mCancelSubscribe.setSelected(true);
            } else {
                mCancelSubscribe.setText(mContext.getString(R.string.subscribe));
                mCancelSubscribe.setSelected(false);
                mCancelSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trace_focus, 0, 0, 0);
                mCancelSubscribe.setBackgroundResource(R.drawable.btn_color_primary_round_bg);
            }
        }
    }

    /**
     * The listener can be set or replaced at any time. Row listeners read the field when tapped,
     * and while it is null, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onChannelItemClick(ChannelVOs channelVOs);

        void onSubscribeClick(ChannelVOs channelVOs);

    }
}
