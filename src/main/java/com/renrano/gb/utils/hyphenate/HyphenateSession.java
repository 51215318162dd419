/*
 * Logs the current user out of the helpdesk chat client, clearing the locally stored profile
 * first.
 */
package com.renrano.gb.utils.hyphenate;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.renrano.gb.utils.DebugLogger;

public class HyphenateSession {

    public static void logout(){
        // Does nothing when no user was ever logged in, so stored profile data survives in that
        // case.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            // Cleared before the server call, so local data is gone even if logout fails.
            UserPrefs.clear();
            //从服务器退出登录，并且不接收推送
            ChatClient.getInstance().logout(true, new Callback() {
                @Override
                public void onSuccess() {
                    // Both outcomes are only logged; no retry or state change follows.
                    DebugLogger.d("退出登录成功");
                }

                @Override
                public void onError(int i, String s) {
                    DebugLogger.d("失败");
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }
}
