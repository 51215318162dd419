package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.ImageLoader;
import com.renrano.gb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The three-column picture grid of a "sudoku" news row, one square cell per picture. The news rows
 * create it with their context only and hand it no pictures, so the grid stays empty.
 */
public class InfoSudokuPicAdapter extends RecyclerView.Adapter<InfoSudokuPicAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mImages = new ArrayList<>();

    public InfoSudokuPicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_info_sudoku_pic, parent, false);
        // Square cells, a third of the grid's width each.
        int width = parent.getWidth() > 0 ? parent.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        view.getLayoutParams().height = width / 3;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoader.with(mContext).load(mImages.get(position))
                .placeholder(R.drawable.image_place_holder_rect)
                .centerCrop()
                .into(holder.mPic);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mPic;

        ViewHolder(View itemView) {
            super(itemView);
            mPic = itemView.findViewById(R.id.pic);
        }
    }
}
