// Stand-in for the vlayout library (com.alibaba.android.vlayout) on androidx RecyclerView: only the members this app calls.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** One item per row, each as wide as the list. */
public class LinearLayoutHelper extends LayoutHelper {

    public LinearLayoutHelper() {
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
