// Stand-in for the kefu helpdesk SDK's UI kit (com.hyphenate.helpdesk.easeui.util.CommonUtils): only
// the members this app calls.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.Message;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * Helpers of the helpdesk UI kit.
 */
public class CommonUtils {

    /** One line describing the message: its text, or "[图片]", "[视频]" … for other types. */
    public static String getMessageDigest(Message message, Context context) {
        return EaseCommonUtils.getMessageDigest(message, context);
    }
}
