// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMImageMessageBody): only the
// members this app calls.
package com.hyphenate.chat;

import java.io.File;

/**
 * Body of an IMAGE message.
 */
public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }
}
