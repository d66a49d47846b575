/*
 * Declares two session calls: initSession posts with no arguments, and authenticate sends a sid
 * and an auth string as query parameters. Both return an InitResponse.
 */
package com.aldavik.android.api;

import com.aldavik.android.api.data.InitResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SessionApi {
    @POST("iphone4.php?typ=init")
    Call<InitResponse> initSession();

    @GET("iphone4.php?typ=auth")
    Call<InitResponse> authenticate(@Query("sid") String sessionId, @Query("auth") String auth);
}
