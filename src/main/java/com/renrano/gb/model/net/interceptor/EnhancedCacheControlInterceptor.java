package com.renrano.gb.model.net.interceptor;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.model.net.CacheManager;
import com.renrano.gb.utils.Network;
import com.renrano.gb.utils.DebugLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps a second cache of response bodies beside OkHttp's. It is used when OkHttp's cache has no
 * entry while offline.
 */
public class EnhancedCacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        //先使用retrofit的缓存
        Response response = chain.proceed(request);

        // Connectivity is checked after the call returns, so the outcome follows the state at that
        // moment.
        if (Network.isConnected()) {
            //有网络且请求带有Cache-Control头时,把响应存入本地缓存
            if (!StringUtils.isEmpty(request.header("Cache-Control"))) {
                String newCacheControlValue = response.peekBody(Long.MAX_VALUE).string();
                CacheManager.getInstance().setCache(CacheManager.getKey(request), newCacheControlValue);
            }
        } else {
            //在网络无法连接查询本地数据库缓存
            if (response.code() == 504) {
                //retrofit的缓存没有找到,获取自己编写的缓存数据库里面的数据
                DebugLogger.debug("not find in retrofit cache , get local cache");
                // The load must use the same getKey() as the store. Without a stored body the 504
                // response is returned as is.
                String cachedBody = CacheManager.getInstance().getCache(CacheManager.getKey(request));
                if (cachedBody != null) {
                    response = response.newBuilder().code(200).message("OK")
                            .body(ResponseBody.create(HttpMediaTypes.jsonMediaType, cachedBody)).build();
                }
            }
        }
        return response;
    }
}
