// Stand-in for the kefu helpdesk SDK (com.hyphenate.helpdesk.util.Log): only the members this app
// calls.
package com.hyphenate.helpdesk.util;

/**
 * The SDK's log, written to the Android log.
 */
public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
