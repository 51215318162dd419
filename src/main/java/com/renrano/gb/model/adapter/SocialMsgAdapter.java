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
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.SocialMsgBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment and like messages with a swipe-to-delete menu. Each row shows the sender's avatar and
 * nickname, what they wrote, the content it answers and the time. A tap on the avatar opens the
 * sender, a tap elsewhere the commented item. Pages are appended, and the listener is told whether
 * the list is empty and whether more pages remain.
 */
public class SocialMsgAdapter extends SwipeMenuAdapter<SocialMsgAdapter.ViewHolder> {

    private Context mContext;
    private List<SocialMsgBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnDataChangeListener mOnDataChangeListener;
    private int mTotalCount;

    public SocialMsgAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        return mList.size() == 0;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_social_msg, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Page 1 replaces the rows and later pages are appended. Nothing is notified.
     */
    public void setList(PageBean<SocialMsgBean> page) {
        mTotalCount = page.getTotalCount();
        if (page.getCurrentPage() == 1) {
            mList.clear();
        }
        mList.addAll(page.getList());
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.isEmpty(isEmpty());
            mOnDataChangeListener.onLoadMoreEnable(mList.size() < mTotalCount);
        }
    }

    /**
     * The live backing list, indexed like the rows.
     */
    public List<SocialMsgBean> getList() {
        return mList;
    }

    /**
     * Drops the row at position after a delete; one removed row also lowers the server total.
     */
    public void removeItem(int position) {
        mList.remove(position);
        mTotalCount--;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.isEmpty(isEmpty());
        }
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mNickname;
        TextView mContent;
        TextView mQuote;
        TextView mTime;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickname = itemView.findViewById(R.id.nickName);
            mContent = itemView.findViewById(R.id.content);
            mQuote = itemView.findViewById(R.id.quote);
            mTime = itemView.findViewById(R.id.time);
        }

        void bindData(final SocialMsgBean bean) {
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getAvatar());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            mNickname.setText(bean.getFromNickname());
            mContent.setText(bean.getFromContent());
            // The quoted line is the user's own content that was answered; hidden when absent.
            String quote = bean.getToContent();
            mQuote.setVisibility(quote == null || quote.length() == 0 ? View.GONE : View.VISIBLE);
            mQuote.setText(quote);
            mTime.setText(bean.getGmtCreateStr());
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onHeadClick(bean);
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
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
        void onHeadClick(SocialMsgBean bean);

        void onItemClick(SocialMsgBean bean);
    }
}
