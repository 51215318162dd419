/*
 * Reads the current user from the local database, treating the first row returned by the UserBean
 * DAO as that user. Each method runs a fresh query, and an empty table gives "", false or null.
 */
package com.renrano.gb.utils;

import androidx.annotation.Nullable;

import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.model.domain.member.UserBean;

import java.util.List;

public class UserHelper {
    public static String getCustNo2(){
        // The empty string is returned when no user row exists.
        String custNo = "";
        List<UserBean> userBeans = DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list();
        if(userBeans.size() < 1){
            return custNo;
        }
        UserBean user = userBeans.get(0);
        custNo = user.getCustNo();
        return custNo;
    }

    public static boolean isCustNo(@Nullable String custNo){
        // Null or empty input returns false without querying the database.
        if(custNo == null || custNo.length() == 0){
            return false;
        }
        boolean result = false;

        List<UserBean> userBeans = DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list();
        if(userBeans.size() < 1){
            return result;
        }
        UserBean user = userBeans.get(0);
        if(custNo.equals(user.getCustNo())){
            result = true;
        }
        return result;
    }

    public static UserBean getCurrentUser(){
        List<UserBean> userBeans = DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list();
        if(userBeans.size() < 1){
            return null;
        }
        return userBeans.get(0);
    }

    public static boolean hasLoggedInUser(){
        // True when at least one user row exists; no fields of that row are read.
        return DataBaseHelper.instatnce().getUserBeanDao().queryBuilder().list().size() >= 1;
    }

    public static boolean isMemberUser(){
        boolean isMember = false;
        UserBean user = getCurrentUser();
        // The constant comes first, so a null type gives false instead of throwing.
        if(user != null && "MEMBER".equals(user.getType())){
            isMember = true;
        }
        return isMember;
    }
}
