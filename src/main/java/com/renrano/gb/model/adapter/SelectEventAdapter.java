/*
 * Binds each activity tag of the paged list into a row with a center-cropped picture, the name,
 * the description and the join count. The tapped tag is handed to one listener. That listener is
 * read at tap time, so setting it after rows are bound still works; while it is null, taps do
 * nothing.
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
import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.TagsBean;

/**
 * Activities a new moment can be published into: picture, name, description and how many take
 * part. A tap hands the activity back. Page 1 replaces the rows and later pages are appended.
 */
public class SelectEventAdapter extends BasePagingAdapter<TagsBean> {

    private Context mContext;
    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public SelectEventAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mPic;
        TextView mName;
        TextView mDesc;
        TextView mJoinNum;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mPic = itemView.findViewById(R.id.eventPic);
            mName = itemView.findViewById(R.id.eventName);
            mDesc = itemView.findViewById(R.id.eventDesc);
            mJoinNum = itemView.findViewById(R.id.joinNum);
        }

        void bindData(final TagsBean bean) {
            // The picture is center-cropped to fill its view, with a rectangular placeholder shown
            // until it loads.
            ImageLoader.with(mContext).load(bean.getHeadPath())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mPic);
            mName.setText(bean.getName());
            mDesc.setText(bean.getDescription());
            // The join count is put into the join_num string.
            mJoinNum.setText(mContext.getString(R.string.join_num, bean.getJoinNum()));
            // Set on each bind, so a recycled row reports the tag it now shows, not the one it
            // held before.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onSelectEventClick(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onSelectEventClick(TagsBean tagsBean);
    }
}
