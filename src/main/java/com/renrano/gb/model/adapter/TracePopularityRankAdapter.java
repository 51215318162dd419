/*
 * Fills a RecyclerView from a private copy of the fans list: positions 0 to size-1 bind a fan's
 * avatar, badge and rank, and the one extra last position binds the arrow cell. One layout serves
 * both view types, so each bind sets the visibility of every view it uses and replaces the click
 * listener the recycled holder carried. Taps go to the optional OnItemClickListener, with the
 * fan's custNo for a person or with no argument for the more cell. setList does not notify, so the
 * caller has to refresh the adapter after it.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.StarsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fans ranking strip of a user's home page: one avatar per fan in rank order, then a "more"
 * cell that opens the whole ranking. With no fans the strip is empty.
 */
public class TracePopularityRankAdapter extends RecyclerView.Adapter<TracePopularityRankAdapter.ViewHolder> {

    private static final int TYPE_PERSON = 0;
    private static final int TYPE_MORE = 1;

    private Context mContext;
    private List<StarsBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public TracePopularityRankAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // With three fans the count is 4, three person rows plus the more cell. An empty list
        // gives 0, so no lone more cell shows.
        return mList.isEmpty() ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last fan is the more cell; with three fans, position 3 is
        // TYPE_MORE and 0 to 2 are TYPE_PERSON.
        return position == mList.size() ? TYPE_MORE : TYPE_PERSON;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because both types share this layout, and the bind methods choose
        // which views show.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_trace_popularity_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The more cell is checked first because mList.get(mList.size()) would throw
        // IndexOutOfBoundsException.
        if (getItemViewType(position) == TYPE_MORE) {
            holder.bindMore();
        } else {
            holder.bindData(position, mList.get(position));
        }
    }

    /**
     * Copies the fans into the adapter's own list. Nothing is notified.
     */
    public void setList(ArrayList<StarsBean> list) {
        // Clearing and copying keeps mList the adapter's own list, so later changes to the
        // caller's list do not reach the rows; a null argument makes addAll throw.
        mList.clear();
        mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        ImageView mV;
        TextView mRank;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mAvatar = itemView.findViewById(R.id.avatar);
            mV = itemView.findViewById(R.id.v);
            mRank = itemView.findViewById(R.id.rankText);
        }

        void bindData(int position, final StarsBean bean) {
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getHeadPath());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            // The badge shows only when verified is exactly 1. Every view is set on each bind
            // because this holder may last have been bound by bindMore, which hides the badge and
            // the rank.
            mV.setVisibility(bean.getVerified() == 1 ? View.VISIBLE : View.GONE);
            // Ranks are 1-based: the first fan shows 1.
            mRank.setVisibility(View.VISIBLE);
            mRank.setText(mContext.getString(R.string.rank, position + 1));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // A fresh listener captures this bean on each bind, so a recycled row
                        // reports its current fan; with no listener set the tap does nothing.
                        mOnItemClickListener.onPersonItemClick(bean.getCustNo());
                    }
                }
            });
        }

        void bindMore() {
            // The arrow drawable goes into the avatar view without the placeholder or circle crop
            // that fans get.
            ImageLoader.with(mContext).load(R.drawable.ic_right_arrow).into(mAvatar);
            mV.setVisibility(View.GONE);
            mRank.setVisibility(View.GONE);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMorePersonItemClick();
                    }
                }
            });
        }
    }

    /**
     * Set through setOnItemClickListener; both methods are called only when a listener is present.
     */
    public interface OnItemClickListener {
        void onPersonItemClick(String custNo);

        void onMorePersonItemClick();
    }
}
