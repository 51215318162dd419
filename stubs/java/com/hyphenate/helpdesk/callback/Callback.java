// Stand-in for the kefu helpdesk SDK (com.hyphenate.helpdesk.callback.Callback): only the members
// this app calls.
package com.hyphenate.helpdesk.callback;

/**
 * Result of an asynchronous call such as ChatClient.login or logout.
 */
public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
