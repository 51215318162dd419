/*
 * Keeps a copy of the channels and binds each one to a plain RecyclerView row, not a
 * DelegateAdapter section. Each bind loads the logo as a circle, fills the texts from the channel
 * and installs a tap handler that passes that channel to the listener. setList replaces the
 * content, and the caller must refresh the view afterwards.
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
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.ChannelVOs;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels a user subscribes to, on their profile: logo, name, description, subscriber and article
 * counts. A tap opens the channel.
 */
public class SocialChannelAdapter extends RecyclerView.Adapter<SocialChannelAdapter.ViewHolder> {

    private Context mContext;
    private List<ChannelVOs> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SocialChannelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_social_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Copies the channels. Nothing is notified.
     */
    public void setList(List<ChannelVOs> list) {
        // Replaces rather than appends. The argument must not be null, since ArrayList.addAll
        // throws on a null collection.
        mList.clear();
        mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mLogo;
        TextView mName;
        TextView mDesc;
        TextView mSubscribeNum;
        TextView mNewsNum;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mLogo = itemView.findViewById(R.id.channelLogo);
            mName = itemView.findViewById(R.id.channelName);
            mDesc = itemView.findViewById(R.id.channelDesc);
            mSubscribeNum = itemView.findViewById(R.id.subscribeNum);
            mNewsNum = itemView.findViewById(R.id.newsNum);
        }

        void bindData(final ChannelVOs bean) {
            // The request is set up step by step: the placeholder and the circle crop go on the
            // same request object before into is called last with the view.
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getHeadPath());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mLogo);
            mName.setText(bean.getName());
            mDesc.setText(bean.getDescription());
            // Both counts go through string resources that take the number as a format argument,
            // so the wording around each number lives in the resources.
            mSubscribeNum.setText(mContext.getString(R.string.subscribe_num, bean.getSubscibers()));
            mNewsNum.setText(mContext.getString(R.string.news_num, bean.getItemNum()));
            // The handler is set on every bind because holders are recycled. It captures the
            // channel of this bind and checks for a listener only when the tap happens.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onChannelItemClick(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onChannelItemClick(ChannelVOs channel);
    }
}
