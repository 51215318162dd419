// Stand-in for the kefu helpdesk SDK (com.hyphenate.chat.OfficialAccount): only the members this
// app calls.
package com.hyphenate.chat;

/**
 * A helpdesk official account (the name a service number shows under). The stand-in has no
 * helpdesk server announcing any, so none is ever made.
 */
public class OfficialAccount {

    private final String name;

    OfficialAccount(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
