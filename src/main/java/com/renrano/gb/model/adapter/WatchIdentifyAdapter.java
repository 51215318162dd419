/*
 * Binds each WatchIdentifyListBean from BasePagingAdapter's mList into a row, turning the raw
 * bizResult into an AppraisalStatus and then into a badge drawable through resultBackground. A
 * background of 0 is the signal to hide the badge, so text shows only for statuses that have a
 * drawable. Every bind replaces the click listener, which hands the row's bean to the optional
 * OnItemClickListener.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.DateUtils2;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.WatchIdentifyListBean;
import com.renrano.gb.model.status.AppraisalStatus;

/**
 * Public identifications: the item's picture and name, when it was handed in and, once judged, the
 * verdict as a badge (true, false, cannot tell, photos wanted). A tap opens the identification.
 * Pages are appended, and the listener is told whether the list is empty and whether more pages
 * remain.
 */
public class WatchIdentifyAdapter extends BasePagingAdapter<WatchIdentifyListBean> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public WatchIdentifyAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_identify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Badge background of a verdict, or 0 when the status carries none.
     */
    private static int resultBackground(AppraisalStatus status) {
        // The null check comes before the switch because switching on a null enum throws
        // NullPointerException.
        if (status == null) return 0;
        switch (status) {
            case APPRAISAL_TRUE:
                return R.drawable.ic_appraisal_true;
            case APPRAISAL_FALSE:
                return R.drawable.ic_appraisal_false;
            case APPRAISAL_NONE:
                return R.drawable.ic_appraisal_none;
            case APPRAISAL_WAITAPPEND:
                return R.drawable.ic_appraisal_waitappend;
            // Every status other than these four gets 0 and so hides the badge.
            default:
                return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mProductImg;
        TextView mProductName;
        TextView mTime;
        TextView mResult;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mProductImg = itemView.findViewById(R.id.productImg);
            mProductName = itemView.findViewById(R.id.productName);
            mTime = itemView.findViewById(R.id.time);
            mResult = itemView.findViewById(R.id.identifyResult);
        }

        void bindData(final WatchIdentifyListBean bean) {
            ImageLoader.with(mContext).load(bean.getProductImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mProductImg);
            mProductName.setText(bean.getProductName());
            // A gmtCreate of 0 counts as no time and shows empty text; any other value is
            // formatted with the year-month-day hour:minute pattern.
            mTime.setText(bean.getGmtCreate() == 0 ? "" : DateUtils2.format(bean.getGmtCreate(), "yyyy-MM-dd HH:mm"));
            // A null bizResult skips the lookup; whatever getByValue returns, including null, goes
            // through resultBackground, which maps null to 0.
            AppraisalStatus status = bean.getBizResult() == null ? null : AppraisalStatus.getByValue(bean.getBizResult());
            int background = resultBackground(status);
            // A nonzero background happens only for one of the four matched statuses, so status is
            // not null when getDescription is called below.
            if (background == 0) {
                mResult.setVisibility(View.GONE);
            } else {
                mResult.setVisibility(View.VISIBLE);
                mResult.setBackgroundResource(background);
                mResult.setText(status.getDescription());
            }
            // The listener captures this bean, so a recycled row reports its current
            // identification; with no listener set the tap does nothing.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(WatchIdentifyListBean identify);
    }
}
