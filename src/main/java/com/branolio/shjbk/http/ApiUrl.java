/*
 * Holds the service base address and a search address prefix.
 */
package com.branolio.shjbk.http;

public class ApiUrl {
    public static final String BASE_URL="https://service-host.example";
    public static final String BAIDU_SEARCH_BASE_URL="https://www.baidu.com/s?wd=";
}
