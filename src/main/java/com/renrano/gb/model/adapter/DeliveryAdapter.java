/*
 * Shows a parcel's tracking steps as rows of station and time. Rows are bound from the list given
 * to setList, and only the row at the last index is flagged current. setList replaces the contents
 * without notifying, so the caller must refresh the view afterwards.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.shop.LogisticBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel trace steps in the order the carrier sends them, oldest first. The screen lays the list
 * out reversed, so the newest step, the last one, shows on top and is marked as current.
 */
public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * A private copy of the caller's traces, filled anew by each setList call.
     */
    private List<LogisticBean.TracesBean> mList = new ArrayList<>();

    public DeliveryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        return mList.size() == 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the params set next give the row full width and
        // content height.
        View view = View.inflate(mContext, R.layout.warpper_row_delivery, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The last index holds the newest step: with three steps, only position 2 is current.
        holder.bindData(mList.get(position), position == mList.size() - 1);
    }

    public void setList(List<LogisticBean.TracesBean> traces) {
        // Clearing first makes each call a full replacement rather than an append.
        mList.clear();
        mList.addAll(traces);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mDot;
        private final TextView mStation;
        private final TextView mTime;

        ViewHolder(View itemView) {
            super(itemView);
            mDot = itemView.findViewById(R.id.dot);
            mStation = itemView.findViewById(R.id.station);
            mTime = itemView.findViewById(R.id.time);
        }

        /**
         * The current step is drawn selected (highlighted dot and text).
         */
        void bindData(LogisticBean.TracesBean trace, boolean current) {
            mStation.setText(trace.getAcceptStation());
            mTime.setText(trace.getAcceptTime());
            // Selection is set both ways, so a recycled row that was current loses its highlight
            // when rebound to an older step.
            mDot.setSelected(current);
            mStation.setSelected(current);
            mTime.setSelected(current);
        }
    }
}
