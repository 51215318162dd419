// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMMessage): only the members
// this app calls.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A chat message: sender, receiver, time, direction, type, body and attributes (the "ext"). The
 * messages of this stand-in are made through the {@link Message} factories.
 */
public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    String msgId;
    String from;
    String to;
    long msgTime;
    Direct direct;
    final Type type;
    final EMMessageBody body;
    boolean unread;
    final Map<String, Object> attributes;

    /** A new outgoing message from the logged-in user to to. */
    EMMessage(Type type, String to, EMMessageBody body) {
        this.msgId = UUID.randomUUID().toString();
        this.from = ChatStore.get().currentUser;
        this.to = to;
        this.msgTime = System.currentTimeMillis();
        this.direct = Direct.SEND;
        this.type = type;
        this.body = body;
        this.attributes = new LinkedHashMap<>();
    }

    /** A copy with the same id, body, contents and attributes (the copy a receiver gets). */
    EMMessage(EMMessage source) {
        this.msgId = source.msgId;
        this.from = source.from;
        this.to = source.to;
        this.msgTime = source.msgTime;
        this.direct = source.direct;
        this.type = source.type;
        this.body = source.body;
        this.unread = source.unread;
        this.attributes = new LinkedHashMap<>(source.attributes);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** When the message was sent, in milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** A copy of the attributes. */
    public Map<String, Object> ext() {
        return new LinkedHashMap<>(attributes);
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, JSONObject value) {
        attributes.put(attribute, value);
    }

    /** The boolean attribute, or defaultValue when it is absent or not a boolean. */
    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * @throws HyphenateException when the attribute is absent or not a JSON object
     */
    public JSONObject getJSONObjectAttribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (!(value instanceof JSONObject)) {
            throw new HyphenateException("no JSON object attribute " + attribute);
        }
        return (JSONObject) value;
    }

    Object attribute(String attribute) {
        return attributes.get(attribute);
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", type:" + type + ", body:" + body + "}";
    }
}
