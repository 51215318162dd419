// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMClient): only the members
// this app calls. Shares its state with ChatClient (see ChatStore).
package com.hyphenate.chat;

import com.hyphenate.EMConnectionListener;

/**
 * Entry point of the IM client: connection listeners and the chat manager.
 */
public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        ChatStore.get().connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        ChatStore.get().connectionListeners.remove(listener);
    }
}
