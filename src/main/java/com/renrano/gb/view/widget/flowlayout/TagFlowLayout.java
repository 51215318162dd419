package com.renrano.gb.view.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A FlowLayout whose children are the views of a TagAdapter. A tap on a tag goes to the
 * OnTagClickListener. With a max select count above 0 a tap also toggles the tag's selected state
 * (View.setSelected); when the limit is 1 a new tap moves the selection, with a higher limit taps
 * beyond it are ignored. Every change of the selection goes to the OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet, int selPos);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mAdapter;
    private int maxSelectCount;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setOnDataChangedListener(null);
        }
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        removeAllViews();
        onChanged();
    }

    public TagAdapter getAdapter() {
        return mAdapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /**
     * Rebuilds the tags from the adapter, handing each position its old view for reuse. Selections
     * beyond the new count are dropped.
     */
    @Override
    public void onChanged() {
        int count = mAdapter.getCount();
        List<View> views = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            views.add(mAdapter.getView(i, convertView, this));
        }
        removeAllViews();
        for (int i = 0; i < count; i++) {
            final View view = views.get(i);
            final int position = i;
            view.setSelected(selectedPositions.contains(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(view, position);
                }
            });
            addView(view);
        }
        selectedPositions.retainAll(positions(count));
    }

    private void onTagTapped(View view, int position) {
        if (maxSelectCount > 0 && mAdapter.isEnabled(position)) {
            toggle(view, position);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    private void toggle(View view, int position) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
            view.setSelected(false);
        } else if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            int old = selectedPositions.iterator().next();
            getChildAt(old).setSelected(false);
            selectedPositions.clear();
            selectedPositions.add(position);
            view.setSelected(true);
        } else if (selectedPositions.size() < maxSelectCount) {
            selectedPositions.add(position);
            view.setSelected(true);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedPositions), position);
        }
    }

    private static Set<Integer> positions(int count) {
        Set<Integer> all = new HashSet<>();
        for (int i = 0; i < count; i++) {
            all.add(i);
        }
        return all;
    }
}
