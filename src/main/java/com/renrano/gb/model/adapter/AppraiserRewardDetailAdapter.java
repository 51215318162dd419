/*
 * Shows an appraiser's received rewards as a paged list on top of BasePagingAdapter, which
 * collects the pages, counts the rows and adds the footer, while this class only creates and fills
 * the content rows. The base class's no-argument constructor is used, so the "no more" footer
 * appears once every reward of the server total is loaded.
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
import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.AppraiserRewardBean;

/**
 * Paged reward details of an appraiser: who rewarded, when, and how much gold.
 */
public class AppraiserRewardDetailAdapter extends BasePagingAdapter<AppraiserRewardBean> {

    /**
     * Used both to inflate rows and, while binding, to load images and read string resources.
     */
    private Context mContext;

    public AppraiserRewardDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout root's own params, which is why the row gets
        // full width and content height by hand below.
        View view = View.inflate(mContext, R.layout.warpper_row_appraiser_reward_detail, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * The base class calls this only for positions below mList.size(), so the get never reaches
     * the footer position.
     */
    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    /**
     * Looks up the four row views once per holder; they are then reused as RecyclerView recycles
     * rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mAvatar;
        private final TextView mNickName;
        private final TextView mTime;
        private final TextView mAmount;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickName = itemView.findViewById(R.id.nickName);
            mTime = itemView.findViewById(R.id.time);
            mAmount = itemView.findViewById(R.id.amount);
        }

        /**
         * The other* fields name the user on the other side of the transfer, the one who gave the
         * reward. Gold amounts are in hundredths, as everywhere in the app.
         */
        void bindData(AppraiserRewardBean bean) {
            ImageLoader.with(mContext).load(bean.getOtherHeadPath())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .circleCrop()
                    .into(mAvatar);
            mNickName.setText(bean.getOtherNickname());
            // The creation time is shown as year.month.day followed by hours:minutes.
            mTime.setText(DateUtils2.format(bean.getGmtCreate(), "yyyy.MM.dd HH:mm"));
            // The formatted amount is passed as the argument of the reward_gold_amount string
            // resource.
            mAmount.setText(mContext.getString(R.string.reward_gold_amount, MoneyFormatter.format(bean.getOrderAmt())));
        }
    }
}
