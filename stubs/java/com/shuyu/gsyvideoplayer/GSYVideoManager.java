// Stand-in for the GSYVideoPlayer library, old API (com.shuyu.gsyvideoplayer): no playback; only the members this app calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Stand-in for the GSYVideoPlayer library (old API): the single media player shared by all player
 * views. There is no playback; it remembers which player view holds the video, so pausing,
 * resuming and releasing reach that view. Only the members this app calls.
 */
public final class GSYVideoManager {

    private static GSYVideoView listener;

    private GSYVideoManager() {
    }

    /** The player view the shared player now serves, or null. */
    public static GSYVideoView listener() {
        return listener;
    }

    public static void setListener(GSYVideoView view) {
        listener = view;
    }

    /** Follows the screen's onPause: the playing view pauses. */
    public static void onPause() {
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    /** Follows the screen's onResume: the paused view plays on. */
    public static void onResume() {
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (listener != null) {
            listener.onCompletion();
            listener = null;
        }
    }
}
