package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.InviteHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends the user has invited, one row each: avatar, nickname and when they joined. Pages are
 * appended, and the listener is told whether the list is empty and whether more pages remain.
 */
public class InviteHistoryAdapter extends RecyclerView.Adapter<InviteHistoryAdapter.ViewHolder> {

    private Context mContext;
    private List<InviteHistoryBean> mList = new ArrayList<>();
    private OnDataChangeListener mOnDataChangeListener;
    private int mTotalCount;

    public InviteHistoryAdapter(Context context) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_invite_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Page 1 replaces the rows and later pages are appended. Load-more stays on while fewer rows
     * than the server total are loaded. Nothing is notified; the caller refreshes the view.
     */
    public void setList(PageBean<InviteHistoryBean> page) {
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

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mNickname;
        TextView mTime;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickname = itemView.findViewById(R.id.nickName);
            mTime = itemView.findViewById(R.id.time);
        }

        void bindData(InviteHistoryBean bean) {
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getOtherHeadPath());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            mNickname.setText(bean.getOtherNickname());
            mTime.setText(bean.getGmtCreateStr());
        }
    }
}
