/*
 * Shows rows from the mList kept by BasePagingAdapter; this class only creates and binds the
 * content holders. Each bind fills every view from the SocialFocusBean's "other" fields and
 * installs a fresh click listener that hands the whole bean to the optional OnItemClickListener,
 * so a recycled row always reports the user it now shows.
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
import com.renrano.gb.model.domain.member.SocialFocusBean;

/**
 * Users found by a nickname search: avatar with the verified badge, nickname, gender and
 * signature. A tap opens the user's home. Page 1 replaces the rows and later pages are appended.
 */
public class UserSearchAdapter extends BasePagingAdapter<SocialFocusBean> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public UserSearchAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_user_search, parent, false);
        return new ViewHolder(view);
    }

    /**
     * position indexes mList directly, and the cast holds because onCreateContentViewHolder makes
     * only this ViewHolder.
     */
    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        ImageView mV;
        TextView mNickname;
        ImageView mGender;
        TextView mSigns;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mAvatar = itemView.findViewById(R.id.avatar);
            mV = itemView.findViewById(R.id.v);
            mNickname = itemView.findViewById(R.id.nickName);
            mGender = itemView.findViewById(R.id.genderIcon);
            mSigns = itemView.findViewById(R.id.personalSign);
        }

        void bindData(final SocialFocusBean bean) {
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getOtherHeadPath());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            // The badge shows only for a verified value of exactly 1; every other value hides it.
            mV.setVisibility(bean.getOtherVerified() == 1 ? View.VISIBLE : View.GONE);
            mNickname.setText(bean.getOtherNickname());
            // "0" is female and any other value male; no gender hides the icon.
            String gender = bean.getOtherGender();
            // Null and the empty string both hide the icon; the else branch makes it visible
            // again, since a recycled row may have hidden it for an earlier user.
            if (gender == null || gender.length() == 0) {
                mGender.setVisibility(View.GONE);
            } else {
                mGender.setVisibility(View.VISIBLE);
                mGender.setImageResource("0".equals(gender) ? R.drawable.ic_female : R.drawable.ic_male);
            }
            mSigns.setText(bean.getOtherSigns());
            // The listener is replaced on every bind and captures this bean, so a tap reports the
            // row's current user; with no listener set the tap does nothing.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListener(bean);
                    }
                }
            });
        }
    }

    /**
     * The whole bean is passed, not just an id, so the caller can read any of its fields to open
     * the user's home.
     */
    public interface OnItemClickListener {
        void onItemClickListener(SocialFocusBean item);
    }
}
