// Stand-in for the kefu helpdesk SDK's UI kit (com.hyphenate.helpdesk.easeui.util.IntentBuilder):
// only the members this app calls.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

/**
 * Builds the intent that opens a helpdesk chat screen. Extras: "extra_service_im_number" (the
 * service number to chat with), "extra_title_name", "extra_show_nick" (boolean), "extra_bundle"
 * (the app's own bundle), "extra_visitor_info" and "extra_schedule_queue" (the contents' JSON text).
 */
public class IntentBuilder {

    private final Context context;
    private Class<?> targetClass;
    private String serviceIMNumber;
    private String titleName;
    private boolean showUserNick;
    private VisitorInfo visitorInfo;
    private QueueIdentityInfo scheduleQueue;
    private Bundle bundle;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    /** The chat screen to open. */
    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    /** The queue to schedule the chat to; null for the default queue. */
    public IntentBuilder setScheduleQueue(QueueIdentityInfo scheduleQueue) {
        this.scheduleQueue = scheduleQueue;
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("extra_service_im_number", serviceIMNumber);
        intent.putExtra("extra_title_name", titleName);
        intent.putExtra("extra_show_nick", showUserNick);
        if (bundle != null) {
            intent.putExtra("extra_bundle", bundle);
        }
        if (visitorInfo != null) {
            intent.putExtra("extra_visitor_info", visitorInfo.getContent().toString());
        }
        if (scheduleQueue != null) {
            intent.putExtra("extra_schedule_queue", scheduleQueue.getContent().toString());
        }
        return intent;
    }
}
