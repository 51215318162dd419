/*
 * Stamps every outgoing request with the access token from TokenManager plus device and app
 * identification headers, then hands the rebuilt request on to the rest of the chain.
 */
package com.renrano.gb.model.net.interceptor;

import androidx.annotation.NonNull;

import com.renrano.apparms.utils.AppInfo;
import com.renrano.apparms.utils.AppUtils;
import com.renrano.apparms.utils.DeviceUtils;
import com.renrano.gb.model.net.TokenManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>根据访问令牌拼接头部信息的拦截器</p>
 */

public class AddTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String accessToken = TokenManager.getToken();

        // header() replaces any value already set under the same name, so these five headers carry
        // the current token, device id and app version rather than anything the caller put on the
        // request.
        Request.Builder requestBuilder = originalRequest.newBuilder().
                header("token", accessToken).
                header("deviceId", DeviceUtils.getDeviceId(AppUtils.getApplication())).
                header("clientId", "").
                header("os", "android").
                header("appVersion", AppInfo.getVersionName(AppUtils.getApplication()));

        Request compressedRequest = requestBuilder.build();
        return chain.proceed(compressedRequest);
    }

    private boolean alreadyHasAuthorizationHeader(Request originalRequest) {
        return false;
    }
}
