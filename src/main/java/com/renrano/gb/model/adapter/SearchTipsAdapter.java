package com.renrano.gb.model.adapter;

/**
 * Search suggestions for SearchActivity. The screen no longer builds a suggestion list; what
 * remains is the tap callback it implements.
 */
public class SearchTipsAdapter {

    public interface OnClickListener {
        void onItemClick();
    }
}
