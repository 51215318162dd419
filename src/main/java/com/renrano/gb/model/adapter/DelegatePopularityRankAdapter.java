/*
 * Feeds a vlayout section that is either absent or exactly one row. setList fills the adapter's
 * private copy of the stars, getItemCount turns any non-empty list into that single row, and
 * onBindViewHolder hands the whole list to the holder, which inflates one child view per star into
 * the avatar strip. Taps go back through the optional OnItemClickListener, which is read at tap
 * time, so it can be set before or after binding. After setList, callers must notify the outer
 * adapter themselves.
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
import com.renrano.gb.model.domain.member.StarsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Popularity section of a vlayout page: one row with a title, a "more" entry and the star users'
 * avatars side by side. With no stars the section has no row at all.
 */
public class DelegatePopularityRankAdapter extends DelegateAdapter.Adapter<DelegatePopularityRankAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter owns this list. setList replaces its contents but never the reference, so the
     * holder always gets this same instance.
     */
    private List<StarsBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public DelegatePopularityRankAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // One star or fifty, the section still has exactly one row, so position is always 0 and
        // onBindViewHolder does not use it.
        return mList.size() > 0 ? 1 : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_delegate_popularity_rank, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The whole list goes to the single row instead of one item per position.
        holder.bindData(mList);
    }

    /**
     * Copies into the adapter's own list without notifying, so callers must refresh the view.
     */
    public void setList(List<StarsBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Gets the tapped star's custNo.
         */
        void onPersonItemClick(String custNo);

        void onMorePersonItemClick();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mMore;
        private final LinearLayout mPersons;

        ViewHolder(View itemView) {
            super(itemView);
            mMore = itemView.findViewById(R.id.more);
            mPersons = itemView.findViewById(R.id.persons);
        }

        /**
         * Rebuilds the avatar strip in list order, so the first star stands leftmost.
         */
        void bindData(List<StarsBean> stars) {
            // Clearing first stops a rebind from stacking a second set of avatars after the first.
            // With five stars the strip holds five children after every bind, not ten.
            mPersons.removeAllViews();
            for (final StarsBean star : stars) {
                View person = View.inflate(mContext, R.layout.warpper_row_delegate_popularity_person, null);
                ImageView avatar = person.findViewById(R.id.avatar);
                ImageView v = person.findViewById(R.id.v);
                TextView nickName = person.findViewById(R.id.nickName);
                ImageLoader.with(mContext).load(star.getHeadPath())
                        .placeholder(R.drawable.image_place_holder_circle)
                        .circleCrop()
                        .into(avatar);
                v.setVisibility(star.getVerified() == 1 ? View.VISIBLE : View.GONE);
                nickName.setText(star.getNickname());
                person.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is read when the avatar is tapped, not when the row is bound,
                        // so a listener set after binding still receives the tap. With no listener
                        // set, the tap does nothing.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onPersonItemClick(star.getCustNo());
                        }
                    }
                });
                mPersons.addView(person);
            }
            // The more entry carries no per-star data, yet its listener is reattached on every
            // bind along with the avatars.
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMorePersonItemClick();
                    }
                }
            });
        }
    }
}
