package com.renrano.gb.model.adapter;

/**
 * Told by the paged adapters after a data change: whether the list is now empty (screens show or
 * hide their empty view) and whether more pages remain to load (screens switch load-more on or
 * off).
 */
public interface OnDataChangeListener {

    void isEmpty(boolean isEmpty);

    void onLoadMoreEnable(boolean enable);
}
