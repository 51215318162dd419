/*
 * Builds helpdesk request objects: a queue identity from a queue name, and visitor info filled
 * from the stored user profile.
 */
package com.renrano.gb.utils.hyphenate;

import android.text.TextUtils;

import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class HelpdeskFactory {

    public static QueueIdentityInfo createQueueIdentityInfo (String queueIdentity) {
        // Null or empty input returns null instead of an identity object.
        if (TextUtils.isEmpty(queueIdentity)) {
            return null;
        }
        return ContentFactory.createQueueIdentityInfo(queueIdentity);
    }


    public static VisitorInfo createVisitorInfo() {
        // Requires UserPrefs.init to have run. The stored nickname fills both name and nickName,
        // and missing values come through as empty strings.
        VisitorInfo info = ContentFactory.createVisitorInfo(null);
        info.name(UserPrefs.getNickname()).nickName(UserPrefs.getNickname()).phone(UserPrefs.getPhone());
        return info;
    }
}
