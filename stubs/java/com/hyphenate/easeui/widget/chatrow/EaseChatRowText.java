// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice): only
// the members this app calls.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Row of a voice message or call record. This stand-in plays no audio: the row shows the message
 * like {@link EaseChatRow}.
 */
public class EaseChatRowVoice extends EaseChatRow {

    public EaseChatRowVoice(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
