// Stand-in for the Hyphenate (Easemob) chat SDK and the kefu helpdesk SDK built on it: the in-memory
// "server" behind ChatClient and EMClient. Not a class of the real SDKs.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMConnectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the chat state of this process: who is logged in, and for every user name a mailbox of
 * conversations (conversation id = the peer's user name). A message sent by the logged-in user
 * lands in the sender's conversation with the receiver and, as a received unread copy, in the
 * receiver's conversation with the sender. Message listeners hear every message that reaches the
 * logged-in user's own mailbox.
 * <p>
 * One store lives per Application: {@link #init} with another application context (a new run of
 * the app) starts from an empty store.
 */
final class ChatStore {

    /** Attribute value the app puts under "type" on a video call invitation. */
    private static final String VIDEO_CALL_TYPE = "rtcmedia/video";

    private static ChatStore current = new ChatStore(null);

    final Context appContext;
    String appKey;
    String currentUser;

    private final Map<String, Map<String, EMConversation>> mailboxes = new HashMap<>();
    final List<ChatManager.MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private ChatStore(Context appContext) {
        this.appContext = appContext;
    }

    static ChatStore get() {
        return current;
    }

    static synchronized ChatStore init(Context appContext, String appKey) {
        if (current.appContext != appContext) {
            current = new ChatStore(appContext);
        }
        current.appKey = appKey;
        return current;
    }

    /**
     * The conversations of one user, in the order they were opened. Callers iterate it while
     * holding its lock; the store changes it only under that lock.
     */
    synchronized Map<String, EMConversation> mailbox(String owner) {
        Map<String, EMConversation> mailbox = mailboxes.get(owner);
        if (mailbox == null) {
            mailbox = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            mailboxes.put(owner, mailbox);
        }
        return mailbox;
    }

    /** The owner's conversation with peer, created empty when there is none yet. */
    Conversation conversation(String owner, String peer) {
        Map<String, EMConversation> mailbox = mailbox(owner);
        synchronized (mailbox) {
            EMConversation conversation = mailbox.get(peer);
            if (conversation == null) {
                conversation = new Conversation(peer);
                mailbox.put(peer, conversation);
            }
            return (Conversation) conversation;
        }
    }

    void login(String userName) {
        currentUser = userName;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    void logout() {
        currentUser = null;
    }

    /**
     * Sends message from the logged-in user. Without a logged-in user nothing is sent.
     */
    void send(Message message) {
        String sender = currentUser;
        if (sender == null) {
            android.util.Log.w("ChatStore", "not logged in, message to " + message.getTo() + " not sent");
            return;
        }
        message.from = sender;
        message.direct = EMMessage.Direct.SEND;
        message.msgTime = System.currentTimeMillis();
        message.unread = false;
        conversation(sender, message.getTo()).appendMessage(message);

        Message received = new Message(message);
        received.direct = EMMessage.Direct.RECEIVE;
        received.unread = true;
        conversation(message.getTo(), sender).appendMessage(received);

        for (ChatManager.MessageListener listener : messageListeners) {
            listener.onMessageSent();
        }
        if (message.getTo().equals(currentUser)) {
            arrived(received);
        }
    }

    /**
     * Stores message in the logged-in user's conversation with its peer without sending it.
     */
    void save(Message message) {
        String peer = message.direct() == EMMessage.Direct.SEND ? message.getTo() : message.getFrom();
        conversation(currentUser, peer).appendMessage(message);
    }

    /** A message reached the logged-in user: tell the listeners, and ring for a video call. */
    private void arrived(Message message) {
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        for (ChatManager.MessageListener listener : messageListeners) {
            if (message.getType() == EMMessage.Type.CMD) {
                listener.onCmdMessage(messages);
            } else {
                listener.onMessage(messages);
            }
        }
        if (VIDEO_CALL_TYPE.equals(message.attribute("type")) && appContext != null) {
            Intent intent = new Intent(CallManager.incomingCallAction(appContext));
            intent.setPackage(appContext.getPackageName());
            intent.putExtra("from", message.getFrom());
            intent.putExtra("type", "video");
            appContext.sendBroadcast(intent);
        }
    }
}
