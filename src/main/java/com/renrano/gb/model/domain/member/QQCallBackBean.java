package com.renrano.gb.model.domain.member;

/**
 * The JSON the QQ SDK hands to the login listener: ret 0 on success, the open id and access token
 * the backend QQ login takes, and the token's lifetime in seconds.
 */
public class QQCallBackBean {
    private int ret;
    private String openid;
    private String access_token;
    private String pay_token;
    private String expires_in;
    private String msg;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getMsg() {
        return msg;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPay_token() {
        return pay_token;
    }

    public int getRet() {
        return ret;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
