package com.renrano.gb.utils;

import com.renrano.gb.model.dao.DataBaseHelper;

/**
 * Logged in means a user row is stored locally.
 */
public class LoginUtils {

    public static boolean isLogin() {
        return DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list().size() > 0;
    }
}
