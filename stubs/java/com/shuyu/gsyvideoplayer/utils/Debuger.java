// Stand-in for the GSYVideoPlayer library, old API (com.shuyu.gsyvideoplayer): no playback; only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Stand-in for the GSYVideoPlayer library (old API): the player's debug log. Only the members this
 * app calls.
 */
public final class Debuger {

    private static final String LOG_TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfLog(String log) {
        Log.d(LOG_TAG, log);
    }
}
