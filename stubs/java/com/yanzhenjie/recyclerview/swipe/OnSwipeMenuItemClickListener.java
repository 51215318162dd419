// Stand-in for the SwipeRecyclerView library, 1.0.x API (com.yanzhenjie.recyclerview.swipe): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    /**
     * @param direction SwipeMenuRecyclerView.RIGHT_DIRECTION (-1) for the right menu,
     *                  SwipeMenuRecyclerView.LEFT_DIRECTION (1) for the left one
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
