/*
 * Drives a grid of up to eight image paths, with a trailing add tile while editable. getItemCount
 * and bindData share one rule: the slot just after the last image shows the add drawable. Clicks
 * on any tile go to OnItemClickListener with a flag that tells an image from the add tile. A
 * delete click removes the path from the shared list and reports the new count through countSize.
 * setImages keeps the caller's list rather than a copy, so these removals change the caller's list
 * too.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.utils.StringIdentity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;
import com.renrano.gb.R;

public class AppendIdentifyPicAdapter extends RecyclerView.Adapter<AppendIdentifyPicAdapter.ViewHolder> {

    Context mContext;

    private List<String> mImages;
    private OnItemClickListener mOnItemClickListener;
    private OnSizeChangeCallBack mOnSizeChangeCallBack;
    /**
     * Tile edge in pixels: the screen width less 60 dp, split four ways; e.g. a width of 1080 with
     * dp2px giving 180 yields (1080 - 180) / 4 = 225.
     */
    private int mPicWidth;
    private boolean mEditable;

    public AppendIdentifyPicAdapter(Context context) {
        mContext = context;
        mPicWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(60.0F, mContext)) / 4;
    }

    /**
     * Reports the editable flag and the current image count to the size callback. mImages must be
     * set first, because its size is read.
     */
    public void countSize() {
        if (mOnSizeChangeCallBack != null) {
            mOnSizeChangeCallBack.onSizeChange(mEditable, mImages.size());
        }
    }

    @Override
    public int getItemCount() {
        // With no list yet, only the add tile is shown, whatever the editable flag.
        if (mImages == null) {
            return 1;
        } else {
            int size = mImages.size();
            // One extra slot for the add tile, only while editable and under eight images: 3
            // images give 4 items, 8 images give 8, and 3 read-only images give 3.
            return size < 8 && mEditable ? size + 1 : size;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_identify_pic, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position, mImages);
    }

    public void setImages(List<String> images) {
        // Stores the reference without copying and reports the size at once; the caller still has
        // to notify the adapter.
        mImages = images;
        countSize();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setEditable(boolean editable) {
        this.mEditable = editable;
    }

    public void setOnSizeChangeCallBack(OnSizeChangeCallBack onSizeChangeCallBack) {
        mOnSizeChangeCallBack = onSizeChangeCallBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productPic)
        ImageView mProductPic;
        @BindView(R.id.delete)
        ImageView mDelete;
        private boolean mOpenAlbum;
        private final View mRootView;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            mRootView = rootView;
        }

        public void bindData(final int position, final List<String> images) {
            // The add-tile case: either there is no list, or this is the slot just past the last
            // image while there are fewer than eight. This matches the extra item counted by
            // getItemCount.
            if (mImages == null || (position == mImages.size() && mImages.size() < 8)) {
                ImageRequest<Drawable> drawableImageRequest = ImageLoader.with(mContext).load(R.drawable.ic_shoe_take_photo);
                drawableImageRequest.centerCrop();
                drawableImageRequest.transform(new RoundedCornersTransformation(
                        ResourceUtils.getDimensionPixelSize2(R.dimen.picRoundedCorners5),
                        0, RoundedCornersTransformation.CornerType.ALL));
                drawableImageRequest.into(mProductPic);
                mDelete.setVisibility(View.GONE);
                // false marks the add tile for the click listener; image tiles set true.
                mOpenAlbum = false;
            } else {
                String imagePath = images.get(position);

                RequestManager requestManager = ImageLoader.with(mContext);
                StringIdentity.identity(imagePath, mPicWidth, mPicWidth);
                ImageRequest<Drawable> drawableImageRequest = requestManager.load(imagePath);
                drawableImageRequest.placeholder(R.drawable.image_place_holder_rect);
                drawableImageRequest.centerCrop();
                drawableImageRequest.into(mProductPic);
                mOpenAlbum = true;
                // Paths containing "http" never get a delete button, and no tile gets one when the
                // grid isn't editable.
                if (imagePath.contains("http") || !mEditable) {
                    mDelete.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }
            // position and images are captured at bind time, so a click reports the slot and list
            // from this binding.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, mOpenAlbum, images);
                    }
                }
            });
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDeleteClick(position, images.get(position));
                        // The path is removed only when a listener is set, and only after the
                        // listener has seen it; countSize runs either way.
                        mImages.remove(position);
                    }
                    countSize();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean openAlbum, List<String> images);

        void onDeleteClick(int position, String url);
    }

    public interface OnSizeChangeCallBack {
        void onSizeChange(boolean editable, int size);
    }
}
