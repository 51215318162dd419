// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.ui.EaseChatFragmentHelper): only the
// members this app calls.
package com.hyphenate.easeui.ui;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * Lets a chat screen add to the kit's chat: message attributes, clicks and custom rows.
 */
public interface EaseChatFragmentHelper {

    /** Called on each outgoing message before it is sent, to add attributes. */
    void onSetMessageAttributes(EMMessage message);

    void onEnterToChatDetails();

    void onAvatarClick(String username);

    void onAvatarLongClick(String username);

    /** @return true when the click was handled */
    boolean onMessageBubbleClick(EMMessage message);

    void onMessageBubbleLongClick(View v, EMMessage message);

    /** @return true when the click was handled and the kit should do nothing more */
    boolean onExtendMenuItemClick(int itemId, View view);

    /** The provider of custom message rows, or null. */
    EaseCustomChatRowProvider onSetCustomChatRowProvider();
}
