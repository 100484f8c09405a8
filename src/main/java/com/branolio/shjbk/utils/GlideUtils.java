/*
 * Caches an image as a Base64 string in preferences and turns such a string back into a Bitmap.
 * urlToBitMap downloads the bytes and stores them under SPLASH_BACKGROUND_BASE_64. base64ToBitmap
 * decodes a stored value, and BitmapFactory returns null when the bytes are not an image.
 */
package com.branolio.shjbk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片工具：启动页背景图以base64缓存
 */
public class GlideUtils {
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 后台下载图片，存为base64，下次启动页显示
     */
    public static void urlToBitMap(String url) {
        // NO_WRAP keeps the string on one line. Saving runs on the network thread and only after a
        // 2xx response.
        CommonHttpUtils.fetch(url, body -> SharedPreferenceProvider.saveString("SPLASH_BACKGROUND_BASE_64", Base64.encodeToString(body.bytes(), Base64.NO_WRAP)));
    }
}
