/*
 * A plain RecyclerView adapter over a private list that setList refills; each row shows a
 * LotsWinnerBean's circle-cropped avatar and three text fields as the bean provides them, with no
 * formatting here. Rows have no click handling. New data appears only after the caller notifies
 * the adapter, because setList does not.
 */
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
import com.renrano.gb.model.domain.product.LotsWinnerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Winners of a lottery activity: avatar, nickname, the winning code and when it was drawn.
 */
public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so the count is 0 until setList is called.
     */
    private List<LotsWinnerBean> mList = new ArrayList<>();

    public WinnerListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_winner_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Replaces the rows with a copy of the list. Nothing is notified.
     */
    public void setList(ArrayList<LotsWinnerBean> list) {
        // The list is replaced in place by a copy, so later changes to the caller's list do not
        // alter the rows; a null argument makes addAll throw.
        mList.clear();
        mList.addAll(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mNickname;
        TextView mJoinNo;
        TextView mJoinTime;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mNickname = itemView.findViewById(R.id.nickName);
            mJoinNo = itemView.findViewById(R.id.joinNo);
            mJoinTime = itemView.findViewById(R.id.joinTime);
        }

        void bindData(LotsWinnerBean bean) {
            // The placeholder shows while the avatar loads, and CircleCrop crops the result to a
            // circle.
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(bean.getHeadPath());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mAvatar);
            mNickname.setText(bean.getNickname());
            // The code and the draw time are shown exactly as the bean holds them as strings.
            mJoinNo.setText(bean.getJoinNo());
            mJoinTime.setText(bean.getJoinTimeStr());
        }
    }
}
