// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Weibo SDK (4.x API): the image of a Weibo post. Only the members this app calls.
 */
public class ImageObject extends BaseMediaObject {

    public byte[] imageData;

    /** Stores the image as JPEG bytes. */
    public void setImageObject(Bitmap bitmap) {
        imageData = jpeg(bitmap);
    }
}
