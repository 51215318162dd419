// Stand-in for the Hyphenate (Easemob) chat SDK: only the members this app calls.
package com.hyphenate;

/**
 * Error codes handed to {@link EMConnectionListener#onDisconnected(int)}.
 */
public class EMError {

    /** The account was removed on the server. */
    public static final int USER_REMOVED = 207;

    /** The same account logged in on another device. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    /** The service refused this app (for example a suspended app key). */
    public static final int SERVER_SERVICE_RESTRICTED = 305;
}
