// Stand-in for the kefu helpdesk SDK's UI kit
// (com.hyphenate.helpdesk.easeui.runtimepermission.PermissionsManager): only the members this app
// calls.
package com.hyphenate.helpdesk.easeui.runtimepermission;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the latest answer the user gave for each runtime permission.
 */
public class PermissionsManager {

    private static PermissionsManager instance;

    private final Map<String, Boolean> granted = new HashMap<>();

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /** Records the answers of a permission request (as passed to onRequestPermissionsResult). */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length; i++) {
            granted.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
