/*
 * Declares ResponseThrowable, an empty checked exception type nested in an otherwise empty holder
 * class.
 */
package com.branolio.shjbk.mvp.net;

/**
 * 网络请求错误
 */
public class NetWorkCodeException {

    public static class ResponseThrowable extends Exception {
    }
}
