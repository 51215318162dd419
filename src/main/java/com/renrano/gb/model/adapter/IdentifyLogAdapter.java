/*
 * Shows the steps of one identification order in a plain RecyclerView, one row per LogViewListBean
 * copied in by setList. Each row binds its time, its description and a result line whose text and
 * visibility are worked out at bind time.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.IdentifyDetailBean;
import com.renrano.gb.model.status.AppraisalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Log of an identification order: one row per step with its time, description and result.
 */
public class IdentifyLogAdapter extends RecyclerView.Adapter<IdentifyLogAdapter.ViewHolder> {

    private Context mContext;
    private List<IdentifyDetailBean.LogViewListBean> mList = new ArrayList<>();

    public IdentifyLogAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // There is no header or footer, so the row count equals the list size.
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_identify_log, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Copies into the adapter's own list without notifying, so callers must refresh the view.
     */
    public void setList(List<IdentifyDetailBean.LogViewListBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTime;
        private final TextView mDescription;
        private final TextView mResult;

        ViewHolder(View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.time);
            mDescription = itemView.findViewById(R.id.description);
            mResult = itemView.findViewById(R.id.result);
        }

        void bindData(IdentifyDetailBean.LogViewListBean log) {
            // Uses the same date pattern that IdentifyListAdapter uses for order times.
            mTime.setText(DateUtils2.format(log.getGmtCreate(), "yyyy.MM.dd HH:mm"));
            mDescription.setText(log.getDescription());
            // A result that is an identification status shows its description; any other text is
            // shown as it is.
            String result = log.getResult();
            // An empty description from this lookup makes the text fall back to the raw result.
            String statusText = AppraisalStatus.getDescriptionByValue(result);
            // Visibility is decided by the raw result: a non-empty result that matches no status
            // still shows with its own text, and an empty one hides the line.
            mResult.setVisibility(StringUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
            mResult.setText(StringUtils.isEmpty(statusText) ? result : statusText);
        }
    }
}
