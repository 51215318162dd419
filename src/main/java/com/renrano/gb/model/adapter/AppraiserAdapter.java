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
import com.renrano.gb.model.domain.member.AppraiserListBean;

/**
 * Paged list of appraisers (the appraiser club). Each row shows the avatar, name, description,
 * popularity and number of identifications, and a reward button.
 */
public class AppraiserAdapter extends BasePagingAdapter<AppraiserListBean> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * custNo of the signed-in user. His own row gets no reward button.
     */
    private String mCustNo;

    public AppraiserAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets full width and content height by hand.
        View view = View.inflate(mContext, R.layout.warpper_row_appraiser, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    /**
     * Read when rows are bound, so rows already on screen change only after a refresh.
     */
    public void setCustNo(String custNo) {
        mCustNo = custNo;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * view is the tapped reward button.
         */
        void onRewardClick(View view, AppraiserListBean data);

        void onAvatarClick(AppraiserListBean data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mAvatar;
        private final TextView mNickName;
        private final TextView mDescription;
        private final TextView mPopularity;
        private final TextView mTimes;
        private final TextView mReward;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickName = itemView.findViewById(R.id.nickName);
            mDescription = itemView.findViewById(R.id.description);
            mPopularity = itemView.findViewById(R.id.popularity);
            mTimes = itemView.findViewById(R.id.times);
            mReward = itemView.findViewById(R.id.reward);
        }

        void bindData(final AppraiserListBean data) {
            ImageLoader.with(mContext).load(data.getHeadPath())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .circleCrop()
                    .into(mAvatar);
            mNickName.setText(data.getNickname());
            mDescription.setText(data.getDescription());
            mPopularity.setText(mContext.getString(R.string.popularity, data.getPopularity()));
            mTimes.setText(mContext.getString(R.string.appraiser_identify_count, data.getTimes()));
            // No one rewards himself: the signed-in appraiser's own row hides the button.
            boolean self = mCustNo != null && mCustNo.equals(data.getCustNo());
            mReward.setVisibility(self ? View.GONE : View.VISIBLE);
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAvatarClick(data);
                    }
                }
            });
            mReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onRewardClick(v, data);
                    }
                }
            });
        }
    }
}
