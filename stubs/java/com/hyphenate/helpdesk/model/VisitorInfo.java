// Stand-in for the kefu helpdesk SDK (com.hyphenate.helpdesk.model.VisitorInfo): only the members
// this app calls.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/**
 * The visitor's details shown to the agent (attribute "visitor").
 */
public class VisitorInfo extends Content {

    VisitorInfo(JSONObject content) {
        super(content);
    }

    @Override
    public String getName() {
        return "visitor";
    }

    public VisitorInfo name(String name) {
        put("trueName", name);
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        put("userNickname", nickName);
        return this;
    }

    public VisitorInfo phone(String phone) {
        put("phone", phone);
        return this;
    }
}
