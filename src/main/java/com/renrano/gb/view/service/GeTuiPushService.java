package com.renrano.gb.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binding is refused because onBind returns null, so this service can only be started.
 */
public class GeTuiPushService extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
