/*
 * Shows toasts through the application context, so callers need no Activity. show uses
 * LENGTH_SHORT and showLong uses LENGTH_LONG.
 */
package com.branolio.shjbk.mvp.utils;

import android.widget.Toast;

import com.branolio.shjbk.MyApplication;

/**
 * Toast 工具
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
