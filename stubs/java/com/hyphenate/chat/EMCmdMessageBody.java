// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMCmdMessageBody): only the
// members this app calls.
package com.hyphenate.chat;

/**
 * Body of a CMD (pass-through command) message: an action name, never shown to the user.
 */
public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
