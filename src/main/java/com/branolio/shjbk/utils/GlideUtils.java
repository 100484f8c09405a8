package com.branolio.shjbk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 图片工具：启动页背景图以base64缓存
 */
public class GlideUtils {
    private static final String TAG = "GlideUtils";

    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 后台下载图片，存为base64，下次启动页显示
     */
    public static void urlToBitMap(String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            Log.e(TAG, "urlToBitMap " + url + ": " + e);
            return;
        }
        CommonHttpUtils.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "urlToBitMap " + url + ": " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.e(TAG, "urlToBitMap " + url + ": HTTP " + response.code());
                        return;
                    }
                    SharedPreferenceProvider.saveString("SPLASH_BACKGROUND_BASE_64", Base64.encodeToString(body.bytes(), Base64.NO_WRAP));
                }
            }
        });
    }
}
