// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMVideoMessageBody): only the
// members this app calls.
package com.hyphenate.chat;

import java.io.File;

/**
 * Body of a VIDEO message: the video file, a thumbnail image and the length.
 */
public class EMVideoMessageBody extends EMFileMessageBody {

    private final String localThumb;
    private final int duration;

    /**
     * @param duration the length in seconds
     */
    public EMVideoMessageBody(File videoFile, String thumbPath, int duration) {
        super(videoFile);
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    /** The length in seconds. */
    public int getDuration() {
        return duration;
    }
}
