// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): only the members this app calls.
package com.aspsine.swipetoloadlayout;

/** Implemented by the header view; marks it as the header among SwipeToLoadLayout's children. */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
