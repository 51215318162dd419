// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMChatManager): only the
// members this app calls.
package com.hyphenate.chat;

import java.util.Map;

/**
 * The logged-in user's conversations.
 */
public class EMChatManager {

    EMChatManager() {
    }

    /**
     * The live map of the logged-in user's conversations by conversation id (the peer's user
     * name), including ones opened but still empty. Hold its lock while iterating it.
     */
    public Map<String, EMConversation> getAllConversations() {
        ChatStore store = ChatStore.get();
        return store.mailbox(store.currentUser);
    }
}
