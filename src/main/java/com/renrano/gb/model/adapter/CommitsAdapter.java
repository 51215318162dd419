/*
 * Feeds a paged list of replies into a vlayout delegate section laid out as a single column.
 * setList merges server pages into mList and records the server's total. Comparing that total with
 * the loaded size decides whether the load-more listener is told to keep paging and whether a
 * no-more footer row is appended. Each position maps to one of four view types, and
 * onCreateViewHolder inflates the matching row, with reply rows filled by the two inner holders.
 * Clicks on a row's like count, text, avatar or delete button are forwarded, with that row's
 * reply, to the registered click listener.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ReplyBean;
import com.renrano.gb.model.holder.NoMoreHolder;
import com.renrano.gb.utils.StringIdentity;

import java.util.ArrayList;
import java.util.List;

public class CommitsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Total number of replies reported by the server, not the number loaded. Single local adds and
     * removes raise and lower it so that it stays comparable with mList.size().
     */
    private int mTotalCount;

    /**
     * When set, the empty placeholder uses the trace-comment layout, and the first row's title
     * gets 9dp of top padding.
     */
    private boolean isTraceComment = false;

    private Context mContext;

    /**
     * Customer number of the current user; a reply shows its delete button only when its custNo
     * equals this value.
     */
    private String mCustNo = "";

    private List<ReplyBean> mList = new ArrayList<>();

    private OnCommitClickListener mCommitClickListener;
    private OnDataChangeListener mOnDataChangeListener;

    public CommitsAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * True once every reply the server counts has been loaded, for example a total of 25 with 25
     * rows in mList.
     */
    private boolean noMore() {
        return mTotalCount == mList.size();
    }

    /**
     * Counting the new reply in the total as well leaves noMore() unchanged, so a fully loaded
     * list stays fully loaded and keeps its footer. No change notification is sent here.
     */
    public void addNewReply(ReplyBean replyBean) {
        mTotalCount++;
        mList.add(replyBean);
    }

    @Override
    public int getItemCount() {

        // An empty list still yields one row, the placeholder, and a fully loaded list gets one
        // extra row for the footer; with a total of 5 and 5 loaded, the count is 6.
        if (isEmpty()) {
            return 1;
        } else if (!isEmpty() && noMore()) {
            return mList.size() + 1;
        }
        return mList.size();
    }

    // View types: 1 plain reply, 2 reply with quote, 3 empty placeholder, 4 no-more footer
    @Override
    public int getItemViewType(int position) {

        if (isEmpty()) {
            return 3;
        } else if (mTotalCount == position) {
            return 4;
        }

        ReplyBean listBean = mList.get(position);
        // A reply with a non-empty quote needs the layout that has the extra reply-parent view.
        if (StringUtils.isEmpty(listBean.getReplyQuote())) {
            return 1;
        } else {
            return 2;
        }

    }

    public boolean isEmpty() {
        return mList == null || mList.size() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder and footer holders fall through both checks and receive no data; only reply
        // rows read from mList.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ReplyBean listBean = mList.get(position);
            viewHolder.bindData(position, listBean);
        } else if (holder instanceof ViewHolderTwo) {
            ViewHolderTwo viewHolder = (ViewHolderTwo) holder;
            ReplyBean listBean = mList.get(position);
            viewHolder.bindData(position, listBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                // Inflating with a null parent leaves the row without layout params, so full width
                // (-1, match parent) and wrapped height (-2) are set explicitly.
                convertView = View.inflate(mContext, R.layout.warpper_row_reply, null);
                convertView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                holder = new ViewHolder(convertView);
                break;
            case 2:
                convertView = View.inflate(mContext, R.layout.warpper_row_reply_two, null);
                convertView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                holder = new ViewHolderTwo(convertView);
                break;
            case 3:
                convertView = View.inflate(mContext, isTraceComment ? R.layout.warpper_row_trace_comment_empty : R.layout.warpper_row_reply_empty, null);
                convertView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                holder = new EmptyViewHolder(convertView);
                break;
            case 4:
                convertView = View.inflate(mContext, R.layout.warpper_row_no_more, null);
                convertView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                holder = new NoMoreHolder(convertView);
                break;
        }
        // A view type outside 1 to 4 falls through the switch and returns null.
        return holder;
    }

    /**
     * Mirrors addNewReply: the reply is removed by equality and the total is reduced by one, again
     * without notifying the view.
     */
    public void removeNewExtraReply(ReplyBean replyBean) {
        mTotalCount--;
        mList.remove(replyBean);
    }

    public void setCommitClickListener(OnCommitClickListener listener) {
        mCommitClickListener = listener;
    }

    public void setCustNo(String custNo) {
        mCustNo = custNo;
    }

    /**
     * Page 1 replaces the loaded replies while any other page is appended, so pages must arrive in
     * order. The listener then hears whether more pages remain, for example true with 10 of 25
     * loaded and false at 25 of 25.
     */
    public void setList(PageBean<ReplyBean> data) {
        mTotalCount = data.getTotalCount();
        if (data.getCurrentPage() == 1) {
            mList.clear();
        }
        mList.addAll(data.getList());
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onLoadMoreEnable(!noMore());
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    public void setTraceComment(boolean traceComment) {
        isTraceComment = traceComment;
    }

    /**
     * Holds the placeholder row shown when there are no replies; it has no bound fields and
     * nothing to fill.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

        public void bindData() {

        }
    }

    /**
     * Row holder for a reply without a quote; ButterKnife.bind fills its annotated fields from the
     * row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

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
        @BindView(R.id.delete)
        TextView mDelete;


        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

        public void bindData(int position, ReplyBean listBean) {
            // Only the row at position 0 shows the section title, so the header appears once above
            // the list.
            mDividerTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            if (isTraceComment) {
                mDividerTitle.setPadding(0, DensityUtils.dp2px(9f, mContext), 0, 0);
            }

            // Lets the current user delete only their own replies.
            mDelete.setVisibility(listBean.getCustNo().equals(mCustNo) ? View.VISIBLE : View.GONE);

            mTvType.setText("最新评论");
            mTvNickname.setText(listBean.getNickname());
            boolean like = listBean.isDoLike();
            mTvFavour.setSelected(like);
            mTvFavour.setText(String.valueOf(listBean.getLikes()));
            mTime.setText(listBean.getCreateTime());

            // Listeners are set again on every bind so that a recycled row reports the reply it
            // now shows. The click listener field is read at click time, so a listener set after
            // binding still receives events.
            mTvFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommitClickListener != null) {
                        mCommitClickListener.onFavourClick(view, mTvFavour, listBean);
                    }
                }
            });
            mReplyContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommitClickListener != null) {
                        mCommitClickListener.onCommitClick(view, mReplyContent, listBean);
                    }
                }
            });

            mReplyContent.setText(listBean.getContent());

            String head = listBean.getHead();
            RequestManager requests = ImageLoader.with(mContext);
            StringIdentity.identity(mContext, head, 40, 40);
            // The avatar loads from the reply's head URL, with a circular placeholder shown while
            // loading and a circle crop applied to the result.
            ImageRequest<Drawable> request = requests.load(head);
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mIvAvatar);
            // The verified badge shows only when the verified flag is exactly 1.
            mV.setVisibility(listBean.getVerified() == 1 ? View.VISIBLE : View.GONE);

            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommitClickListener != null) {
                        mCommitClickListener.onHeadClick(listBean);
                    }
                }
            });
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommitClickListener != null) {
                        mCommitClickListener.onDeleteCommentClick(listBean);
                    }
                }
            });
        }
    }

    /**
     * Row holder for a reply that quotes another; it binds the same views as ViewHolder plus the
     * quote text.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {

        public View rootView;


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
        @BindView(R.id.replyParent)
        TextView mReplyParent;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.delete)
        TextView mDelete;

        ViewHolderTwo(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

        public void bindData(int position, ReplyBean listBean) {
            mDividerTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            if (isTraceComment) {
                mDividerTitle.setPadding(0, DensityUtils.dp2px(9f, mContext), 0, 0);
            }

            mDelete.setVisibility(listBean.getCustNo().equals(mCustNo) ? View.VISIBLE : View.GONE);
            mTvType.setText("最新评论");
            mTvNickname.setText(listBean.getNickname());
            boolean like = listBean.isDoLike();
            mTvFavour.setSelected(like);
            mTvFavour.setText(String.valueOf(listBean.getLikes()));
            mTime.setText(listBean.getCreateTime());
            mTvFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommitClickListener != null) {
                        mCommitClickListener.onFavourClick(view, mTvFavour, listBean);
                    }
                }
            });
            mReplyContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommitClickListener != null) {
                        mCommitClickListener.onCommitClick(view, mReplyContent, listBean);
                    }
                }
            });
            mReplyContent.setText(listBean.getContent());
            // The quote text is set only here, since plain rows have no view for it.
            mReplyParent.setText(listBean.getReplyQuote());

            String head = listBean.getHead();
            RequestManager requests = ImageLoader.with(mContext);
            StringIdentity.identity(mContext, head, 40, 40);
            ImageRequest<Drawable> request = requests.load(head);
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mIvAvatar);
            mV.setVisibility(listBean.getVerified() == 1 ? View.VISIBLE : View.GONE);
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommitClickListener != null) {
                        mCommitClickListener.onHeadClick(listBean);
                    }
                }
            });

            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommitClickListener != null) {
                        mCommitClickListener.onDeleteCommentClick(listBean);
                    }
                }
            });
        }
    }
}
