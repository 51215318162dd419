/*
 * Holder for a list footer row whose only bound view is the TextView with id content.
 */
package com.renrano.gb.model.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;

/**
 * 没有更多了
 */
public class NoMoreHolder extends RecyclerView.ViewHolder {

    private final View rootview;
    TextView mContent;

    public NoMoreHolder(View rootview) {
        super(rootview);
        this.rootview = rootview;
        this.mContent = rootview.findViewById(R.id.content);
    }

    public void setMarginTop(int topMargin){
        // The cast needs the parent layout to give the TextView margin layout params. Otherwise it
        // throws ClassCastException. Setting the params again triggers a new layout.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContent.getLayoutParams();
        params.topMargin = topMargin;
        mContent.setLayoutParams(params);
    }
}
