// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

/**
 * Stand-in for the Weibo SDK (4.x API): Weibo sign-in. Signing in is an outside service: the
 * Weibo account signed in on this device is set by the host or a test with
 * {@link #setDeviceAccount(String, String, String)}. authorize() hands that account's token to the
 * listener's onSuccess on the main thread, or calls cancel() when no account is set. Only the
 * members this app calls.
 */
public class SsoHandler {

    private static Oauth2AccessToken deviceAccount;

    private final Handler mainHandler;

    public SsoHandler(Activity activity) {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** The Weibo account signed in on this device. */
    public static synchronized void setDeviceAccount(String uid, String accessToken, String refreshToken) {
        deviceAccount = new Oauth2AccessToken(uid, accessToken, refreshToken);
    }

    /** No Weibo account on this device: sign-ins are cancelled. */
    public static synchronized void clearDeviceAccount() {
        deviceAccount = null;
    }

    private static synchronized Oauth2AccessToken deviceAccount() {
        return deviceAccount;
    }

    public void authorize(WbAuthListener listener) {
        final Oauth2AccessToken account = deviceAccount();
        mainHandler.post(() -> {
            if (account != null) {
                listener.onSuccess(account);
            } else {
                listener.cancel();
            }
        });
    }

    /**
     * Forwarded from onActivityResult. This stand-in answers authorize() directly, so no result
     * comes back through an activity and this does nothing.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
