/*
 * Returns the app versionCode as an int by narrowing AppUtil's long value, dropping its upper 32
 * bits.
 */
package com.branolio.shjbk.utils;

import android.content.Context;

/**
 * 系统/应用信息
 */
public class SystemUtils {

    /**
     * 当前应用的versionCode
     */
    public static int getVersionCode(Context context) {
        return (int) AppUtil.getAppVersionCode(context);
    }
}
