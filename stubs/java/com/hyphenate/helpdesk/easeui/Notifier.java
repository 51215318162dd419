// Stand-in for the kefu helpdesk SDK's UI kit (com.hyphenate.helpdesk.easeui.Notifier): only the
// members this app calls.
package com.hyphenate.helpdesk.easeui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows new chat messages as one status bar notification, worded by the app's
 * {@link NotificationInfoProvider} (a null or 0 answer keeps the default). Nothing is shown while a
 * helpdesk screen is in the foreground. {@link #reset()} clears the notification and its counts.
 */
public class Notifier {

    /**
     * Lets the app word the notification. Any method may answer null (0 for the icon) to keep the
     * default: the app name as title, "sender: digest" as text, the app icon, the launcher screen.
     */
    public interface NotificationInfoProvider {
        String getTitle(Message message);

        int getSmallIcon(Message message);

        /** The ticker text for message. */
        String getDisplayedText(Message message);

        /** The text shown after fromUsersNum senders sent messageNum messages. */
        String getLatestText(Message message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(Message message);
    }

    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "hd_chat_message";

    private final Context appContext;
    private final NotificationManager notificationManager;
    private NotificationInfoProvider notificationInfoProvider;
    private int notifyNum;
    private final Set<String> fromUsers = new HashSet<>();

    Notifier(Context appContext) {
        this.appContext = appContext;
        this.notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
        this.notificationInfoProvider = provider;
    }

    public synchronized void onNewMsg(Message message) {
        if (UIProvider.getInstance().hasForegroundActivities()) {
            return;
        }
        notifyNum++;
        fromUsers.add(message.from());

        NotificationInfoProvider provider = notificationInfoProvider;
        String title = provider != null ? provider.getTitle(message) : null;
        if (title == null) {
            title = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
        }
        String ticker = provider != null ? provider.getDisplayedText(message) : null;
        if (ticker == null) {
            ticker = message.from() + ": " + CommonUtils.getMessageDigest(message, appContext);
        }
        String text = provider != null ? provider.getLatestText(message, fromUsers.size(), notifyNum) : null;
        if (text == null) {
            text = ticker;
        }
        int smallIcon = provider != null ? provider.getSmallIcon(message) : 0;
        if (smallIcon == 0) {
            smallIcon = appContext.getApplicationInfo().icon;
        }
        Intent intent = provider != null ? provider.getLaunchIntent(message) : null;
        if (intent == null) {
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(text)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        if (intent != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent, flags));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    public synchronized void reset() {
        notifyNum = 0;
        fromUsers.clear();
        notificationManager.cancel(NOTIFY_ID);
    }
}
