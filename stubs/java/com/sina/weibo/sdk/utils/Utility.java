// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK (4.x API): helpers. Only the members this app calls.
 */
public final class Utility {

    private Utility() {
    }

    /** A new unique id, e.g. for a shared object's identify field. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
