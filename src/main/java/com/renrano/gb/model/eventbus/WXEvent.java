package com.renrano.gb.model.eventbus;

/**
 * Posted by WXEntryActivity for a WeChat response other than login (e.g. a share): whether it
 * succeeded and the string resource of the message describing the result.
 */
public class WXEvent {
    private boolean success;
    private int msgResId;

    public WXEvent(boolean success, int msgResId) {
        this.success = success;
        this.msgResId = msgResId;
    }

    public int getMsgResId() {
        return msgResId;
    }

    public boolean isSuccess() {
        return success;
    }
}
