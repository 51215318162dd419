/*
 * Passes each request down the chain unchanged and returns whatever response comes back, adding no
 * headers or body changes of its own.
 */
package com.renrano.gb.model.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long startTime = System.nanoTime();

        Response response = chain.proceed(request);

        long endTime = System.nanoTime();

        return response;
    }
}
