/*
 * Retrofit interface with one GET that fetches advertising switch settings for an app name, sent
 * as the appname query parameter; its base address lives here, not in Api.
 */
package com.velvovan.mvpcounter.mvp.model.api.service;

import com.velvovan.mvpcounter.mvp.model.entity.resp.AdSwitchResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdApiService {
    String BASE_URL = "http://ads.adcontrol.example/";

    @GET(BASE_URL + "api/adv/GetAdvControll.aspx")
    Observable<AdSwitchResp> adSwitch(
            @Query("appname") String appName
    );
}
