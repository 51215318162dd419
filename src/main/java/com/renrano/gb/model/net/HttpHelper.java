/*
 * Builds Retrofit service proxies and caches them by interface name. getApi returns a cached proxy
 * or calls createApi. createApi builds an OkHttp client with 30-second timeouts, a shared disk
 * cache, logging and token interceptors, and TLS pieces from TrustManager. It passes that client
 * to the two-argument createApi, which reads the base URL from the interface's HOST field. Each
 * HttpHelper has its own proxy map, but the disk Cache is static and shared by all instances.
 */
package com.renrano.gb.model.net;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.renrano.gb.model.net.interceptor.AddTokenInterceptor;
import com.renrano.gb.model.net.interceptor.LogInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api 管理类
 */
public class HttpHelper {

    private static final int DEFAULT_TIMEOUT = 30; //默认超时时间设为 30 秒

    private static Cache sHttpCache;

    /**
     * Made once per process under the class lock. The first caller's directory and size stay in
     * use, and later arguments are ignored.
     */
    private static synchronized Cache getHttpCache(File directory, long size) {
        if (sHttpCache == null) {
            sHttpCache = new Cache(directory, size);
        }
        return sHttpCache;
    }

    private HashMap<String, Object> mServiceMap;

    private Context mContext;

    public HttpHelper(Context mContext) {
        mServiceMap = new HashMap<>();
        this.mContext = mContext;
    }

    private <S> S createApi(Class<S> service) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //设置网络缓存
        File httpCacheDirectory = new File(mContext.getCacheDir(), "OkHttpCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes. This fits in an int and is widened to long for
        // Cache.
        int cacheSize = 50 * 1024 * 1024; //设置缓存空间
        builder.cache(getHttpCache(httpCacheDirectory, cacheSize));

        // A network interceptor sees the request as actually sent, after cache handling. The token
        // interceptor is an application interceptor, so it runs first, once per call.
        builder.addNetworkInterceptor(new LogInterceptor());
        builder.addInterceptor(new AddTokenInterceptor());
        builder.retryOnConnectionFailure(true);

        // OkHttp takes the socket factory and the trust manager together, and both come from the
        // same TrustManager instance.
        builder.sslSocketFactory(TrustManager.getUnsafeOkHttpClient(), TrustManager.getTrustManager());

        OkHttpClient okhttp = builder.build();

        return createApi(service, okhttp);
    }

    private <S> S createApi(Class<S> service, OkHttpClient okhttp) {

        //从接口类中取出域名
        String HOST = "";
        try {
            // A static field ignores the receiver passed to get. If HOST is missing or not
            // accessible, the exception is only printed, and "" goes to baseUrl.
            HOST = (String) service.getField("HOST").get(service);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(HOST);
        //返回为Json数据
        builder.addConverterFactory(GsonConverterFactory.create());
        //增加返回值为Observable的支持
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(okhttp);
        Retrofit retrofit = builder.build();
        return retrofit.create(service);
    }

    public <S> S getApi(Class<S> service) {

        if (mServiceMap.containsKey(service.getName())) {
            return (S) mServiceMap.get(service.getName());
        } else {
            S api = createApi(service);
            mServiceMap.put(service.getName(), api);
            return api;
        }
    }


    /**
     * If the interface was built before, the okhttp argument is ignored and the cached proxy is
     * returned, even one built with the default client.
     */
    public <S> S getApi(Class<S> service, OkHttpClient okhttp) {

        if (mServiceMap.containsKey(service.getName())) {
            return (S) mServiceMap.get(service.getName());
        } else {
            S api = createApi(service, okhttp);
            mServiceMap.put(service.getName(), api);
            return api;
        }
    }
}
