/*
 * Turns each notice in the inherited paging list into a swipeable row in two steps. The content
 * view is inflated here and handed back to the base, which then asks for a holder for it. Binding
 * fills the row from the notice and its template, and sets a click handler that reports the row's
 * current position and its notice to the single listener registered through
 * setOnItemClickListener.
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

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.MessageListBean;
import com.renrano.gb.model.domain.member.MessageTemplateBean;

/**
 * System notices with a swipe-to-delete menu. Each row shows the notice's kind (the template's
 * name and icon), its text, its time and a dot while it is unread (status 0). Pages are appended,
 * and the listener is told whether the list is empty and whether more pages remain.
 */
public class MessageAdapter extends BasePagingSwipeMenuAdapter<MessageListBean> {

    private Context mContext;
    private onItemClickListener mOnItemClickListener;

    public MessageAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected View onCreateContentHolderView(ViewGroup parent, int viewType) {
        // Inflated with no parent, the view comes back without layout params of its own, so full
        // width and content height are set by hand on the next line.
        View view = View.inflate(mContext, R.layout.adapter_message, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        TextView mContent;
        TextView mTime;
        View mUnread;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mIcon = itemView.findViewById(R.id.icon);
            mTitle = itemView.findViewById(R.id.title);
            mContent = itemView.findViewById(R.id.content);
            mTime = itemView.findViewById(R.id.time);
            mUnread = itemView.findViewById(R.id.unread);
        }

        void bindData(final MessageListBean bean) {
            MessageTemplateBean template = bean.getMessageTemplate();
            // The template may be absent. Then the title is set to null, which leaves it empty,
            // and the icon request is given null as its source.
            mTitle.setText(template != null ? template.getBizName() : null);
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(template != null ? template.getAvatar() : null);
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mIcon);
            mContent.setText(bean.getMsgContent());
            mTime.setText(bean.getGmtCreateStr());
            // Only status 0 shows the dot. Any other value hides it with GONE, so it takes no
            // space in the row.
            mUnread.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
            // A new handler is set on each bind so that it captures this row's notice. The
            // position is read only at click time, so it follows rows that have moved since
            // binding, and it is RecyclerView.NO_POSITION for a row that has been removed.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before any listener is set does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition(), bean);
                    }
                }
            });
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, MessageListBean bean);
    }
}
