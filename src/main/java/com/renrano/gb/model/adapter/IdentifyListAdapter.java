/*
 * Binds identification orders from BasePagingAdapter's mList into rows. One OnItemClickListener
 * reports two kinds of tap: on the whole row and on the grab button. Whether the button shows
 * depends on the isMember flag, set from outside, and on the order's status, both read at bind
 * time. A change of the flag does not redraw rows that are already bound; they change only when
 * bound again.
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
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.AppraisalListBean;
import com.renrano.gb.model.status.AppraisalStatus;

/**
 * Paged identification orders. Rows show the item's picture and name, the order time and the
 * status. Appraisers (not members) get a "grab" button on orders still waiting to be grabbed.
 */
public class IdentifyListAdapter extends BasePagingAdapter<AppraisalListBean> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * False until setIsMember is called, so by default rows are bound as for an appraiser.
     */
    private boolean isMember;

    public IdentifyListAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_identify_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    /**
     * Read when rows are bound. Members never see the grab button.
     */
    public void setIsMember(boolean member) {
        isMember = member;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AppraisalListBean bean);

        /**
         * The grab button was tapped.
         */
        void onRushClick(AppraisalListBean bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mRootView;
        private final ImageView mProductPic;
        private final TextView mProductName;
        private final TextView mTime;
        private final TextView mStatus;
        private final TextView mRush;

        ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mProductPic = itemView.findViewById(R.id.productPic);
            mProductName = itemView.findViewById(R.id.productName);
            mTime = itemView.findViewById(R.id.time);
            mStatus = itemView.findViewById(R.id.status);
            mRush = itemView.findViewById(R.id.rush);
        }

        void bindData(final AppraisalListBean bean) {
            ImageLoader.with(mContext).load(bean.getProductImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mProductPic);
            mProductName.setText(bean.getProductName());
            // gmtCreate is formatted by DateUtils2 with the pattern yyyy.MM.dd HH:mm.
            mTime.setText(DateUtils2.format(bean.getGmtCreate(), "yyyy.MM.dd HH:mm"));
            // An unknown status shows as blank text.
            mStatus.setText(AppraisalStatus.getDescriptionByValue(bean.getStatus()));
            // True only for a non-member and an order whose status equals the waiting-for-order
            // value. equals is called on the constant's value, so a null status from the bean
            // simply compares unequal.
            boolean canRush = !isMember && AppraisalStatus.APPRAISAL_WAITORDER.getValue().equals(bean.getStatus());
            // Set both ways on every bind, because holders are recycled across orders of different
            // status.
            mRush.setVisibility(canRush ? View.VISIBLE : View.GONE);
            // Captures this bind's bean. The grab button sits inside the row with its own click
            // listener, so a tap on it reaches onRushClick, not onItemClick.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean);
                    }
                }
            });
            // Set even while the button is hidden, so a later bind that shows it needs no extra
            // step.
            mRush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onRushClick(bean);
                    }
                }
            });
        }
    }
}
