// Stand-in for the Baidu location SDK (com.baidu.location): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK. Locating is the device's: the host or a test tells where
 * the device is with {@link #setDeviceLocation(BDLocation)}, and start() reports that location
 * (in the option's coordinate type, with the address only when the option asks for it) to the
 * registered listeners on the main thread. With no location set, start() reports nothing. Only the
 * members this app calls.
 */
public class LocationClient {

    private static BDLocation deviceLocation;

    private final Handler mainHandler;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    /** Where the device is; null when it cannot be located. */
    public static synchronized void setDeviceLocation(BDLocation location) {
        deviceLocation = location == null ? null : new BDLocation(location);
    }

    private static synchronized BDLocation deviceLocation() {
        return deviceLocation == null ? null : new BDLocation(deviceLocation);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Locates once; the fix goes to the listeners registered when it arrives. */
    public void start() {
        started = true;
        mainHandler.post(() -> {
            BDLocation location = deviceLocation();
            if (!started || location == null) {
                return;
            }
            location.setCoorType(option.coorType);
            if (!option.isNeedAddress) {
                location.setAddrStr(null);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
