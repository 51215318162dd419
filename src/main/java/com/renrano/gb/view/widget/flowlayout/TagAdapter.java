package com.renrano.gb.view.widget.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout, one per entry of the data list, in the manner of a
 * BaseAdapter. notifyDataSetChanged rebuilds the layout's tags from the list as it is then.
 */
public abstract class TagAdapter<T> {
    protected List<T> mTagDataList;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> dataList) {
        mTagDataList = dataList;
    }

    /**
     * A null list counts as empty.
     */
    public int getCount() {
        return mTagDataList == null ? 0 : mTagDataList.size();
    }

    public T getItem(int position) {
        return mTagDataList.get(position);
    }

    /**
     * convertView is the view shown at this position before, or null the first time.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * A tag that is not enabled can not be selected.
     */
    public boolean isEnabled(int position) {
        return true;
    }

    public void notifyDataSetChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
