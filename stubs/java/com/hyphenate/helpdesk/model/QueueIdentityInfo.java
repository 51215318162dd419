// Stand-in for the kefu helpdesk SDK (com.hyphenate.helpdesk.model.QueueIdentityInfo): only the
// members this app calls.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/**
 * The agent queue a conversation is scheduled to (attribute "queue").
 */
public class QueueIdentityInfo extends Content {

    QueueIdentityInfo(JSONObject content) {
        super(content);
    }

    @Override
    public String getName() {
        return "queue";
    }
}
