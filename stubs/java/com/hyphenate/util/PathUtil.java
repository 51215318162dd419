// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.util.PathUtil): only the members
// this app calls.
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

/**
 * The chat's folders in the app's private storage, made by ChatClient.init / EaseUI.init.
 */
public class PathUtil {

    private static PathUtil instance;

    private File imagePath;

    private PathUtil() {
    }

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    /** Makes the folders under context's files folder. */
    public void initDirs(Context context) {
        imagePath = new File(context.getFilesDir(), "chat/image");
        imagePath.mkdirs();
    }

    /** The folder for chat images (thumbnails among them). */
    public File getImagePath() {
        return imagePath;
    }
}
