/*
 * Retrofit interface with a single GET that fetches the common-problem answers as a
 * CommonProblemResp from Api.OTHER_URL.
 */
package com.velvovan.mvpcounter.mvp.model.api.service;

import com.velvovan.mvpcounter.mvp.model.api.Api;
import com.velvovan.mvpcounter.mvp.model.entity.other.CommonProblemResp;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface OtherApiService {

    @GET(Api.OTHER_URL + "game/GetAnswer")
    Observable<CommonProblemResp> getCommonProblem();
}
