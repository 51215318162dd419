// Stand-in for the kefu helpdesk SDK (com.hyphenate.helpdesk.model): the common base of the message
// contents (OrderInfo, VisitorInfo, QueueIdentityInfo) of this stand-in.
package com.hyphenate.helpdesk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A content that Message.addContent attaches to a message: a JSON object stored as the message
 * attribute {@link #getName()}.
 */
public abstract class Content {

    private final JSONObject content;

    Content(JSONObject content) {
        this.content = content != null ? content : new JSONObject();
    }

    /** The name of the message attribute the content is stored under. */
    public abstract String getName();

    public JSONObject getContent() {
        return content;
    }

    void put(String key, String value) {
        try {
            content.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
