// Stand-in for the QQ open SDK (com.tencent.tauth): only the members this app calls.
package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK: the outcome of a QQ sign-in or share. Only the members this app
 * implements.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
