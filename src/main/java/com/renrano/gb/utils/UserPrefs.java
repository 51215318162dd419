/*
 * Lazily created singleton over the application's private "_prefs" SharedPreferences file. It
 * holds a password hash, a first-entry flag and a phone number. Each setter opens a new editor and
 * calls apply, so the value is visible to readers at once and written to disk in the background.
 */
package com.renrano.gb.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.renrano.apparms.utils.AppUtils;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserPrefs {

    private static UserPrefs instance;
    private SharedPreferences preferences;
    private UserPrefs(){
        Application application = AppUtils.getApplication();
        preferences = application.getSharedPreferences("_prefs", Context.MODE_PRIVATE);
    }

    public static UserPrefs getInstance(){
        // Created on the first call; every later call returns the same instance.
        if(instance == null){
            instance = new UserPrefs();
        }
        return instance;
    }

    private SharedPreferences.Editor edit(){
        return preferences.edit();
    }

    /**
     * Keeps a salted PBKDF2 hash of the password, as "salt:hash" in Base64, never the password.
     */
    public void setPassword(String password){
        // A fresh 16-byte random salt on each call means the same password gives a different
        // stored string each time.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            edit().putString("password", Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(hash, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            // Algorithm or key errors become an unchecked exception, and nothing is stored.
            throw new IllegalStateException(e);
        }
    }

    public void setFirstEnterPublish(boolean enterPublish){
        edit().putBoolean("firstEnterPublish", enterPublish).apply();
    }

    public boolean isFirstEnterPublish(){
        // Reads true until setFirstEnterPublish stores a value.
        return preferences.getBoolean("firstEnterPublish", true);
    }

    public String getPhone(){
        // The fixed default is returned whenever no phone has been stored.
        return preferences.getString("phone", "13000000000");
    }

    public void setPhone(String phone){
        edit().putString("phone", phone).apply();
    }

}
