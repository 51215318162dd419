/*
 * Builds fan contribution rows on top of BasePagingAdapter, which owns mList and routes content
 * positions to onCreateContentViewHolder and onBindContentViewHolder. The bind passes the position
 * along with the bean, because the rank shown is derived from the position rather than from the
 * bean. Row taps go to the optional listener with the fan's custNo.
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
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.FansContributeBean;

/**
 * Fans ranked by the gold they sent. The rank comes from the position, so the list must already
 * be in rank order; the top three get a rank icon instead of the number.
 */
public class FansContributeAdapter extends BasePagingAdapter<FansContributeBean> {

    private Context mContext;
    /**
     * Optional. The row click checks it at tap time, so a tap with no listener set does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public FansContributeAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so full width and content height are set by hand.
        View view = View.inflate(mContext, R.layout.warpper_row_fans_contribute, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position, mList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Gets the custNo of the fan whose row was tapped.
         */
        void onAvatarClick(String custNo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mRootView;
        private final TextView mRankText;
        private final ImageView mRankImg;
        private final ImageView mAvatar;
        private final ImageView mV;
        private final TextView mNickName;
        private final TextView mContribute;

        ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mRankText = itemView.findViewById(R.id.rankText);
            mRankImg = itemView.findViewById(R.id.rankImg);
            mAvatar = itemView.findViewById(R.id.avatar);
            mV = itemView.findViewById(R.id.v);
            mNickName = itemView.findViewById(R.id.nickName);
            mContribute = itemView.findViewById(R.id.contribute);
        }

        void bindData(int position, final FansContributeBean bean) {
            // Positions 0, 1 and 2 pick the first, second and third icon from the array. The icon
            // view and the text view swap visibility on every bind, so a recycled row never shows
            // both.
            if (position < 3) {
                mRankText.setVisibility(View.GONE);
                mRankImg.setVisibility(View.VISIBLE);
                // The array holds exactly three icons, which matches the position < 3 check that
                // guards the index.
                int[] icons = {R.drawable.ic_popularity_num1, R.drawable.ic_popularity_num2, R.drawable.ic_popularity_num3};
                mRankImg.setImageResource(icons[position]);
            } else {
                mRankImg.setVisibility(View.GONE);
                mRankText.setVisibility(View.VISIBLE);
                // Ranks are 1-based: position 3 shows rank 4.
                mRankText.setText(mContext.getString(R.string.rank, position + 1));
            }
            // The avatar loads with a round crop, and the circular placeholder shows until it
            // arrives.
            ImageLoader.with(mContext).load(bean.getHeadPath())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .circleCrop()
                    .into(mAvatar);
            mV.setVisibility(bean.getVerified() == 1 ? View.VISIBLE : View.GONE);
            mNickName.setText(bean.getNickname());
            // The gold amount goes through MoneyFormatter.formatGold, and the result is the format
            // argument of contribute_num.
            mContribute.setText(mContext.getString(R.string.contribute_num, MoneyFormatter.formatGold(bean.getSendGold())));
            // The whole row opens the fan's home page.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAvatarClick(bean.getCustNo());
                    }
                }
            });
        }
    }
}
