/*
 * Reads and writes the same share_data file as SPUtil through the application context, so no
 * Context is passed in. Each save commits synchronously.
 */
package com.branolio.shjbk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.branolio.shjbk.MyApplication;

/**
 * 不需要传Context的SharedPreferences存取
 */
public class SharedPreferenceProvider {

    /**
     * Looked up on every call, using SPUtil.FILE_NAME so both helpers see the same values.
     */
    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
    }

    //没有时返回""
    public static String getString(String key) {
        return getSp().getString(key, "");
    }

    public static void saveString(String key, String value) {
        getSp().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).commit();
    }
}
