// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMFileMessageBody): only the
// members this app calls.
package com.hyphenate.chat;

import java.io.File;

/**
 * Body of a message carrying a file: the local file and its name.
 */
public abstract class EMFileMessageBody extends EMMessageBody {

    private final String localUrl;
    private final String fileName;

    EMFileMessageBody(File file) {
        this.localUrl = file.getAbsolutePath();
        this.fileName = file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + localUrl;
    }
}
