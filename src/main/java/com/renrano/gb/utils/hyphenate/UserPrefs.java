/*
 * Static wrapper over one private SharedPreferences file holding the customer account, nickname
 * and phone. init must run before any other call, or instance is null. Each save commits
 * synchronously.
 */
package com.renrano.gb.utils.hyphenate;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
    private static UserPrefs instance = null;
    private static String prefsName = "info";

    private static String customerAccountKey = "customer_account";

    private static String nicknameKey = "nickname";

    private static String phoneKey = "phone";



    private SharedPreferences prefs = null;

    public static void clear(){
        // Removes every key in the file, not only the three named here.
        UserPrefs.edit().clear().commit();
    }

    public static void init(Context context) {
        // Only the first call binds a context; later calls are ignored.
        if (instance == null) {
            instance = new UserPrefs();
            instance.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public static void saveCustomerAccount(String userName) {
        edit().putString(customerAccountKey, userName).commit();
    }

    private static SharedPreferences.Editor edit() {
        return instance.prefs.edit();
    }

    public static void saveNickname(String nickname) {
        edit().putString(nicknameKey, nickname).commit();
    }

    public static String getNickname() {
        // Returns "" when nothing has been saved, as getPhone does too.
        return instance.prefs.getString(nicknameKey, "");
    }

    public static void savePhone(String phone) {
        edit().putString(phoneKey, phone).commit();
    }

    public static String getPhone() {
        return instance.prefs.getString(phoneKey, "");
    }






}
