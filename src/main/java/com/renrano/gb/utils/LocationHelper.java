package com.renrano.gb.utils;

import android.content.Context;

import com.baidu.location.b_2;
import com.baidu.location.g_2;
import com.baidu.location.h_2;

/**
 * Wraps one location client created in the constructor; lock guards its creation and stopping.
 */
public class LocationHelper {

    private g_2 locationClient = null;

    private h_2 locationOption = null;

    private final Object lock = new Object();

    public LocationHelper(Context context) {

        synchronized (lock) {
            if (null == locationClient) {
                locationClient = new g_2(context);
                locationClient.a(createOption());
            }
        }
    }

    /**
     * Built once and cached; later calls return the same option object.
     */
    public h_2 createOption() {
        if (null == locationOption) {
            locationOption = new h_2();
            locationOption.a(h_2.b.Hight_Accuracy);//设置定位模式

            locationOption.a("bd09ll");//设置返回经纬度坐标类型

            locationOption.b(true);

            locationOption.a(true);

            locationOption.d(true);
        }
        return locationOption;
    }

    /**
     * Returns false and registers nothing for a null listener.
     */
    public boolean registerListener(b_2 listener) {
        boolean isSuccess = false;
        if (listener != null) {
            locationClient.a(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 停止
     */
    public void stopLocation() {
        // Does nothing when no client exists; otherwise c() is called only when a() returns false.
        synchronized (lock) {
            if (null != locationClient) {
                if (!locationClient.a()) {
                    locationClient.c();
                }
            }
        }
    }

    public void unregisterListener(b_2 listener) {
        if (listener != null) {
            locationClient.b(listener);
        }
    }

}
