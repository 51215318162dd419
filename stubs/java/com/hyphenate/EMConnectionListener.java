// Stand-in for the Hyphenate (Easemob) chat SDK: only the members this app calls.
package com.hyphenate;

/**
 * Hears the chat connection come and go. The stand-in reports onConnected when a user logs in
 * (ChatClient.login); it has no server to lose, so it reports no disconnection.
 */
public interface EMConnectionListener {

    void onConnected();

    /**
     * @param error why the connection ended, one of the {@link EMError} codes
     */
    void onDisconnected(int error);
}
