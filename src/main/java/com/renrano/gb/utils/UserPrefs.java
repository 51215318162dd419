package com.renrano.gb.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.renrano.apparms.utils.AppUtils;

/**
 * Process-wide instance backed by the private "_prefs" file. Writes use apply, so they reach
 * memory at once and disk later.
 */
public class UserPrefs {

    private static UserPrefs instance;
    private SharedPreferences preferences;
    private UserPrefs(){
        Application application = AppUtils.getApplication();
        preferences = application.getSharedPreferences("_prefs", Context.MODE_PRIVATE);
    }

    public static UserPrefs getInstance(){
        if(instance == null){
            instance = new UserPrefs();
        }
        return instance;
    }

    private SharedPreferences.Editor edit(){
        return preferences.edit();
    }

    public void setPassword(String password){
        edit().putString("password", password).apply();
    }

    public void setFirstEnterPublish(boolean enterPublish){
        edit().putBoolean("firstEnterPublish", enterPublish).apply();
    }

    public boolean isFirstEnterPublish(){
        // Reads true until setFirstEnterPublish stores a value.
        return preferences.getBoolean("firstEnterPublish", true);
    }

    public String getPhone(){
        // Returns a fixed default number when no phone has been saved.
        return preferences.getString("phone", "13000000000");
    }

    public void setPhone(String phone){
        edit().putString("phone", phone).apply();
    }

}
