// Stand-in for the SwipeRecyclerView library, 1.0.x API (com.yanzhenjie.recyclerview.swipe): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

/** An item whose swipe menu is open; handed to OnSwipeMenuItemClickListener. */
public interface Closeable {
    void smoothCloseMenu();
}
