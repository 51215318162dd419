/*
 * Builds follow-list rows on top of BasePagingAdapter, which owns mList and calls the content
 * create and bind hooks. Binding reads the other user's fields from each SocialFocusBean. It
 * converts the bean's social status code through SocialStatus.getByCode into the button's label
 * and selected state. Both tap targets report the bound bean to the optional listener, and the
 * adapter does nothing further itself.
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
import com.renrano.gb.model.domain.member.SocialFocusBean;
import com.renrano.gb.model.status.SocialStatus;

/**
 * Paged follow or fan list. Each row shows the other user and a button with the follow state
 * between the two users.
 */
public class FocusListAdapter extends BasePagingAdapter<SocialFocusBean> {

    private Context mContext;
    /**
     * Optional. Both click handlers check it at tap time, so taps with no listener set do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public FocusListAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_focus_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The row was tapped.
         */
        void onItemClickListener(SocialFocusBean bean);

        /**
         * The follow button was tapped.
         */
        void onFocusClick(SocialFocusBean bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mRootView;
        private final ImageView mAvatar;
        private final ImageView mV;
        private final TextView mNickName;
        private final TextView mSign;
        private final TextView mFocus;

        ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mAvatar = itemView.findViewById(R.id.avatar);
            mV = itemView.findViewById(R.id.v);
            mNickName = itemView.findViewById(R.id.nickName);
            mSign = itemView.findViewById(R.id.sign);
            mFocus = itemView.findViewById(R.id.focus);
        }

        /**
         * The avatar, name and sign all come from the bean's other-user fields.
         */
        void bindData(final SocialFocusBean bean) {
            ImageLoader.with(mContext).load(bean.getOtherHeadPath())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .circleCrop()
                    .into(mAvatar);
            mV.setVisibility(bean.getOtherVerified() == 1 ? View.VISIBLE : View.GONE);
            mNickName.setText(bean.getOtherNickname());
            mSign.setText(bean.getOtherSigns());
            // The button names the state (未关注 / 已关注 / 互相关注); an unknown state reads as
            // not followed. Followed states are drawn selected.
            SocialStatus status = SocialStatus.getByCode(bean.getSocialStatus());
            // When getByCode returns null for a code it does not match, the fallback shows the row
            // as not followed and unselected. Without it, getChineseName would be called on null.
            if (status == null) {
                status = SocialStatus.NOT_FOLLOWED;
            }
            mFocus.setText(status.getChineseName());
            // NOT_FOLLOWED is the only state drawn unselected.
            mFocus.setSelected(status != SocialStatus.NOT_FOLLOWED);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListener(bean);
                    }
                }
            });
            // The button has its own listener, so a tap on it fires onFocusClick instead of the
            // row's onItemClickListener.
            mFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onFocusClick(bean);
                    }
                }
            });
        }
    }
}
