// Stand-in for the QQ open SDK (com.tencent.tauth): only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK. QQ is an outside service. Sign-in: the QQ account signed in on
 * this device is set by the host or a test with {@link #setDeviceAccount(String, String)};
 * login() hands its open id and access token to the listener's onComplete as the SDK's JSON
 * ({"ret":0,"openid":..,"access_token":..,"expires_in":..,"msg":""}), or calls onCancel() when
 * no account is set. Share: the shared parameters are kept (see {@link #getLastSharedParams()})
 * and the listener's onComplete gets {"ret":0}. Listeners are called on the main thread. Only the
 * members this app calls.
 */
public class Tencent {

    /** A QQ token lives 90 days. */
    private static final String EXPIRES_IN = "7776000";

    private static String deviceOpenId;
    private static String deviceAccessToken;
    private static Bundle lastSharedParams;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String openId;
    private String accessToken;

    private Tencent() {
    }

    /** A new instance, not yet signed in. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** The QQ account signed in on this device. */
    public static synchronized void setDeviceAccount(String openId, String accessToken) {
        deviceOpenId = openId;
        deviceAccessToken = accessToken;
    }

    /** No QQ account on this device: sign-ins are cancelled. */
    public static synchronized void clearDeviceAccount() {
        deviceOpenId = null;
        deviceAccessToken = null;
    }

    /** The parameters of the last shareToQQ, or null. */
    public static synchronized Bundle getLastSharedParams() {
        return lastSharedParams;
    }

    /** True after this instance signed in. */
    public boolean isSessionValid() {
        return accessToken != null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        final String id;
        final String token;
        synchronized (Tencent.class) {
            id = deviceOpenId;
            token = deviceAccessToken;
        }
        mainHandler.post(() -> {
            if (id == null) {
                listener.onCancel();
                return;
            }
            openId = id;
            accessToken = token;
            try {
                JSONObject response = new JSONObject()
                        .put("ret", 0)
                        .put("openid", id)
                        .put("access_token", token)
                        .put("expires_in", EXPIRES_IN)
                        .put("msg", "");
                listener.onComplete(response);
            } catch (JSONException e) {
                throw new AssertionError(e); // only non-finite numbers are refused
            }
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        synchronized (Tencent.class) {
            lastSharedParams = new Bundle(params);
        }
        mainHandler.post(() -> {
            try {
                listener.onComplete(new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                throw new AssertionError(e); // only non-finite numbers are refused
            }
        });
    }

    /**
     * Forwarded from onActivityResult. This stand-in answers login() and shareToQQ() directly, so
     * no QQ result comes back through an activity: always false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** See {@link #onActivityResultData}: always false. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
