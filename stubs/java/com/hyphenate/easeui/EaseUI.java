// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.EaseUI): only the members this app
// calls.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.PathUtil;

/**
 * The UI kit's settings: how avatars look and where user nicknames and avatars come from.
 */
public class EaseUI {

    /**
     * Gives the nickname and avatar of a chat user, or null when unknown.
     */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static EaseUI instance;

    private EaseAvatarOptions avatarOptions;
    private EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * @param options settings of the IM client; null when the client was already set up (here by
     *                the helpdesk ChatClient.init)
     */
    public synchronized boolean init(Context context, EMOptions options) {
        PathUtil.getInstance().initDirs(context);
        return true;
    }

    public void setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
    }

    /** The avatar options, or null for square avatars. */
    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    /** The app's provider, or null when none was set. */
    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
