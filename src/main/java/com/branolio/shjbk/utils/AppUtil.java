/*
 * Reads the app's own versionCode from PackageManager as a long.
 */
package com.branolio.shjbk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 当前应用的versionCode
     */
    public static long getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 (P). Older releases only have the int
            // versionCode field, which is returned widened to long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return packageInfo.getLongVersionCode();
            }
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppUtil", "getAppVersionCode: " + e);
            return 0;
        }
    }
}
