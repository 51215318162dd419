// Stand-in for the kefu helpdesk SDK (com.hyphenate.chat.Message): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.Content;

import org.json.JSONObject;

import java.io.File;

/**
 * A helpdesk message: the IM message with the helpdesk accessors and contents (cards such as an
 * order or the visitor's details), which travel with the message as attributes named after the
 * content.
 */
public class Message extends EMMessage {

    Message(Type type, String to, EMMessageBody body) {
        super(type, to, body);
    }

    Message(Message source) {
        super(source);
    }

    public static Message createTxtSendMessage(String content, String to) {
        return new Message(Type.TXT, to, new EMTextMessageBody(content));
    }

    public static Message createImageSendMessage(String imagePath, String to) {
        return new Message(Type.IMAGE, to, new EMImageMessageBody(new File(imagePath)));
    }

    public static Message createFileSendMessage(String filePath, String to) {
        return new Message(Type.FILE, to, new EMNormalFileMessageBody(new File(filePath)));
    }

    /**
     * @param duration the video's length in seconds
     */
    public static Message createVideoSendMessage(String videoPath, String thumbPath, int duration, String to) {
        return new Message(Type.VIDEO, to, new EMVideoMessageBody(new File(videoPath), thumbPath, duration));
    }

    /** Attaches content to the message (a later content with the same name replaces it). */
    public void addContent(Content content) {
        setAttribute(content.getName(), content.getContent());
    }

    public String from() {
        return getFrom();
    }

    public String messageId() {
        return getMsgId();
    }

    public EMMessageBody body() {
        return getBody();
    }

    /**
     * Whether this is a helpdesk notification: a message carrying a "weichat" object with an
     * "event" in it (for example a ticket event).
     */
    public boolean isNotificationMessage() {
        Object weichat = attribute("weichat");
        return weichat instanceof JSONObject && ((JSONObject) weichat).has("event");
    }
}
