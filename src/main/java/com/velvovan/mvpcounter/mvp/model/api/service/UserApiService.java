/*
 * Retrofit interface for the user server. One GET reads VIP information for an app name and phone
 * number, and one POST sends feedback as a prebuilt request body. The two calls build their URLs
 * from different Api constants, USER_URL_3 and USER_URL_1.
 */
package com.velvovan.mvpcounter.mvp.model.api.service;

import com.velvovan.mvpcounter.mvp.model.api.Api;
import com.velvovan.mvpcounter.mvp.model.entity.resp.Feedback;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApiService {

    @GET(Api.USER_URL_3 + "User/GetVIPInfo")
    Observable<VipInfo> getVipTime(
            @Query("appName") String appName,
            @Query("userPhone") String userPhone
    );

    @POST(Api.USER_URL_1 + "Download/AddFeedback")
    Observable<Feedback> feedback(@Body RequestBody body);
}
