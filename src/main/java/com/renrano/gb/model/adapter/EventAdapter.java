/*
 * Turns paged TraceBean data into moment rows. BasePagingAdapter holds mList and calls
 * onCreateContentViewHolder and onBindContentViewHolder for content positions, and this class
 * creates and binds TraceHolder rows for them. TraceHolder is static and takes its Context
 * explicitly, so DelegateEventInfoAdapter can reuse it with its own list and listener. Each bind
 * passes the row position, the trace and the current listener down, and every click handler
 * captures those values at bind time. The picture grid is rebuilt on each bind from the trace's
 * media, capped at nine cells whose size is fixed when the holder is created.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;

import java.util.List;

/**
 * Paged list of moments (traces). Each row shows the author, the text, a grid of up to nine
 * pictures, the first activity tag, the location and the gift, comment and like counts.
 */
public class EventAdapter extends BasePagingAdapter<TraceBean> {

    private Context mContext;
    /**
     * May stay null. Each click handler checks the listener before calling it.
     */
    private OnItemClickListener mOnItemClickListener;

    public EventAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets full width and content height by hand.
        View view = View.inflate(mContext, R.layout.warpper_row_event, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder gets the adapter's context for image loading and string lookups.
        return new TraceHolder(mContext, view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TraceHolder) holder).bindData(position, mList.get(position), mOnItemClickListener);
    }

    /**
     * The listener is passed into each bind and captured there. Rows bound before a change keep
     * calling the old listener until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Row callbacks. onLikeClick gets the row position and the like view, so the caller can
     * toggle the view at once and redraw the row when the request returns.
     */
    public interface OnItemClickListener {

        void onTraceItemClick(TraceBean traceBean);

        void onAvatarClick(String custNo);

        /**
         * position here is the index of the tapped picture within mediums, not the row position.
         */
        void onCloverImageClick(int position, List<MediumsBean> mediums);

        void onEventTagClick(TagsBean tagsBean);

        void onGiftClick(TraceBean traceBean);

        void onCommentClick(TraceBean traceBean);

        void onLikeClick(int position, View view, TraceBean traceBean);
    }

    /**
     * One moment row (warpper_row_event). Also used by DelegateEventInfoAdapter.
     */
    static class TraceHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private final View mRootView;
        private final ImageView mAvatar;
        private final ImageView mV;
        private final TextView mNickName;
        private final TextView mTime;
        private final TextView mContent;
        private final GridLayout mImages;
        private final TextView mEventTag;
        private final TextView mLocation;
        private final TextView mGiftNum;
        private final TextView mCommentNum;
        private final TextView mLikeNum;
        /**
         * Side of one picture cell: three cells across the screen less 40dp of margins.
         */
        private final int mPicSize;

        /**
         * Every child view is looked up once here, so binding does no view searches.
         */
        TraceHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            mRootView = itemView;
            mAvatar = itemView.findViewById(R.id.avatar);
            mV = itemView.findViewById(R.id.v);
            mNickName = itemView.findViewById(R.id.nickName);
            mTime = itemView.findViewById(R.id.time);
            mContent = itemView.findViewById(R.id.content);
            mImages = itemView.findViewById(R.id.images);
            mEventTag = itemView.findViewById(R.id.eventTag);
            mLocation = itemView.findViewById(R.id.location);
            mGiftNum = itemView.findViewById(R.id.giftNum);
            mCommentNum = itemView.findViewById(R.id.commentNum);
            mLikeNum = itemView.findViewById(R.id.likeNum);
            // Computed once per holder from the screen width at that moment. Example: a 1080 px
            // wide screen at 3x density gives 40dp = 120 px, so each cell is (1080 - 120) / 3 =
            // 320 px, and integer division drops any remainder. A holder created before a width
            // change keeps the old size.
            mPicSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(40, context)) / 3;
        }

        /**
         * Every view's text and visibility is set on every call, because a recycled row still
         * carries the values of the trace it showed before.
         */
        void bindData(final int position, final TraceBean traceBean, final OnItemClickListener listener) {
            ImageLoader.with(mContext).load(traceBean.getHeadPath())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .circleCrop()
                    .into(mAvatar);
            mV.setVisibility(traceBean.getVerified() == 1 ? View.VISIBLE : View.GONE);
            mNickName.setText(traceBean.getNickname());
            mTime.setText(traceBean.getPastTime());
            String content = traceBean.getContent();
            // Empty content hides the text view. setText still runs, so the hidden view holds the
            // current value.
            mContent.setVisibility(StringUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            mContent.setText(content);
            // The picture grid is filled first. bindImages hides the grid and returns early when
            // the trace has no media.
            bindImages(traceBean.getMedium(), listener);

            List<TagsBean> tags = traceBean.getTags();
            // A missing or empty tag list hides the tag view. A gone view takes no taps, so the
            // click listener from an earlier bind cannot fire.
            if (tags != null && tags.size() > 0) {
                // Only the first activity tag is shown.
                final TagsBean tag = tags.get(0);
                mEventTag.setVisibility(View.VISIBLE);
                // The first tag's name is the format argument of trace_event_tag.
                mEventTag.setText(mContext.getString(R.string.trace_event_tag, tag.getName()));
                mEventTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEventTagClick(tag);
                        }
                    }
                });
            } else {
                mEventTag.setVisibility(View.GONE);
            }
            String location = traceBean.getLocation();
            // Location follows the same rule as the content text: hidden when empty, but its text
            // is still set.
            mLocation.setVisibility(StringUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
            mLocation.setText(location);

            // A zero count shows the label instead of "0".
            int giftNum = traceBean.getGiftNum();
            // For example, 5 gifts show "5", while 0 gifts show the trace_gift label. Comments and
            // likes below follow the same rule with their own labels.
            mGiftNum.setText(giftNum == 0 ? mContext.getString(R.string.trace_gift) : String.valueOf(giftNum));
            int cmtNum = traceBean.getCmtNum();
            mCommentNum.setText(cmtNum == 0 ? mContext.getString(R.string.comment) : String.valueOf(cmtNum));
            int likes = traceBean.getLikes();
            mLikeNum.setText(likes == 0 ? mContext.getString(R.string.admire) : String.valueOf(likes));
            // The like view is drawn selected when isDoLike is true and unselected otherwise, so a
            // recycled row never keeps the previous trace's state.
            mLikeNum.setSelected(traceBean.isDoLike());

            // Listeners are set on each bind so they carry this row's trace and position.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTraceItemClick(traceBean);
                    }
                }
            });
            // The avatar has its own listener. A tap on it fires onAvatarClick instead of the row
            // click.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClick(traceBean.getCustNo());
                    }
                }
            });
            mGiftNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGiftClick(traceBean);
                    }
                }
            });
            mCommentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(traceBean);
                    }
                }
            });
            mLikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes mLikeNum itself so the caller can change the view directly.
                        // position is the value captured at this bind.
                        listener.onLikeClick(position, mLikeNum, traceBean);
                    }
                }
            });
        }

        /**
         * Rebuilds the picture grid; a recycled row first drops the cells of the trace it showed
         * before. A tap reports the tapped picture's index and the whole picture list.
         */
        private void bindImages(final List<MediumsBean> mediums, final OnItemClickListener listener) {
            mImages.removeAllViews();
            if (mediums == null || mediums.size() == 0) {
                mImages.setVisibility(View.GONE);
                return;
            }
            mImages.setVisibility(View.VISIBLE);
            // Caps the grid at nine cells. With 12 media the loop adds nine cells, while a tap
            // still passes the full list of 12.
            int count = Math.min(mediums.size(), 9);
            for (int i = 0; i < count; i++) {
                // Copied into a final local so that each cell's click handler keeps its own index.
                final int index = i;
                ImageView imageView = new ImageView(mContext);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                // Each cell is an mPicSize square, for example 320 x 320 px in the width example
                // above.
                lp.width = mPicSize;
                lp.height = mPicSize;
                imageView.setLayoutParams(lp);
                // These padding values are raw pixels, not dp, so the gap between pictures looks
                // smaller on denser screens.
                imageView.setPadding(2, 2, 2, 2);
                ImageLoader.with(mContext).load(mediums.get(i).getPath())
                        .placeholder(R.drawable.image_place_holder_rect)
                        .centerCrop()
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the cell's index together with the full media list, not the
                            // capped subset.
                            listener.onCloverImageClick(index, mediums);
                        }
                    }
                });
                mImages.addView(imageView);
            }
        }
    }
}
