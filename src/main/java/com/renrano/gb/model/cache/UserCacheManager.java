package com.renrano.gb.model.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.renrano.apparms.utils.AppUtils;
import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.thirdpart.HyphenateUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caches the display info (nickname, avatar) of chat users by chat user id, in memory and in the
 * "hyphenate_user_cache" preferences, for a day from the last save. Outgoing messages carry the
 * sender's own info as the attributes userId / nickName / avatarUrl (setMsgExt), and a receiver
 * caches it from there (save(Map)).
 */
public class UserCacheManager {

    private static final String PREFS_NAME = "hyphenate_user_cache";
    private static final long CACHE_TIME = 24 * 60 * 60 * 1000L;

    private static final String EXT_USER_ID = "userId";
    private static final String EXT_NICK_NAME = "nickName";
    private static final String EXT_AVATAR_URL = "avatarUrl";

    private static final Map<String, HyphenateUser> users = new HashMap<>();

    private static SharedPreferences prefs() {
        return AppUtils.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The cached user, or null when there is none or it has expired.
     */
    private static synchronized HyphenateUser get(String userId) {
        HyphenateUser user = users.get(userId);
        if (user == null) {
            user = HyphenateUser.parse(prefs().getString(userId, null));
            if (user != null) {
                users.put(userId, user);
            }
        }
        if (user == null || user.getExpiredDate() < System.currentTimeMillis()) {
            return null;
        }
        return user;
    }

    /**
     * The nickname and avatar of a chat user for the chat UI, or null when not cached.
     */
    public static EaseUser getEaseUser(String userId) {
        HyphenateUser user = userId.equals(ChatClient.getInstance().getCurrentUserName()) ? getMyInfo() : get(userId);
        if (user == null) {
            return null;
        }
        EaseUser easeUser = new EaseUser(userId);
        easeUser.setNickname(user.getNickName());
        easeUser.setAvatar(user.getAvatarUrl());
        return easeUser;
    }

    /**
     * The logged-in chat user's own info. When it is not cached it is taken from the signed-in
     * app user with that customer number; null without a chat login or such a user.
     */
    public static HyphenateUser getMyInfo() {
        String myId = ChatClient.getInstance().getCurrentUserName();
        if (myId == null) {
            return null;
        }
        HyphenateUser me = get(myId);
        if (me == null) {
            List<UserBean> appUsers = DataBaseHelper.instatnce().getUserBeanDao().loadAll();
            if (!appUsers.isEmpty() && myId.equals(appUsers.get(0).getCustNo())) {
                UserBean appUser = appUsers.get(0);
                save(myId, appUser.getNickname(), appUser.getHeadPath());
                me = get(myId);
            }
        }
        return me;
    }

    /**
     * Caches user (by its user id) for a day from now.
     */
    public static synchronized void save(HyphenateUser user) {
        user.setExpiredDate(System.currentTimeMillis() + CACHE_TIME);
        users.put(user.getUserId(), user);
        prefs().edit().putString(user.getUserId(), new Gson().toJson(user)).apply();
    }

    public static void save(String userId, String nickName, String avatarUrl) {
        HyphenateUser user = new HyphenateUser();
        user.setUserId(userId);
        user.setNickName(nickName);
        user.setAvatarUrl(avatarUrl);
        save(user);
    }

    /**
     * Caches the sender info a message's attributes carry (see setMsgExt); attributes without a
     * userId are ignored.
     */
    public static void save(Map<String, Object> ext) {
        Object userId = ext.get(EXT_USER_ID);
        if (userId instanceof String) {
            save((String) userId, (String) ext.get(EXT_NICK_NAME), (String) ext.get(EXT_AVATAR_URL));
        }
    }

    /**
     * Puts the logged-in user's own info into an outgoing message's attributes, when it is known.
     */
    public static void setMsgExt(EMMessage message) {
        HyphenateUser me = getMyInfo();
        if (me != null) {
            message.setAttribute(EXT_USER_ID, me.getUserId());
            message.setAttribute(EXT_NICK_NAME, me.getNickName());
            message.setAttribute(EXT_AVATAR_URL, me.getAvatarUrl());
        }
    }
}
