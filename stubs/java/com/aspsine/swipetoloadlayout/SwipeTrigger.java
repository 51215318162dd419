// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): only the members this app calls.
package com.aspsine.swipetoloadlayout;

/**
 * Callbacks a header or footer gets while it is pulled, released, completed and reset. Each does
 * nothing unless the header or footer overrides it.
 */
public interface SwipeTrigger {
    default void onPrepare() {
    }

    /** y is the layout's offset: positive for a pulled header, negative for a pulled footer. */
    default void onMove(int y, boolean isComplete, boolean automatic) {
    }

    default void onRelease() {
    }

    default void onComplete() {
    }

    default void onReset() {
    }
}
