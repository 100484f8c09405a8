package com.branolio.shjbk.mvp.net;

/**
 * 网络请求错误
 */
public class NetWorkCodeException {

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
