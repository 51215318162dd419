// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.util.EasyUtils): only the members
// this app calls.
package com.hyphenate.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Small helpers of the chat SDK.
 */
public class EasyUtils {

    /**
     * Whether activity (context) is the only activity of its task, so that leaving it leaves the
     * app.
     */
    public static boolean isSingleActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty()
                && tasks.get(0).numActivities == 1
                && tasks.get(0).topActivity != null
                && tasks.get(0).topActivity.getClassName().equals(context.getClass().getName());
    }
}
