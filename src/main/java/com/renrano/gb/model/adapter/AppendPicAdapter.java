/*
 * Drives a grid of image paths that ends in a captioned add tile while editable and under eight
 * images. Unlike AppendIdentifyPicAdapter, it doesn't report size changes or change the list
 * itself. A delete click only passes the position to the listener, which is left to remove the
 * path and refresh the grid. setImages keeps the caller's list as is.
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

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.gb.utils.StringIdentity;

import java.util.List;
import com.renrano.gb.R;

public class AppendPicAdapter extends RecyclerView.Adapter<AppendPicAdapter.ViewHolder> {

    Context mContext;

    private List<String> mImages;
    private OnItemClickListener mOnItemClickListener;
    private int mPicWidth;
    private boolean mEditable;

    public AppendPicAdapter(Context context) {
        mContext = context;
        // Same tile width rule: the screen width less 60 dp, divided by four, e.g. (1080 - 180) /
        // 4 = 225.
        mPicWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(60.0F, mContext)) / 4;
    }

    @Override
    public int getItemCount() {
        if (mImages == null) {
            return 1;
        } else {
            int size = mImages.size();
            // The add-tile slot is counted only while editable and under eight images: 5 images
            // give 6 items, 8 give 8, and a read-only grid shows just its images.
            return size < 8 && mEditable ? size + 1 : size;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_publish_identify_pic, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position, mImages);
    }

    public void setImages(List<String> images) {
        mImages = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setEditable(boolean editable) {
        this.mEditable = editable;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productPic)
        ImageView mProductPic;
        @BindView(R.id.delete)
        ImageView mDelete;
        @BindView(R.id.describe)
        TextView mDescribe;
        private boolean mOpenAlbum;
        private final View mRootView;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            mRootView = rootView;
        }

        public void bindData(final int position, final List<String> images) {
            String imagePath;
            // Add tile when there is no list, or for the slot just past the last image, which
            // getItemCount provides only while editable and under eight images.
            if (mImages == null || (position == mImages.size() && mImages.size() < 9)) {
                ImageRequest<Drawable> drawableImageRequest = ImageLoader.with(mContext).load(R.drawable.ic_shoe_take_photo);
                drawableImageRequest.centerCrop();
                drawableImageRequest.into(mProductPic);
                mDelete.setVisibility(View.GONE);
                mOpenAlbum = false;
                // Only the add tile gets a caption. Image tiles below reset it to an empty string
                // because recycled holders would otherwise keep the old text.
                mDescribe.setText(mContext.getString(R.string.add_image));
            } else {
                imagePath = images.get(position);

                RequestManager requestManager = ImageLoader.with(mContext);
                StringIdentity.identity(imagePath, mPicWidth, mPicWidth);
                ImageRequest<Drawable> drawableImageRequest = requestManager.load(imagePath);
                drawableImageRequest.placeholder(R.drawable.image_place_holder_rect);
                drawableImageRequest.centerCrop();
                drawableImageRequest.into(mProductPic);
                mOpenAlbum = true;
                // The delete button shows only on an editable grid and for paths that don't
                // contain "http".
                if (imagePath.contains("http") || !mEditable) {
                    mDelete.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
                mDescribe.setText("");

            }
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onImageItemClick(position, mOpenAlbum, images);
                    }
                }
            });
            // Reports only the captured position. Nothing here changes the list, so removing the
            // entry and redrawing the grid are up to the listener.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDeleteClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onImageItemClick(int position, boolean openAlbum, List<String> images);

        void onDeleteClick(int position);
    }
}
