// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMMessageBody): only the members
// this app calls.
package com.hyphenate.chat;

/**
 * The payload of a message; the subclass matches the message type.
 */
public abstract class EMMessageBody {
}
