/*
 * Forwards to mvp.utils.ToastUtils.show, giving a short toast.
 */
package com.branolio.shjbk.utils;

import com.branolio.shjbk.mvp.utils.ToastUtils;

/**
 * 同 mvp.utils.ToastUtils
 */
public class ToastUtil {

    public static void show(String msg) {
        ToastUtils.show(msg);
    }
}
