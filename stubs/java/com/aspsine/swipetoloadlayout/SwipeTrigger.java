// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): only the members this app calls.
package com.aspsine.swipetoloadlayout;

/** Callbacks a header or footer gets while it is pulled, released, completed and reset. */
public interface SwipeTrigger {
    void onPrepare();

    /** y is the layout's offset: positive for a pulled header, negative for a pulled footer. */
    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
