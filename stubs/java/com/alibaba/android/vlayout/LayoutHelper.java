// Stand-in for the vlayout library (com.alibaba.android.vlayout) on androidx RecyclerView: only the members this app calls.
package com.alibaba.android.vlayout;

/**
 * Describes how the items of one DelegateAdapter.Adapter are laid out: {@link #getSpanCount()} items
 * share a row of the VirtualLayoutManager.
 */
public abstract class LayoutHelper {

    /** Number of items placed side by side in one row. */
    public abstract int getSpanCount();
}
