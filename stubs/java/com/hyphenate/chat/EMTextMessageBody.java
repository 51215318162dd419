// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMTextMessageBody): only the
// members this app calls.
package com.hyphenate.chat;

/**
 * Body of a TXT message.
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
