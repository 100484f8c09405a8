/*
 * Sends the app's own GET requests through one shared OkHttpClient. Its interceptor rewrites each
 * request's scheme, host and port to the shjbk.server system property when that is set. fetch
 * builds and enqueues the request and hands a 2xx body to a BodyHandler on OkHttp's callback
 * thread. get wraps fetch to read the body as text and post it to the main thread. Every failure
 * ends in a log line only, so callers get no callback at all.
 */
package com.branolio.shjbk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.branolio.shjbk.http.OnSuccessCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用自己的网络请求。设置了 -Dshjbk.server=http://host:port 时，请求改发到该地址，路径和参数不变
 */
public class CommonHttpUtils {
    private static final String TAG = "CommonHttpUtils";

    /**
     * Shared by every request here. The interceptor runs on each call, so the server override
     * applies without changing any caller.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                String url = request.url().toString();
                String serverUrl = toServer(url);
                // Rebuilds the request only when the address actually changed.
                if (!serverUrl.equals(url)) {
                    request = request.newBuilder().url(serverUrl).build();
                }
                return chain.proceed(request);
            })
            .build();

    /**
     * 换成 shjbk.server 的协议、主机和端口；未设置时原样返回
     */
    private static String toServer(String url) {
        // Read on every call, so setting or clearing the property takes effect for the next
        // request.
        String server = System.getProperty("shjbk.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl serverUrl = HttpUrl.parse(server);
        // An unparsable URL or server value leaves the address unchanged.
        if (httpUrl == null || serverUrl == null) {
            return url;
        }
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build()
                .toString();
    }

    /**
     * 异步GET，成功时在主线程回调返回的文字；失败只打印日志
     */
    public static void get(String url, OnSuccessCallback callback) {
        fetch(url, body -> {
            // Read on the network thread before posting, because fetch closes the body as soon as
            // this handler returns.
            String result = body.string();
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        });
    }

    /**
     * 异步GET，2xx时在网络线程把内容交给handler；失败只打印日志
     */
    static void fetch(String url, BodyHandler handler) {
        Request request;
        try {
            // Request.Builder throws for a malformed or non-http(s) URL. That is logged and no
            // call is made.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            Log.e(TAG, "get " + url + ": " + e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "get " + url + ": " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body after the handler returns, so a handler must
                // fully read the body inside onBody.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body is logged with the status code, and the
                    // handler is not called.
                    if (!response.isSuccessful() || body == null) {
                        Log.e(TAG, "get " + url + ": HTTP " + response.code());
                        return;
                    }
                    handler.onBody(body);
                }
            }
        });
    }

    /**
     * Receives a successful body on the network thread. It may throw IOException while reading.
     */
    interface BodyHandler {
        void onBody(ResponseBody body) throws IOException;
    }
}
