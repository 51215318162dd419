/*
 * Carries the result of a WeChat login callback: a success flag plus the returned code and state.
 */
package com.renrano.gb.model.eventbus;

public class WXLoginEvent {
    private String code;
    private String state;
    private boolean success;

    /**
     * The order is success first, then code, then state. Both strings share a type, so swapping
     * them still compiles.
     */
    public WXLoginEvent(boolean success, String code,String state) {
        this.code = code;
        this.state = state;
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
