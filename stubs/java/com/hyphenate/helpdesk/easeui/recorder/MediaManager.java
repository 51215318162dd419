// Stand-in for the kefu helpdesk SDK's UI kit (com.hyphenate.helpdesk.easeui.recorder.MediaManager):
// only the members this app calls.
package com.hyphenate.helpdesk.easeui.recorder;

import android.media.MediaPlayer;

/**
 * Holds the player of voice messages. This stand-in plays none, so release only frees a player
 * left from earlier.
 */
public class MediaManager {

    private static MediaPlayer mediaPlayer;

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
