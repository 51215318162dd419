// Stand-in for the kefu helpdesk SDK (com.hyphenate.chat.ChatManager): only the members this app
// calls.
package com.hyphenate.chat;

import java.util.List;

/**
 * Sends, stores and finds messages of the logged-in user (see ChatStore).
 */
public class ChatManager {

    ChatManager() {
    }

    /**
     * Hears the logged-in user's messages. Called on the thread that sent the message.
     */
    public interface MessageListener {
        /** New messages reached the logged-in user. */
        void onMessage(List<Message> messages);

        /** New command messages reached the logged-in user. */
        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        /** A message of the logged-in user was sent. */
        void onMessageSent();
    }

    public void addMessageListener(MessageListener listener) {
        ChatStore.get().messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        ChatStore.get().messageListeners.remove(listener);
    }

    /**
     * The logged-in user's conversation with the user (or service number) id, created empty when
     * there is none yet.
     */
    public Conversation getConversation(String id) {
        ChatStore store = ChatStore.get();
        return store.conversation(store.currentUser, id);
    }

    /**
     * Sends the message to its receiver: it shows in the sender's conversation and, unread, in
     * the receiver's conversation with the sender. Nothing is sent while no user is logged in.
     */
    public void sendMessage(Message message) {
        ChatStore.get().send(message);
    }

    /**
     * Adds the message to the logged-in user's conversation with its peer without sending it.
     */
    public void saveMessage(Message message) {
        ChatStore.get().save(message);
    }
}
