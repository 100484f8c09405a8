/*
 * Holds app-wide static HTTP settings: a debug flag, a log tag, base URLs, a preferences name,
 * three timeouts and a cache size.
 */
package com.branolio.shjbk.mvp.config;

public class HttpConfig {

    /**
     * 是否是DEBUG模式
     */

    public static boolean isDebug = true;
    /**
     * 默认日志过滤TAG
     */
    public static String HttpLogTAG = "pep_HTTP";
    public static String BASE_URL = "";
    public static String BASE_URL1 = "";
    public static String H5URL = "";
    public static String USER_CONFIG = "RenJiaopreference";
    public static final int connectTimeout = 1000;

    public static final int writeTimeout = 1000;

    public static final int readTimeout = 1000;

    /**
     * This evaluates to 10485760 (10 MiB). The field is a non-final long, so it can be reassigned.
     */
    public static long MAX_MEMORY_SIZE = 1024 * 1024 * 10;
    public static String URL_CACHE;


}
