/*
 * Callback interface that reports whether a load succeeded or failed, without passing any result.
 */
package com.renrano.gb.callback;

public interface LoadCallback {
    void onSuccess();
    void onFailure();
}
