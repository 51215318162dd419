/*
 * Keeps its own copy of the shop's article list and draws it as a linear DelegateAdapter section,
 * with one inflated row per article. The row at position 0 also shows the section heading, so the
 * heading sits with whichever article is first and disappears when the list is empty. A tap on a
 * row's content view sends that row's article to the listener. setArticleGroup replaces the whole
 * list and leaves the refresh to the caller.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrano.apparms.ImageLoader;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.shop.ShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's hot articles, one row each under a section heading on the first row: title, source,
 * age and comment count beside the cover. A tap opens the article.
 */
public class ShopHotNewsAdapter extends DelegateAdapter.Adapter<ShopHotNewsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list; setArticleGroup copies the elements into it, so later changes to the
     * caller's list do not reach it.
     */
    private List<ShopBean.ArticleViewsBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ShopHotNewsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_hot_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed along so the holder can decide whether to show the heading.
        holder.bindData(position, mList.get(position));
    }

    /**
     * Copies the articles; a null group leaves the section empty. Nothing is notified.
     */
    public void setArticleGroup(List<ShopBean.ArticleViewsBean> articles) {
        // Clearing first makes every call a full replacement rather than an append.
        mList.clear();
        if (articles != null) mList.addAll(articles);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View mHeader;
        ImageView mCover;
        TextView mTitle;
        TextView mSource;
        TextView mTime;
        TextView mComment;
        View mContent;

        ViewHolder(View itemView) {
            super(itemView);
            mHeader = itemView.findViewById(R.id.hotNewsHeader);
            mContent = itemView.findViewById(R.id.contentView);
            mCover = itemView.findViewById(R.id.coverImg);
            mTitle = itemView.findViewById(R.id.title);
            mSource = itemView.findViewById(R.id.type);
            mTime = itemView.findViewById(R.id.newTime);
            mComment = itemView.findViewById(R.id.comment);
        }

        void bindData(int position, final ShopBean.ArticleViewsBean bean) {
            // Holders are recycled, so the heading is hidden explicitly for every other position;
            // otherwise a holder that once drew row 0 would carry the heading to a later row.
            mHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ImageLoader.with(mContext).load(bean.getCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mCover);
            mTitle.setText(bean.getTitle());
            mSource.setText(bean.getSourceFrom());
            mTime.setText(bean.getPastTime());
            int cmtNum = bean.getCmtNum();
            // A count of zero shows the comment label instead of a number. For example, 0 shows
            // the R.string.comment text and 12 shows "12".
            mComment.setText(cmtNum == 0 ? mContext.getString(R.string.comment) : String.valueOf(cmtNum));
            // The tap is set on the content view, not on the whole item view. It is set again on
            // each bind, so the article it reports is the one bound last.
            mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ShopBean.ArticleViewsBean articleViewsBean);
    }
}
