/*
 * Shows a paged ranking of stars, one row per StarsBean in the base class's mList. Each row has an
 * avatar, a verified badge, a nickname, a rank and a value line. The first three positions get a
 * rank icon, and in popularity mode also gift, like and MAU counts. Later positions show their
 * rank as text. setPopularity picks between the popularity value and the gold a star has sent.
 * Taps on the avatar and taps on the whole row go to separate listener callbacks, each given the
 * star's custNo.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.StarsBean;
import com.renrano.gb.model.holder.NoMoreHolder;

public class PopularityRankAdapter extends BasePagingAdapter<StarsBean> {
    Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Read at bind time, so rows already on screen change only after they are rebound.
     */
    private boolean isPopularity = true;

    public PopularityRankAdapter(Context context) {

        mContext = context;
    }

    /**
     * The cast holds because content rows come from onCreateContentViewHolder, which always
     * returns this ViewHolder.
     */
    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position, mList.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so full-width, wrap-content layout params are set by hand.
        View item = View.inflate(mContext, R.layout.warpper_row_popularity_rank, null);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewHolder viewHolder = new ViewHolder(item);
        return viewHolder;
    }

    /**
     * The end-of-list row uses NoMoreHolder and needs no data, which is why bindNoMoreHolder is
     * empty.
     */
    @Override
    RecyclerView.ViewHolder getNoMoreHolder(View itemView) {
        return new NoMoreHolder(itemView);
    }

    @Override
    void bindNoMoreHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        mOnItemClickListener = onItemClickListener;
    }

    public void setPopularity(boolean popularity) {
        isPopularity = popularity;
    }


    public interface OnItemClickListener {
        void onItemClick(String custNo);

        void onAvatarClick(String custNo);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.v)
        ImageView mV;
        @BindView(R.id.nickName)
        TextView mNickName;
        @BindView(R.id.contribute)
        TextView mContribute;
        @BindView(R.id.rankText)
        TextView mRankText;
        @BindView(R.id.rankImg)
        ImageView mRankImg;
        @BindView(R.id.rank)
        FrameLayout mRank;
        @BindView(R.id.popularityNumGroup)
        LinearLayout mPopularityNumGroup;
        @BindView(R.id.giftNum)
        TextView mGiftNum;
        @BindView(R.id.likeNum)
        TextView mLikeNum;
        @BindView(R.id.mauNum)
        TextView mMauNum;
        private View mRootView;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            mRootView = itemView;
        }


        /**
         * Fills the row for one list position. The position is needed because it decides the rank
         * display.
         */
        public void bindData(int position, StarsBean popularityRankBean) {

            // Loads the avatar cropped to a circle, showing a circular placeholder until the image
            // arrives.
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(popularityRankBean.getHeadPath());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);

            // The badge shows only when verified equals 1. Any other value hides it.
            mV.setVisibility(popularityRankBean.getVerified() == 1 ? View.VISIBLE : View.GONE);

            mNickName.setText(popularityRankBean.getNickname());

            if (position >= 3) {
                // below the top three: show the rank as text
                mPopularityNumGroup.setVisibility(View.GONE);
                mRankText.setVisibility(View.VISIBLE);
                mRankImg.setVisibility(View.GONE);
                mRankText.setText(mContext.getString(R.string.rank,position + 1));
            } else {
                // top three: show a rank icon and, in popularity mode, the stats
                mPopularityNumGroup.setVisibility(isPopularity ? View.VISIBLE : View.GONE);
                if (isPopularity) {
                    // receiveGold is divided by 100 before formatting, so 12300 is shown as a
                    // count of 123.
                    mGiftNum.setText(MoneyFormatter.formatCount(popularityRankBean.getReceiveGold() / 100L));
                    mLikeNum.setText(MoneyFormatter.formatCount(popularityRankBean.getLikes()));
                    // The MAU count is shown as a plain number, without the count formatting used
                    // for gifts and likes.
                    mMauNum.setText(String.valueOf(popularityRankBean.getMauNum()));
                }

                mRankText.setVisibility(View.GONE);
                mRankImg.setVisibility(View.VISIBLE);
                // The else branch covers only positions 0 to 2, so one of the cases below always
                // replaces this 0.
                int resId = 0;
                switch (position) {
                    case 0:
                        resId = R.drawable.ic_popularity_num1;
                        break;
                    case 1:
                        resId = R.drawable.ic_popularity_num2;
                        break;
                    case 2:
                        resId = R.drawable.ic_popularity_num3;
                        break;
                }
                mRankImg.setImageResource(resId);
            }
            // Popularity mode shows the star value. Contribution mode shows the gold sent,
            // formatted as gold.
            mContribute.setText(isPopularity ?
                    mContext.getString(R.string.popularity_num, popularityRankBean.getStarValue()) :
                    mContext.getString(R.string.contribute_num, MoneyFormatter.formatGold(popularityRankBean.getSendGold())));
            // New listeners are set on each bind and capture this bean, so a recycled row reports
            // the custNo it shows now. The listener field is checked when the tap happens.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAvatarClick(popularityRankBean.getCustNo());
                    }
                }
            });
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(popularityRankBean.getCustNo());
                    }
                }
            });
        }


    }
}
