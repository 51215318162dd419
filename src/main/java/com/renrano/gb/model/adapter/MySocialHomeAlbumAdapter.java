package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrano.apparms.ImageLoader;
import com.renrano.gb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The album strip on a user's home page. On the owner's page the first cell is an "add" tile while
 * the album holds fewer than MAX_IMAGES pictures. A limited strip shows at most one row of cells;
 * when the pictures do not all fit, its last cell becomes a "more" tile that opens the whole album.
 */
public class MySocialHomeAlbumAdapter extends RecyclerView.Adapter<MySocialHomeAlbumAdapter.ViewHolder> {

    private static final int MAX_IMAGES = 30;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MORE = 2;

    private Context mContext;
    private ArrayList<String> mImages = new ArrayList<>();
    private boolean mSelf;
    private boolean mLimit;
    /**
     * Cells in one row of the strip; read only while limited.
     */
    private int mLimitCount;
    private OnItemClickListener mOnItemClickListener;

    public MySocialHomeAlbumAdapter(Context context) {
        mContext = context;
    }

    private int addTileCount() {
        return mSelf && mImages.size() < MAX_IMAGES ? 1 : 0;
    }

    /**
     * True when a limited strip cannot show every picture, so its last cell is the "more" tile.
     */
    private boolean showMoreTile() {
        return mLimit && addTileCount() + mImages.size() > mLimitCount;
    }

    @Override
    public int getItemCount() {
        int count = addTileCount() + mImages.size();
        return showMoreTile() ? mLimitCount : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (addTileCount() == 1 && position == 0) return TYPE_ADD;
        if (showMoreTile() && position == mLimitCount - 1) return TYPE_MORE;
        return TYPE_IMAGE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_social_home_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ADD:
                holder.bindTile(R.string.row_add_image_tile, true);
                break;
            case TYPE_MORE:
                holder.bindTile(R.string.row_more_image_tile, false);
                break;
            default:
                holder.bindImage(position - addTileCount());
        }
    }

    /**
     * Copies the picture paths. Nothing is notified.
     */
    public void setImages(ArrayList<String> images) {
        mImages.clear();
        mImages.addAll(images);
    }

    /**
     * Whether the page is the viewer's own, which offers the add tile.
     */
    public void setSelf(boolean self) {
        mSelf = self;
    }

    /**
     * Limits the strip to count cells, one grid row, or lifts the limit.
     */
    public void setLimit(boolean limit, int count) {
        mLimit = limit;
        mLimitCount = count;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mLabel;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mImage = itemView.findViewById(R.id.image);
            mLabel = itemView.findViewById(R.id.label);
        }

        void bindTile(int textRes, final boolean add) {
            // Drops a picture request still pending on a recycled cell.
            Glide.with(mContext).clear(mImage);
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText(textRes);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener == null) return;
                    if (add) {
                        mOnItemClickListener.onAddImageClick();
                    } else {
                        mOnItemClickListener.onMoreImageClick();
                    }
                }
            });
        }

        void bindImage(final int index) {
            mLabel.setVisibility(View.GONE);
            ImageLoader.with(mContext).load(mImages.get(index))
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mImage);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAlbumItemClick(index, mImages);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onAddImageClick();

        void onMoreImageClick();

        /**
         * @param position index of the tapped picture in images
         * @param images   every picture path of the album
         */
        void onAlbumItemClick(int position, List<String> images);
    }
}
