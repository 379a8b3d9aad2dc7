/*
 * Retrofit interface for payment calls: two POSTs send a request body to get payment parameters
 * and a GET fetches VIP prices, all returned as RxJava Observables.
 */
package com.velvovan.mvpcounter.mvp.model.api.service;

import com.velvovan.mvpcounter.mvp.model.api.Api;
import com.velvovan.mvpcounter.mvp.model.entity.resp.PayResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipPriceResp;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each path is Api.PAY_URL_1 plus a suffix; vipPrice adds appName as a query parameter, which is
 * left out when null.
 */
public interface PayApiService {

    /**
     * 微信支付参数
     */
    @POST(Api.PAY_URL_1 + "Pay/WxPay")
    Observable<PayResp> getWxPayInfo(@Body RequestBody body);

    /**
     * 支付宝支付参数
     */
    @POST(Api.PAY_URL_1 + "Pay/AliPay")
    Observable<PayResp> getAliPayInfo(@Body RequestBody body);

    /**
     * 会员价格
     */
    @GET(Api.PAY_URL_1 + "Pay/VipPrice")
    Observable<VipPriceResp> vipPrice(@Query("appName") String appName);
}
