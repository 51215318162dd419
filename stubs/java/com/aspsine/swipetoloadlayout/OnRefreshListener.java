// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): only the members this app calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
