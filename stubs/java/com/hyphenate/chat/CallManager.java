// Stand-in for the kefu helpdesk SDK (com.hyphenate.chat): only the members this app calls.
package com.hyphenate.chat;

import android.content.Context;

/**
 * Call signalling. The stand-in places no calls; when a video call invitation (a message with the
 * attribute type = "rtcmedia/video") reaches the logged-in user, it broadcasts the incoming-call
 * action inside this app with the extras "from" (the caller) and "type" ("video").
 */
public class CallManager {

    CallManager() {
    }

    static String incomingCallAction(Context context) {
        return context.getPackageName() + ".action.incomingcall";
    }

    public String getIncomingCallBroadcastAction() {
        return incomingCallAction(ChatStore.get().appContext);
    }
}
