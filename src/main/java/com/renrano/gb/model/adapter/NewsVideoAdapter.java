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
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.shuyu.gsyvideoplayer.utils.ListVideoUtil;

/**
 * The video at the top of a video article, one full-width 16:9 row: the cover with a play button
 * until played, then the shared list player of ListVideoUtil under the tag "NewsVideoList" (the
 * article screen moves that player to a small window when the row scrolls away). The row is there
 * only for an article that has a video; its height is reported to the height listener.
 */
public class NewsVideoAdapter extends DelegateAdapter.Adapter<NewsVideoAdapter.ViewHolder> {

    private static final String TAG = "NewsVideoList";

    private Context mContext;
    private ArticleDetailBean mResult;
    private ListVideoUtil mListVideoUtil;
    private getHeightListener mGetHeightListener;

    public NewsVideoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return mResult != null && mResult.isHasVideo() ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_news_video, parent, false);
        int width = parent.getWidth() > 0 ? parent.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        view.getLayoutParams().height = width * 9 / 16;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mResult);
    }

    /**
     * The article whose video to show, or null for none. Nothing is notified.
     */
    public void setResult(ArticleDetailBean result) {
        mResult = result;
    }

    public void setListVideoUtil(ListVideoUtil listVideoUtil) {
        mListVideoUtil = listVideoUtil;
    }

    public void setGetHeightListener(getHeightListener listener) {
        mGetHeightListener = listener;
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

        void bindData(final ArticleDetailBean article) {
            ImageLoader.with(mContext).load(article.getCoverImg())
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
                    mListVideoUtil.startPlay(article.getVideoHref());
                }
            });
            if (mGetHeightListener != null) {
                mGetHeightListener.getHeight(itemView.getLayoutParams().height);
            }
        }
    }

    public interface getHeightListener {
        void getHeight(int height);
    }
}
