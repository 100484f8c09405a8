/*
 * Implements OkHttp's Interceptor; intercept returns null without proceeding along the chain.
 */
package com.branolio.shjbk.mvp.config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 描述:拦截器格式类
 */
public class HttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
