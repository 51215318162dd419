// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.utils.EaseCommonUtils): only the members
// this app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * Helpers of the UI kit.
 */
public class EaseCommonUtils {

    /**
     * One line describing the message: the text of a text message, otherwise the type in
     * brackets ("[图片]", "[视频]", "[文件]", "[语音]", "[位置]"); "" for a command message.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            case FILE:
                return "[文件]";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return "[位置]";
            default:
                return "";
        }
    }
}
