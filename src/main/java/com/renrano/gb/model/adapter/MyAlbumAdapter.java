package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrano.apparms.ImageLoader;
import com.renrano.gb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's album as a grid of square cells. On the owner's own album the first cell is an "add"
 * tile while the album holds fewer than MAX_IMAGES pictures. A limited album (the profile preview)
 * shows at most LIMIT_CELLS cells. A tap on a picture hands over its index and the whole path list.
 */
public class MyAlbumAdapter extends RecyclerView.Adapter<MyAlbumAdapter.ViewHolder> {

    /**
     * The album holds at most this many pictures, so the add tile goes away at this count.
     */
    private static final int MAX_IMAGES = 30;
    /**
     * Cells shown by a limited album, add tile included.
     */
    private static final int LIMIT_CELLS = 9;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private Context mContext;
    private ArrayList<String> mImages = new ArrayList<>();
    private boolean mSelf;
    private boolean mLimit;
    private OnItemClickListener mOnItemClickListener;
    private OnDataChangeListener mOnDataChangeListener;

    public MyAlbumAdapter(Context context) {
        mContext = context;
    }

    private boolean showAddTile() {
        return mSelf && mImages.size() < MAX_IMAGES;
    }

    @Override
    public int getItemCount() {
        int count = mImages.size() + (showAddTile() ? 1 : 0);
        return mLimit ? Math.min(count, LIMIT_CELLS) : count;
    }

    @Override
    public int getItemViewType(int position) {
        return showAddTile() && position == 0 ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_album, parent, false);
        // Cells are square: as tall as one column of the grid is wide.
        int span = 3;
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager) {
            span = ((GridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount();
        }
        int width = parent.getWidth() > 0 ? parent.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        view.getLayoutParams().height = width / span;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.bindAdd();
        } else {
            holder.bindImage(position - (showAddTile() ? 1 : 0));
        }
    }

    /**
     * Copies the picture paths. The listener hears whether the album is now empty. Nothing is
     * notified.
     */
    public void setImages(ArrayList<String> images) {
        mImages.clear();
        mImages.addAll(images);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.isEmpty(mImages.isEmpty());
        }
    }

    /**
     * Whether the album is the viewer's own, which offers the add tile.
     */
    public void setSelf(boolean self) {
        mSelf = self;
    }

    /**
     * Whether the grid is a preview capped at LIMIT_CELLS cells.
     */
    public void setLimit(boolean limit) {
        mLimit = limit;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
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

        void bindAdd() {
            // Drops a picture request still pending on a recycled cell.
            Glide.with(mContext).clear(mImage);
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText(R.string.row_add_image_tile);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddImageClick();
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

        /**
         * @param position index of the tapped picture in images
         * @param images   every picture path of the album, an ArrayList
         */
        void onAlbumItemClick(int position, List<String> images);
    }
}
