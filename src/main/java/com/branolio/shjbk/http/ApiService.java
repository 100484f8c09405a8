/*
 * Declares Retrofit POST calls that each return an RxJava Observable of the raw ResponseBody,
 * leaving parsing to the caller. getCommon and getToken take a full @Url that replaces the
 * relative path, while the other methods use fixed relative paths. The three androidController
 * calls after getLogin send caller-supplied headers, with statusToken and username as query
 * parameters.
 */
package com.branolio.shjbk.http;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {


   //单链接所有参数
    @Headers({"Content-Type:application/json"})
    @POST
    Observable<ResponseBody> getCommon(@Url String url);


    @Headers({"Content-Type:application/json"})
    @POST
    Observable<ResponseBody> getToken(@Url String url, @Body RequestBody requestBody);


    @Headers({"Content-Type:application/json"})
    @POST("api/security/key")
    Observable<ResponseBody> getSecurykey();

    @POST("androidController/login?")
    Observable<ResponseBody> getLogin();

    @Headers({"Content-Type:application/json"})
    @POST("androidController/allUser?")
    Observable<ResponseBody> getAllUser(@HeaderMap HashMap<String, String> header, @Query("statusToken") String statusToken, @Query("username") String username);

    @Headers({"Content-Type:application/json"})
    @POST("androidController/allData?")
    Observable<ResponseBody> getAllData(@HeaderMap HashMap<String, String> header, @Query("statusToken") String statusToken, @Query("username") String username);

    /**
     * Of the androidController calls, only this one also sends a request body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("androidController/submit?")
    Observable<ResponseBody> getUplodaPrintdata(@HeaderMap HashMap<String, String> header, @Query("statusToken") String statusToken, @Query("username") String username, @Body RequestBody requestBody);

}
