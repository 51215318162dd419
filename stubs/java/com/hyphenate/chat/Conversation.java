// Stand-in for the kefu helpdesk SDK (com.hyphenate.chat.Conversation): only the members this app
// calls.
package com.hyphenate.chat;

/**
 * A helpdesk conversation: the IM conversation plus the helpdesk views of it.
 */
public class Conversation extends EMConversation {

    Conversation(String conversationId) {
        super(conversationId);
    }

    public int unreadMessagesCount() {
        return getUnreadMsgCount();
    }

    /**
     * The helpdesk official account this conversation belongs to. Official accounts are announced
     * by the helpdesk server, which this stand-in does not have, so there is none.
     */
    public OfficialAccount officialAccount() {
        return null;
    }

    public OfficialAccount getOfficialAccount() {
        return officialAccount();
    }
}
