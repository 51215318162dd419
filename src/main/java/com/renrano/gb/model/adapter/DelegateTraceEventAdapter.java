/*
 * Maps each TagsBean in the adapter's own list to one row of a linear vlayout section. setList
 * replaces the list contents, getItemCount reports its size, and onBindViewHolder passes the bean
 * at the same position to the holder. The holder starts the cover image load, fills the text
 * fields and reattaches a click listener that reports the bound bean. Callers refresh the view
 * themselves after setList.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrano.apparms.ImageLoader;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.TagsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity (tag) section of a vlayout page: one row per activity with its cover, name,
 * description and number of participants.
 */
public class DelegateTraceEventAdapter extends DelegateAdapter.Adapter<DelegateTraceEventAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter owns this list. setList copies into it, so later changes to the caller's list do
     * not reach the adapter.
     */
    private List<TagsBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public DelegateTraceEventAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // An empty list produces no rows, so the section takes no space on the page.
        return mList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_trace_event, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index mList directly, so the list must not shrink between setList and the
        // refresh that follows it.
        holder.bindData(mList.get(position));
    }

    /**
     * Copies into the adapter's own list without notifying, so callers must refresh the view.
     */
    public void setList(List<TagsBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onEventItemClick(TagsBean tagsBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mRootView;
        private final ImageView mCover;
        private final TextView mName;
        private final TextView mDescription;
        private final TextView mJoinNum;

        ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mCover = itemView.findViewById(R.id.cover);
            mName = itemView.findViewById(R.id.name);
            mDescription = itemView.findViewById(R.id.description);
            mJoinNum = itemView.findViewById(R.id.joinNum);
        }

        void bindData(final TagsBean tagsBean) {
            // The rect placeholder shows until the image arrives. centerCrop fills the cover area
            // without stretching the picture.
            ImageLoader.with(mContext).load(tagsBean.getHeadPath())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mCover);
            mName.setText(tagsBean.getName());
            mDescription.setText(tagsBean.getDescription());
            // The participant count is the format argument of the join_num string resource. For
            // example, a count of 12 is passed in as 12.
            mJoinNum.setText(mContext.getString(R.string.join_num, tagsBean.getJoinNum()));
            // Reattached on every bind so that a recycled row reports the activity it shows now,
            // not the one it showed before.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The listener is read at tap time. With none set, a tap does nothing.
                        mOnItemClickListener.onEventItemClick(tagsBean);
                    }
                }
            });
        }
    }
}
