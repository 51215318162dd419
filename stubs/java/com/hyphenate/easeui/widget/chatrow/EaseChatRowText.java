// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.widget.chatrow.EaseChatRowText): only
// the members this app calls.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Row of a text message, such as a call record. The row shows the message like {@link EaseChatRow}.
 */
public class EaseChatRowText extends EaseChatRow {

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
