// Stand-in for the vlayout library (com.alibaba.android.vlayout) on androidx RecyclerView: only the members this app calls.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Vertical layout manager for a DelegateAdapter, built on GridLayoutManager: the span count is the
 * least common multiple of the sub-adapters' LayoutHelper span counts, and each item takes the
 * share of a row its own LayoutHelper gives (a LinearLayoutHelper item a full row, a
 * GridLayoutHelper(n) item 1/n of a row). Rows fill as in GridLayoutManager: an item that takes
 * a full row always starts a new one, while a grid section's last, partial row also takes the next
 * section's items where they fit.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    /** Adapter position -> top of its item, measured from the top of the whole content. */
    private final SparseIntArray contentTops = new SparseIntArray();

    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }

    void setLayoutHelpers(final DelegateAdapter adapter, List<LayoutHelper> helpers) {
        int spans = 1;
        for (LayoutHelper helper : helpers) {
            spans = lcm(spans, helper.getSpanCount());
        }
        final int totalSpans = spans;
        setSpanCount(totalSpans);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = adapter.findLayoutHelper(position);
                return helper == null ? totalSpans : totalSpans / helper.getSpanCount();
            }
        });
        contentTops.clear();
    }

    private static int lcm(int a, int b) {
        int x = a;
        int y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    /**
     * How far the content has been scrolled from its start, in pixels. Exact when an attached item's
     * distance from the start is known (tracked from item 0 on while scrolling); after a jump past
     * unmeasured items it is estimated from the first attached row's height.
     */
    public int getOffsetToStart() {
        recordContentTops();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = contentTops.indexOfKey(getPosition(child));
            if (index >= 0) {
                return contentTops.valueAt(index) - (getDecoratedTop(child) - getPaddingTop());
            }
        }
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        int rowsAbove = getSpanSizeLookup().getSpanGroupIndex(getPosition(first), getSpanCount());
        return rowsAbove * getDecoratedMeasuredHeight(first) + getPaddingTop() - getDecoratedTop(first);
    }

    /** Records the content tops of attached items, anchored on item 0 or on an item already recorded. */
    private void recordContentTops() {
        View anchor = null;
        int anchorTop = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position == 0) {
                anchor = child;
                anchorTop = 0;
                break;
            }
            if (anchor == null && contentTops.indexOfKey(position) >= 0) {
                anchor = child;
                anchorTop = contentTops.get(position);
            }
        }
        if (anchor == null) {
            return;
        }
        int base = getDecoratedTop(anchor) - anchorTop;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            contentTops.put(getPosition(child), getDecoratedTop(child) - base);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        recordContentTops();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        recordContentTops();
        return scrolled;
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
        contentTops.clear();
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsAdded(recyclerView, positionStart, itemCount);
        contentTops.clear();
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
        contentTops.clear();
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        super.onItemsMoved(recyclerView, from, to, itemCount);
        contentTops.clear();
    }
}
