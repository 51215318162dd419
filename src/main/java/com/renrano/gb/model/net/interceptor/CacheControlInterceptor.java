/*
 * Makes requests fall back to the HTTP cache when Network reports no connection, and rewrites each
 * response's Cache-Control so it can be reused for one minute online or up to four weeks stale
 * offline.
 */
package com.renrano.gb.model.net.interceptor;

import com.renrano.gb.utils.Network;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // 没网络的时候,在request设置缓存策略,使用缓存数据
        if (!Network.isConnected()) {
            // FORCE_CACHE lets OkHttp answer only from its cache; with no stored entry the call
            // yields a 504 instead of reaching the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();

        }
        Response originalResponse = chain.proceed(request);
        //最大保存28天的缓存
        int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
        //在response中设置缓存策略
        if (Network.isConnected()) {
            // 有网情况下,设置缓存改为1分钟内不去取新数据,直接使用缓存
            int maxAge = 60;
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            // 没有网络的情况下,使用4周内的缓存
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
    }
}
