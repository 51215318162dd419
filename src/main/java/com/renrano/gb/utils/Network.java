/*
 * Reports whether the device has a network that is both active and connected.
 */
package com.renrano.gb.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renrano.apparms.utils.AppUtils;

/**
 * Connectivity of the device, read from the system's ConnectivityManager.
 */
public class Network {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppUtils.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline, so the method returns
        // false instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
