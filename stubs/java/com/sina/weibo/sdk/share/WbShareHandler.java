// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Weibo SDK (4.x API): sharing to Weibo. Weibo is an outside service: the shared
 * message is kept (see {@link #getLastSharedMessage()}) and the share succeeds, or fails when
 * registerApp() was not called. As with the real SDK, the outcome comes back by starting the
 * sharing activity again (single top), whose onNewIntent passes the intent to
 * {@link #doResultIntent(Intent, WbShareCallback)}. Only the members this app calls.
 */
public class WbShareHandler {

    static final String KEY_ERRCODE = "_weibo_resp_errcode";
    static final int ERR_OK = 0;
    static final int ERR_CANCEL = 1;
    static final int ERR_FAIL = 2;

    private static WeiboMultiMessage lastSharedMessage;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** The message of the last share, or null. */
    public static synchronized WeiboMultiMessage getLastSharedMessage() {
        return lastSharedMessage;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        int errCode = ERR_FAIL;
        if (registered) {
            synchronized (WbShareHandler.class) {
                lastSharedMessage = message;
            }
            errCode = ERR_OK;
        }
        Intent result = new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(KEY_ERRCODE, errCode);
        activity.startActivity(result);
    }

    /** Reports the share outcome an intent carries; other intents are ignored. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(KEY_ERRCODE)) {
            return;
        }
        switch (intent.getIntExtra(KEY_ERRCODE, ERR_FAIL)) {
            case ERR_OK:
                callback.onWbShareSuccess();
                break;
            case ERR_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
