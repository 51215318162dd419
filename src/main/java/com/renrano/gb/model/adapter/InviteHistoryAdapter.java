/*
 * Turns each invite record in the inherited paging list into a row. The base asks for a content
 * holder, which is inflated here, and then binds the record found at the row's position in mList
 * to the avatar, nickname and join time.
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
import com.renrano.gb.model.domain.member.InviteHistoryBean;

/**
 * Friends the user has invited, one row each: avatar, nickname and when they joined. Pages are
 * appended, and the listener is told whether the list is empty and whether more pages remain.
 */
public class InviteHistoryAdapter extends BasePagingAdapter<InviteHistoryBean> {

    /**
     * Kept from construction and used both to inflate rows and to start each avatar image load.
     */
    private Context mContext;

    public InviteHistoryAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_invite_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mNickname;
        TextView mTime;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickname = itemView.findViewById(R.id.nickName);
            mTime = itemView.findViewById(R.id.time);
        }

        void bindData(InviteHistoryBean bean) {
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getOtherHeadPath());
            // The circular placeholder shows until the picture arrives, and CircleCrop rounds the
            // loaded picture to match it, so a row keeps the same shape before and after loading.
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            mNickname.setText(bean.getOtherNickname());
            mTime.setText(bean.getGmtCreateStr());
        }
    }
}
