/*
 * Keeps its own list of codes, filled by setList, and serves it through the standard RecyclerView
 * adapter calls. The item count is the list size, and each row is inflated from its layout and
 * bound from the entry at its position.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.TagsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's lottery codes for one activity, one row each with the code and when it was drawn.
 */
public class LotsNumAdapter extends RecyclerView.Adapter<LotsNumAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Never null, and owned by the adapter: setList replaces the contents rather than the
     * reference, so later changes to the caller's list do not reach what is shown.
     */
    private List<TagsBean.JoinNoListBean> mList = new ArrayList<>();

    public LotsNumAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_lots_num, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Copies the codes into the adapter's own list. Nothing is notified.
     */
    public void setList(List<TagsBean.JoinNoListBean> list) {
        // Clearing first leaves only the new codes, and an empty list leaves no rows once the
        // caller notifies the view. A null list throws at addAll.
        mList.clear();
        mList.addAll(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mJoinNo;
        TextView mJoinTime;

        ViewHolder(View itemView) {
            super(itemView);
            mJoinNo = itemView.findViewById(R.id.joinNo);
            mJoinTime = itemView.findViewById(R.id.joinTime);
        }

        void bindData(TagsBean.JoinNoListBean bean) {
            mJoinNo.setText(bean.getJoinNo());
            mJoinTime.setText(bean.getJoinTimeStr());
        }
    }
}
