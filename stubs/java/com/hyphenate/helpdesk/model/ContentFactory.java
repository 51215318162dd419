// Stand-in for the kefu helpdesk SDK (com.hyphenate.helpdesk.model.ContentFactory): only the members
// this app calls.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/**
 * Makes message contents, empty or from an existing content's JSON.
 */
public class ContentFactory {

    /**
     * @param content the JSON of an existing order card, or null for a new empty one
     */
    public static OrderInfo createOrderInfo(JSONObject content) {
        return new OrderInfo(content);
    }

    /**
     * @param content the JSON of existing visitor details, or null for new empty ones
     */
    public static VisitorInfo createVisitorInfo(JSONObject content) {
        return new VisitorInfo(content);
    }

    public static QueueIdentityInfo createQueueIdentityInfo(String queueIdentity) {
        QueueIdentityInfo info = new QueueIdentityInfo(null);
        info.put("queueName", queueIdentity);
        return info;
    }
}
