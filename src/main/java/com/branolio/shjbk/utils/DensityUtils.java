/*
 * Returns the screen width in pixels from the application's display metrics, with no Activity
 * needed.
 */
package com.branolio.shjbk.utils;

import com.branolio.shjbk.MyApplication;

/**
 * 屏幕尺寸
 */
public class DensityUtils {

    //屏幕宽度(px)
    public static int getScreenWidth() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
