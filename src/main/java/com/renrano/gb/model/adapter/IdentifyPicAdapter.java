package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.ImageLoader;
import com.renrano.gb.R;

import java.util.ArrayList;

/**
 * Picture grid of a new identification request. Below nine pictures it ends with an "add" cell.
 * Picture cells have a delete button and open a preview; the add cell opens the picture source
 * dialog.
 */
public class IdentifyPicAdapter extends RecyclerView.Adapter<IdentifyPicAdapter.ViewHolder> {

    private static final int MAX_IMAGES = 9;

    private Context mContext;
    private ArrayList<String> mImages = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public IdentifyPicAdapter(Context context) {
        mContext = context;
    }

    /**
     * Three pictures give 4 cells (with the add cell); nine give 9.
     */
    @Override
    public int getItemCount() {
        int size = mImages.size();
        return size < MAX_IMAGES ? size + 1 : size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.warpper_row_identify_pic, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position);
    }

    /**
     * Keeps the caller's list itself, not a copy: the screen removes deleted pictures from it and
     * refreshes. No notify call is made here.
     */
    public void setImages(ArrayList<String> images) {
        mImages = images;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * isPreview is true for a picture cell and false for the add cell; images is the whole
         * picture list.
         */
        void onItemClick(int position, boolean isPreview, ArrayList<String> images);

        void onDeleteClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mRootView;
        private final ImageView mProductPic;
        private final ImageView mDelete;

        ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mProductPic = itemView.findViewById(R.id.productPic);
            mDelete = itemView.findViewById(R.id.delete);
        }

        void bindData(final int position) {
            final boolean isPicture = position < mImages.size();
            if (isPicture) {
                ImageLoader.with(mContext).load(mImages.get(position))
                        .placeholder(R.drawable.image_place_holder_rect)
                        .centerCrop()
                        .into(mProductPic);
                mDelete.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.with(mContext).load(R.drawable.ic_shoe_take_photo)
                        .centerCrop()
                        .into(mProductPic);
                mDelete.setVisibility(View.GONE);
            }
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, isPicture, mImages);
                    }
                }
            });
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
}
