// Stand-in for the Weibo SDK, 4.x API (com.sina.weibo.sdk): only the members this app calls.
package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the Weibo SDK (4.x API): the token of a Weibo sign-in. Only the members this app
 * and the stand-ins call.
 */
public class Oauth2AccessToken {

    private String uid;
    private String token;
    private String refreshToken;

    public Oauth2AccessToken(String uid, String token, String refreshToken) {
        this.uid = uid;
        this.token = token;
        this.refreshToken = refreshToken;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
