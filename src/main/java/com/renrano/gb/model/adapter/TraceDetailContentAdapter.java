/*
 * Holds at most one moment and draws it as a single-row DelegateAdapter section: getItemCount
 * returns one while a moment is set and zero otherwise, and setTrace does not refresh the view.
 * The row's holder fills the author line and picks the follow or the delete button by checking the
 * author's customer number with UserHelper. It builds the tag row by hand and gives the inner
 * picture grid a fresh ImageAdapter on every bind. Every tap (author, follow, delete, tag,
 * picture) goes to one OnItemClickListener that is read at tap time, so a tap does nothing when no
 * listener is set.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.status.SocialStatus;
import com.renrano.gb.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The moment itself, the first row of the moment screen: the author (avatar, verified badge,
 * nickname, age) with a follow button, or a delete button on the user's own moment; the text; the
 * pictures of an image moment as a three-column grid; its activity tags and its location. The row
 * is there once a moment is set.
 */
public class TraceDetailContentAdapter extends DelegateAdapter.Adapter<TraceDetailContentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * While this is null the section reports no rows.
     */
    private TraceBean mTrace;
    private OnItemClickListener mOnItemClickListener;

    public TraceDetailContentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return mTrace == null ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_trace_detail_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mTrace);
    }

    /**
     * Nothing is notified.
     */
    public void setTrace(TraceBean trace) {
        mTrace = trace;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        ImageView mV;
        TextView mNickname;
        TextView mTime;
        ImageView mFollow;
        TextView mDelete;
        TextView mContent;
        RecyclerView mImages;
        LinearLayout mTagGroup;
        TextView mLocation;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mV = itemView.findViewById(R.id.v);
            mNickname = itemView.findViewById(R.id.nickName);
            mTime = itemView.findViewById(R.id.time);
            mFollow = itemView.findViewById(R.id.follow);
            mDelete = itemView.findViewById(R.id.delete);
            mContent = itemView.findViewById(R.id.content);
            mImages = itemView.findViewById(R.id.images);
            mTagGroup = itemView.findViewById(R.id.tagGroup);
            mLocation = itemView.findViewById(R.id.location);
            // The grid gets its three-column layout manager once per holder. Turning off nested
            // scrolling keeps the inner grid from handling scroll gestures meant for the outer
            // page.
            mImages.setLayoutManager(new GridLayoutManager(mContext, 3));
            mImages.setNestedScrollingEnabled(false);
        }

        void bindData(final TraceBean trace) {
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(trace.getHeadPath());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            // Only a verified value of exactly 1 shows the badge; any other value hides it.
            mV.setVisibility(trace.getVerified() == 1 ? View.VISIBLE : View.GONE);
            mNickname.setText(trace.getNickname());
            mTime.setText(trace.getPastTime());
            // One handler object is shared by the avatar and the nickname, so both taps report the
            // same author number.
            View.OnClickListener toAuthor = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAvatarClick(trace.getCustNo());
                    }
                }
            };
            mAvatar.setOnClickListener(toAuthor);
            mNickname.setOnClickListener(toAuthor);

            // The own moment can be deleted; anyone else's author can be followed.
            boolean self = UserHelper.isCustNo(trace.getCustNo());
            // Exactly one of the two buttons is visible for any moment.
            mDelete.setVisibility(self ? View.VISIBLE : View.GONE);
            mFollow.setVisibility(self ? View.GONE : View.VISIBLE);
            // A null status code skips the lookup and counts as not followed, so the plain follow
            // icon is shown.
            SocialStatus status = trace.getSocialStatus() == null ? null : SocialStatus.getByCode(trace.getSocialStatus());
            // Both a one-way follow and a mutual follow show the followed icon; every other status
            // shows the follow icon.
            boolean followed = status == SocialStatus.FOLLOWED || status == SocialStatus.EACH_FOLLOWED;
            mFollow.setImageResource(followed ? R.drawable.ic_trace_focused : R.drawable.ic_trace_focus);
            // Hands over the whole moment rather than only the author number.
            mFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onFocusClick(trace);
                    }
                }
            });
            // The delete callback carries no argument, so the receiver has to know which moment is
            // on screen.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDeleteItemClick();
                    }
                }
            });

            String content = trace.getContent();
            mContent.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
            mContent.setText(content);

            // Pictures only for an image moment; a video moment's medium is shown by the video row.
            ArrayList<String> images = new ArrayList<>();
            List<MediumsBean> medium = trace.getMedium();
            // The literal is on the left so that a null type just yields no pictures. For example,
            // an IMAGE_TEXT moment with three media gives three paths in medium order.
            if ("IMAGE_TEXT".equals(trace.getType()) && medium != null) {
                for (MediumsBean m : medium) {
                    images.add(m.getPath());
                }
            }
            // The adapter is set even when the grid is hidden, so a recycled holder never keeps
            // the previous moment's pictures.
            mImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
            // A new adapter is created on each bind, and it holds this list directly instead of a
            // copy.
            mImages.setAdapter(new ImageAdapter(images));

            bindTags(trace.getTags());

            String location = trace.getLocation();
            mLocation.setVisibility(location == null || location.length() == 0 ? View.GONE : View.VISIBLE);
            mLocation.setText(location);
        }

        private void bindTags(List<TagsBean> tags) {
            // Old tag views are removed first; without this, each bind of a recycled holder would
            // add its tags after the earlier ones.
            mTagGroup.removeAllViews();
            if (tags == null || tags.isEmpty()) {
                mTagGroup.setVisibility(View.GONE);
                return;
            }
            mTagGroup.setVisibility(View.VISIBLE);
            for (final TagsBean tag : tags) {
                TextView tagView = new TextView(mContext);
                tagView.setText(mContext.getString(R.string.row_event_tag, tag.getName()));
                tagView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlue));
                // The right padding of 8 dp is converted to pixels by the screen density and
                // truncated, for example 8 × 3.0 = 24 px. This padding spaces the tags apart.
                tagView.setPadding(0, 0, (int) (8 * mContext.getResources().getDisplayMetrics().density), 0);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onEventTagClick(tag);
                        }
                    }
                });
                mTagGroup.addView(tagView);
            }
        }
    }

    /**
     * The moment's pictures as square cells; a tap reports its index, every path and the tapped view.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
        private final ArrayList<String> mImageList;

        ImageAdapter(ArrayList<String> images) {
            // Keeps the list passed in, not a copy, and hands that same list to onImageClick.
            mImageList = images;
        }

        @Override
        public int getItemCount() {
            return mImageList.size();
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_trace_detail_image, parent, false);
            // The parent's width can be 0 before the first layout, and then the screen width is
            // used instead.
            int width = parent.getWidth() > 0 ? parent.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
            // The height is one third of the grid width, which is one column's width. For example,
            // a width of 1080 gives 1080 / 3 = 360 px by integer division.
            view.getLayoutParams().height = width / 3;
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImageHolder holder, int position) {
            ImageLoader.with(mContext).load(mImageList.get(position))
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(holder.mImage);
            holder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition is read at tap time, so it gives the holder's current
                        // position rather than the one it had at bind time. It can be
                        // RecyclerView.NO_POSITION if the holder is being removed.
                        mOnItemClickListener.onImageClick(holder.getAdapterPosition(), mImageList, v);
                    }
                }
            });
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            ImageView mImage;

            ImageHolder(View itemView) {
                super(itemView);
                mImage = itemView.findViewById(R.id.image);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the author's customer number from both the avatar tap and the nickname tap.
         */
        void onAvatarClick(String custNo);

        void onFocusClick(TraceBean bean);

        void onDeleteItemClick();

        void onEventTagClick(TagsBean bean);

        /**
         * @param source the tapped picture's view
         */
        void onImageClick(int position, ArrayList<String> images, Object source);
    }
}
