/*
 * Shows a list of identification photos, loading each image path into an ImageView and reporting
 * taps to a listener. setImages supplies the list, and getItemCount reads its size. Each holder's
 * bindData loads the image at its position, wires the click handlers and keeps the delete icon
 * hidden.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.IdentifyDetailBean;
import com.renrano.gb.utils.StringIdentity;

import java.util.List;

public class IdentifyDetailPicAdapter extends RecyclerView.Adapter<IdentifyDetailPicAdapter.ViewHolder>  {
    Context mContext;
    private List<IdentifyDetailBean.ImgViewListBean> mImages;
    /**
     * A quarter of the screen width that remains after 60dp. If dp2px gives 180px for 60dp, a
     * 1080px-wide screen yields (1080 - 180) / 4 = 225px, and integer division drops any
     * remainder.
     */
    private int mPicWidth;
    private OnItemClickListener mOnItemClickListener;

    public IdentifyDetailPicAdapter(Context context){
        this.mContext = context;
        mPicWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(60.0F,mContext)) / 4;
    }
    @Override
    public int getItemCount() {
        // A null list, as before setImages is called, counts as empty.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(position, mImages);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so full-width, content-height params are set explicitly.
        View contentView =  View.inflate(mContext, R.layout.warpper_row_identify_pic,null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(contentView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.productPic)
        ImageView mProductPic;
        @BindView(R.id.delete)
        ImageView mDelete;
        private final View mRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRootView = itemView;
        }

        public void bindData(final int position, final List<IdentifyDetailBean.ImgViewListBean> images) {
            mDelete.setVisibility(View.GONE);
            // The position is captured at bind time, and the listener receives the full list
            // together with the tapped index.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(position, images);
                    }
                }
            });
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!= null){
                        mOnItemClickListener.onDeleteClick(position);
                    }
                }
            });
            RequestManager requestManager = ImageLoader.with(mContext);
            // The index comes from the bound position, so the list must not shrink without a
            // rebind.
            String image = images.get(position).getPath();
            StringIdentity.identity(image, mPicWidth,mPicWidth);
            ImageRequest<Drawable> load = requestManager.load(image);
            load.placeholder(R.drawable.image_place_holder_rect);
            load.dontAnimate();
            load.into(mProductPic);
            mDelete.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps the caller's list reference rather than copying it and sends no notify, so the caller
     * must refresh the RecyclerView.
     */
    public void setImages(List<IdentifyDetailBean.ImgViewListBean> images) {
        this.mImages = images;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * Callbacks for a tap on a picture and for a tap on its delete icon.
     */
    public interface OnItemClickListener {
        void onDeleteClick(int position);
        void onItemClick(int position, List<IdentifyDetailBean.ImgViewListBean> images);
    }
}
