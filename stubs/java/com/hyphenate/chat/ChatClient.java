// Stand-in for the kefu helpdesk SDK (com.hyphenate.chat.ChatClient): only the members this app
// calls. Chat is a service that is not rebuilt here: the client keeps everything in memory in this
// process (see ChatStore).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.util.PathUtil;

/**
 * Entry point of the helpdesk chat: init, login/logout and the managers. Callbacks run on the
 * calling thread before the call returns.
 */
public class ChatClient {

    /** Error code for a login without a user name. */
    private static final int ERROR_INVALID_USER_NAME = 101;

    private static final ChatClient instance = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private final CallManager callManager = new CallManager();

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return instance;
    }

    /**
     * Sets the client up for this application. A new application context (a new run of the app)
     * starts from an empty store.
     */
    public boolean init(Context context, Options options) {
        ChatStore.init(context.getApplicationContext(), options.appkey);
        PathUtil.getInstance().initDirs(context);
        return true;
    }

    /**
     * Logs userName in (any non-empty user name is accepted) and tells the connection listeners.
     */
    public void login(String userName, String password, Callback callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(ERROR_INVALID_USER_NAME, "user name is empty");
            return;
        }
        ChatStore.get().login(userName);
        callback.onSuccess();
    }

    /**
     * @param unbindToken whether the push token is unbound too (the stand-in has no push)
     */
    public void logout(boolean unbindToken, Callback callback) {
        ChatStore.get().logout();
        callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return ChatStore.get().currentUser != null;
    }

    /** Connected while a user is logged in. */
    public boolean isConnected() {
        return ChatStore.get().currentUser != null;
    }

    /** The logged-in user name, or null. */
    public String getCurrentUserName() {
        return ChatStore.get().currentUser;
    }

    /** The app key given to init ("orgName#appName"). */
    public String getAppKey() {
        return ChatStore.get().appKey;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public CallManager callManager() {
        return callManager;
    }

    /**
     * Settings for init.
     */
    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean consoleLog;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }
    }
}
