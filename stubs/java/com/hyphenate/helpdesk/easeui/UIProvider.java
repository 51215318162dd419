// Stand-in for the kefu helpdesk SDK's UI kit (com.hyphenate.helpdesk.easeui.UIProvider): only the
// members this app calls.
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The helpdesk UI kit: its notifier, the app's user profile provider and the helpdesk screens in
 * the foreground (while one is, the notifier shows no notifications).
 */
public class UIProvider {

    /**
     * Lets the app show nickname and avatar of a message's sender.
     */
    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    private static UIProvider instance;

    private Notifier notifier;
    private UserProfileProvider userProfileProvider;
    private final List<Activity> activityList = new ArrayList<>();

    private UIProvider() {
    }

    public static synchronized UIProvider getInstance() {
        if (instance == null) {
            instance = new UIProvider();
        }
        return instance;
    }

    public void init(Context context) {
        notifier = new Notifier(context.getApplicationContext());
    }

    /** The notifier made by init. */
    public Notifier getNotifier() {
        return notifier;
    }

    public void setUserProfileProvider(UserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    /** A helpdesk screen came to the foreground. */
    public synchronized void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    /** A helpdesk screen left the foreground. */
    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    synchronized boolean hasForegroundActivities() {
        return !activityList.isEmpty();
    }
}
