// Stand-in for the PictureSelector library, v2 API (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelector library (v2 API): the keys of the request and result intents.
 */
public final class PictureConfig {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
