package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrano.apparms.ImageLoader;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.shuyu.gsyvideoplayer.utils.ListVideoUtil;

import java.util.List;

/**
 * The video of a short-video moment, one full-width row under the moment's text: its cover with a
 * play button until played, then the shared list player of ListVideoUtil under the tag
 * "TraceDetailVideoAdapter" (the moment screen moves that player to a small window when the row
 * scrolls away). The row keeps the video's aspect ratio, 16:9 when the size is unknown, and is
 * there only for a SHORT_VIDEO moment with a medium.
 */
public class TraceDetailVideoAdapter extends DelegateAdapter.Adapter<TraceDetailVideoAdapter.ViewHolder> {

    private static final String TAG = "TraceDetailVideoAdapter";

    private Context mContext;
    private TraceBean mTrace;
    private ListVideoUtil mListVideoUtil;

    public TraceDetailVideoAdapter(Context context) {
        mContext = context;
    }

    /**
     * The moment's video, or null when it has none.
     */
    private MediumsBean video() {
        if (mTrace == null || !"SHORT_VIDEO".equals(mTrace.getType())) return null;
        List<MediumsBean> medium = mTrace.getMedium();
        return medium == null || medium.isEmpty() ? null : medium.get(0);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return video() == null ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_trace_detail_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(video());
    }

    /**
     * Nothing is notified.
     */
    public void setTrace(TraceBean trace) {
        mTrace = trace;
    }

    public void setListVideoUtil(ListVideoUtil listVideoUtil) {
        mListVideoUtil = listVideoUtil;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mVideoContainer;
        ImageView mPlay;
        /**
         * The cover; ListVideoUtil puts it into the container while the video is not playing.
         */
        ImageView mCover;

        ViewHolder(View itemView) {
            super(itemView);
            mVideoContainer = itemView.findViewById(R.id.videoContainer);
            mPlay = itemView.findViewById(R.id.play);
            mCover = new ImageView(mContext);
            mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        void bindData(final MediumsBean video) {
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = video.getWidth() > 0 && video.getHeight() > 0
                    ? width * video.getHeight() / video.getWidth() : width * 9 / 16;
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp.height != height) {
                lp.height = height;
                itemView.setLayoutParams(lp);
            }
            ImageLoader.with(mContext).load(video.getCoverURL())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mCover);
            // The player is keyed by the row's position in the whole list, the one the screen
            // compares with the visible range.
            mListVideoUtil.addVideoPlayer(getLayoutPosition(), mCover, TAG, mVideoContainer, mPlay);
            mPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListVideoUtil.setPlayPositionAndTag(getLayoutPosition(), TAG);
                    // Binding again as the play position puts the player into this row.
                    mListVideoUtil.addVideoPlayer(getLayoutPosition(), mCover, TAG, mVideoContainer, mPlay);
                    mListVideoUtil.startPlay(video.getPath());
                }
            });
        }
    }
}
