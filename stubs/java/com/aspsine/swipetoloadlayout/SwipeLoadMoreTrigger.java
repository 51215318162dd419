// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): only the members this app calls.
package com.aspsine.swipetoloadlayout;

/** Implemented by the footer view; marks it as the footer among SwipeToLoadLayout's children. */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
