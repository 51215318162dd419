/*
 * Holds one Baidu LocationClient per instance, configured with a cached high-accuracy option that
 * turns on GPS and asks for an address and a location description in bd09ll coordinates. Callers
 * register listeners, then call startLocation, which starts the client unless it is already
 * running. Results arrive through the registered listeners, which unregisterListener removes
 * again.
 */
package com.renrano.gb.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps one location client created in the constructor; lock guards its creation and starting.
 */
public class LocationHelper {

    private LocationClient locationClient = null;

    private LocationClientOption locationOption = null;

    private final Object lock = new Object();

    public LocationHelper(Context context) {

        synchronized (lock) {
            // The field starts null for every new instance, so this branch always creates the
            // client.
            if (null == locationClient) {
                locationClient = new LocationClient(context);
                locationClient.setLocOption(createOption());
            }
        }
    }

    /**
     * Builds the option on the first call and returns the same instance afterwards, so repeated
     * calls do not rebuild it.
     */
    public LocationClientOption createOption() {
        if (null == locationOption) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式

            locationOption.setCoorType("bd09ll");//设置返回经纬度坐标类型

            locationOption.setIsNeedAddress(true);

            locationOption.setOpenGps(true);

            locationOption.setIsNeedLocationDescribe(true);
        }
        return locationOption;
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        // Returns true only for a non-null listener; null is ignored and reported as false.
        boolean isSuccess = false;
        if (listener != null) {
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Does nothing when no client exists; otherwise start() is called only when isStarted() returns false.
        synchronized (lock) {
            if (null != locationClient) {
                if (!locationClient.isStarted()) {
                    locationClient.start();
                }
            }
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

}
