// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMNormalFileMessageBody): only
// the members this app calls.
package com.hyphenate.chat;

import java.io.File;

/**
 * Body of a FILE message.
 */
public class EMNormalFileMessageBody extends EMFileMessageBody {

    public EMNormalFileMessageBody(File file) {
        super(file);
    }
}
