/*
 * Shows a ranked list of channels through a plain RecyclerView adapter: setList copies the
 * channels in, each row's position becomes its displayed rank, and bindData fills the row and
 * wires two taps. A tap on the row reports the channel itself, and a tap on the subscribe button
 * reports it for a subscription change; both go to one optional listener. The button's look is
 * derived from the channel's isDoSubscribe flag on each bind, so a change of subscription shows
 * only after the row is bound again.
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
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.ChannelVOs;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel ranking (hottest or newest). Rows show the rank, the channel details and a subscribe
 * toggle; the list order is the rank order.
 */
public class ChannelRankAdapter extends RecyclerView.Adapter<ChannelRankAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The rank comes from the index in this list, so its order is the display order; setList keeps
     * the order the caller gives.
     */
    private List<ChannelVOs> mList = new ArrayList<>();
    /**
     * May be null; the click handlers read this field at tap time, so setting it later also
     * reaches rows already on screen.
     */
    private OnItemClickListener mOnItemClickListener;

    public ChannelRankAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // One row per channel with no header or footer, so positions map one-to-one onto ranks.
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout root's params, so the row is given full width
        // and content height by hand.
        View view = View.inflate(mContext, R.layout.warpper_row_channel_rank, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed along because the rank is computed from it rather than read from
        // the channel.
        holder.bindData(position, mList.get(position));
    }

    /**
     * Copies into the adapter's own list without notifying, so callers must refresh the view.
     */
    public void setList(List<ChannelVOs> list) {
        // Clearing first makes each call a full replace, e.g. a ranking of 10 after one of 20
        // leaves 10 rows ranked 1 to 10; list must not be null, as ArrayList.addAll throws on
        // null.
        mList.clear();
        mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onChannelItemClick(ChannelVOs channelVOs);

        void onSubscribeClick(ChannelVOs channelVOs);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the whole row so that a tap anywhere outside the button opens the channel.
         */
        private final View mRootView;
        private final TextView mRank;
        private final ImageView mChannelLogo;
        private final TextView mChannelName;
        private final TextView mChannelDesc;
        private final TextView mSubscribeNum;
        private final TextView mNewsNum;
        private final TextView mCancelSubscribe;

        ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mRank = itemView.findViewById(R.id.rank);
            mChannelLogo = itemView.findViewById(R.id.channelLogo);
            mChannelName = itemView.findViewById(R.id.channelName);
            mChannelDesc = itemView.findViewById(R.id.channelDesc);
            mSubscribeNum = itemView.findViewById(R.id.subscribeNum);
            mNewsNum = itemView.findViewById(R.id.newsNum);
            mCancelSubscribe = itemView.findViewById(R.id.cancelSubscribe);
        }

        /**
         * Runs on every bind, so both listeners are replaced each time and capture the channel now
         * at that position.
         */
        void bindData(int position, final ChannelVOs channelVOs) {
            // Ranks are 1-based: position 0 shows rank 1.
            mRank.setText(mContext.getString(R.string.rank, position + 1));
            ImageLoader.with(mContext).load(channelVOs.getHeadPath())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mChannelLogo);
            mChannelName.setText(channelVOs.getName());
            mChannelDesc.setText(channelVOs.getDescription());
            // The subscriber count and the item count are each passed as the argument of their
            // string resources.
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
            // The same button subscribes and unsubscribes; the listener decides from the
            // channel's state.
            mCancelSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onSubscribeClick(channelVOs);
                    }
                }
            });
            // Both branches set text, icon, background and selected state, as in ChannelAdapter.
            if (channelVOs.isDoSubscribe()) {
                // Each attribute is set in both branches because a recycled holder keeps whatever
                // the previous channel left, e.g. a null background from a subscribed row.
                mCancelSubscribe.setText(mContext.getString(R.string.un_subscribe));
                mCancelSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trace_focused, 0, 0, 0);
                mCancelSubscribe.setBackground(null);
                mCancelSubscribe.setSelected(true);
            } else {
                mCancelSubscribe.setText(mContext.getString(R.string.subscribe));
                mCancelSubscribe.setSelected(false);
                mCancelSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trace_focus, 0, 0, 0);
                // Unsubscribed rows get the rounded primary background back, undoing the null
                // background set for subscribed rows.
                mCancelSubscribe.setBackgroundResource(R.drawable.btn_color_primary_round_bg);
            }
        }
    }
}
