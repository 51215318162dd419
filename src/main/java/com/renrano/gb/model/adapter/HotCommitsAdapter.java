/*
 * Feeds a list of ReplyBean replies into one section of a vlayout DelegateAdapter as a single
 * column, choosing the row layout by whether a reply carries a quote. getItemViewType returns 1 or
 * 2, onCreateViewHolder inflates the matching layout into a ViewHolder or a ViewHolderTwo, and
 * onBindViewHolder hands the item at that position to the holder's bindData. Both holders fill the
 * same fields and show the section header only on the first row. They forward clicks on the like
 * count, content and avatar to the listener held by the adapter. setList replaces the list
 * contents, and refreshing the view is left to the caller.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.info.ReplyBean;
import com.renrano.gb.utils.StringIdentity;

import java.util.ArrayList;
import java.util.List;

public class HotCommitsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Always non-null, and setList copies into this list rather than keeping the caller's list, so
     * later changes to that list do not reach the adapter.
     */
    private List<ReplyBean> mList = new ArrayList<>();
    /**
     * Read at click time rather than bind time, so it can be set or replaced after rows are bound,
     * and while it is null clicks are ignored.
     */
    private OnCommitClickListener mCommitClickListener;
    public HotCommitsAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ReplyBean replyBean = mList.get(position);
        String replyQuote = replyBean.getReplyQuote();
        if(StringUtils.isEmpty(replyQuote)){
            return 1;
        }else{
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, and the two holder classes are unrelated
        // siblings, so at most one branch matches.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(position,mList.get(position));
        }else if(holder instanceof ViewHolderTwo){
            ((ViewHolderTwo) holder).bindData(position,mList.get(position));
        }
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        // Stacks this section's rows in a single column inside the DelegateAdapter's overall
        // layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView ;
        switch (viewType){
            case 1:
                // Inflated without a parent, so the layout's root params are lost; full-width,
                // content-height params are set explicitly below.
                contentView =  View.inflate(mContext, R.layout.warpper_row_reply,null);
                contentView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(contentView);
            case 2:
                contentView =  View.inflate(mContext, R.layout.warpper_row_reply_two,null);
                contentView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolderTwo(contentView);
        }

        // Any view type other than 1 or 2 falls back to the plain reply layout.
        contentView =  View.inflate(mContext, R.layout.warpper_row_reply,null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(contentView);
    }

    /**
     * Row holder for replies without a quote.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.dividerTitle)
        LinearLayout mDividerTitle;
        @BindView(R.id.tvType)
        TextView mTvType;
        @BindView(R.id.ivAvatar)
        ImageView mIvAvatar;
        @BindView(R.id.v)
        ImageView mV;
        @BindView(R.id.tvNickname)
        TextView mTvNickname;
        @BindView(R.id.tvFavour)
        TextView mTvFavour;
        @BindView(R.id.replyContent)
        TextView mReplyContent;
        @BindView(R.id.time)
        TextView mTime;
        /**
         * The same object as itemView, kept for the ButterKnife bind call.
         */
        public View rootView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Fills the @BindView fields from the inflated row, which must happen before bindData
            // touches them.
            ButterKnife.bind(this,rootView);
        }
        public void bindData(int position,final ReplyBean listBean) {
            // Only position 0 shows the header block, so the header appears once, above the first
            // row.
            mDividerTitle.setVisibility(position == 0 ? View.VISIBLE: View.GONE);
            // Fixed label text, identical for every row.
            mTvType.setText("热门评论");
            mTvNickname.setText(listBean.getNickname());
            boolean doLike = listBean.isDoLike();
            // The selected state mirrors whether the reply is flagged as liked, and the count
            // shown comes from getLikes.
            mTvFavour.setSelected(doLike);
            mTvFavour.setText(String.valueOf(listBean.getLikes()));
            mTime.setText(listBean.getCreateTime());
            // Listeners are recreated on every bind and capture this listBean, so a recycled row
            // reports the reply it now shows and not the one it held before.
            mTvFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCommitClickListener != null){
                        mCommitClickListener.onFavourClick(v,mTvFavour,listBean);
                    }
                }
            });
            mReplyContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCommitClickListener != null){
                        mCommitClickListener.onCommitClick(v,mReplyContent,listBean);
                    }
                }
            });
            String replyContent = listBean.getContent();
            mReplyContent.setText(replyContent);
            String head = listBean.getHead();
            RequestManager requestManager = ImageLoader.with(mContext);
            StringIdentity.identity(mContext, head,40,40);
            // Loads the avatar URL, showing a circular placeholder until the image arrives, and
            // crops the result to a circle with Glide's CircleCrop.
            ImageRequest<Drawable> load = requestManager.load(head);
            load.placeholder(R.drawable.image_place_holder_circle);
            load.transform(new CircleCrop());
            load.into(mIvAvatar);
            int verified = listBean.getVerified();
            // The badge shows only for verified == 1, and 0 or any other value hides it.
            mV.setVisibility(verified == 1? View.VISIBLE : View.GONE);
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCommitClickListener != null){
                        mCommitClickListener.onHeadClick(listBean);
                    }
                }
            });
        }
    }
    /**
     * Row holder for replies that quote another reply, with the same fields as ViewHolder plus
     * mReplyParent.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder{
        @BindView(R.id.dividerTitle)
        LinearLayout mDividerTitle;
        @BindView(R.id.tvType)
        TextView mTvType;
        @BindView(R.id.ivAvatar)
        ImageView mIvAvatar;
        @BindView(R.id.v)
        ImageView mV;
        @BindView(R.id.tvNickname)
        TextView mTvNickname;
        @BindView(R.id.tvFavour)
        TextView mTvFavour;
        @BindView(R.id.replyContent)
        TextView mReplyContent;
        /**
         * Holds the quoted text, which only this holder type has.
         */
        @BindView(R.id.replyParent)
        TextView mReplyParent;

        @BindView(R.id.time)
        TextView mTime;
        public View rootView;
        public ViewHolderTwo(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this,rootView);
        }
        /**
         * Follows the same steps as ViewHolder.bindData and also writes the quote into
         * mReplyParent.
         */
        public void bindData(int position,final ReplyBean listBean) {
            mDividerTitle.setVisibility(position == 0 ? View.VISIBLE: View.GONE);
            mTvType.setText("热门评论");
            mTvNickname.setText(listBean.getNickname());
            boolean doLike = listBean.isDoLike();
            mTvFavour.setSelected(doLike);
            mTvFavour.setText(String.valueOf(listBean.getLikes()));
            mTime.setText(listBean.getCreateTime());
            mTvFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCommitClickListener != null){
                        mCommitClickListener.onFavourClick(v,mTvFavour,listBean);
                    }
                }
            });
            mReplyContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCommitClickListener != null){
                        mCommitClickListener.onCommitClick(v,mReplyContent,listBean);
                    }
                }
            });
            String replyContent = listBean.getContent();
            mReplyContent.setText(replyContent);
            // This holder is created only for view type 2, which getItemViewType assigns to
            // replies whose quote is not empty.
            String replyParent = listBean.getReplyQuote();
            mReplyParent.setText(replyParent);

            String head = listBean.getHead();
            RequestManager requestManager = ImageLoader.with(mContext);
            StringIdentity.identity(mContext, head,40,40);
            ImageRequest<Drawable> load = requestManager.load(head);
            load.placeholder(R.drawable.image_place_holder_circle);
            load.transform(new CircleCrop());
            load.into(mIvAvatar);
            int verified = listBean.getVerified();
            mV.setVisibility(verified == 1? View.VISIBLE : View.GONE);
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCommitClickListener != null){
                        mCommitClickListener.onHeadClick(listBean);
                    }
                }
            });
        }
    }
    /**
     * Replaces the contents in place. A null list makes addAll throw NullPointerException, and
     * RecyclerView sees the change only after the caller issues a notify call.
     */
    public void setList(List<ReplyBean> list){
        this.mList.clear();
        this.mList.addAll(list);
    }
    /**
     * Passing null stops click forwarding.
     */
    public void setCommitClickListener(OnCommitClickListener commitClickListener) {
        this.mCommitClickListener = commitClickListener;
    }
}
