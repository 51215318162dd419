// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider):
// only the members this app calls.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Gives the rows for messages the app draws itself.
 */
public interface EaseCustomChatRowProvider {

    /** How many custom row types there are. */
    int getCustomChatRowTypeCount();

    /** The custom row type of message, 1 to getCustomChatRowTypeCount(), or 0 for a kit row. */
    int getCustomChatRowType(EMMessage message);

    /** The row for message, or null for a kit row. */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
