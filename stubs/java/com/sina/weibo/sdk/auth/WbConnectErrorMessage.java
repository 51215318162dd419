// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the Weibo SDK (4.x API): why a sign-in failed. Only the members this app and the
 * stand-ins call.
 */
public class WbConnectErrorMessage {

    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
