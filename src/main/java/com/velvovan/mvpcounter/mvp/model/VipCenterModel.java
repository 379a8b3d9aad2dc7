/*
 * Activity-scoped model for the VIP center that forwards payment and price requests to
 * PayApiService, obtained from the repository manager on each call. The two payment methods send
 * the caller's JSON string unchanged as an application/json body. The price request passes the app
 * name straight through, and every method returns the service's Observable as is.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.VipCenterContract;
import com.velvovan.mvpcounter.mvp.model.api.service.PayApiService;
import com.velvovan.mvpcounter.mvp.model.entity.resp.PayResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipPriceResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class VipCenterModel extends BaseModel implements VipCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VipCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The fields are nulled only after the base teardown and stay null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PayResp> getWxPayParam(String json) {
        // The json string is neither parsed nor checked here; whatever it holds becomes the
        // request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(PayApiService.class).getWxPayInfo(body);
    }

    @Override
    public Observable<PayResp> getZfbPayParam(String json) {
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(PayApiService.class).getAliPayInfo(requestBody);
    }

    @Override
    public Observable<VipPriceResp> reqVipPrice(String appName) {
        // No body is built here; how appName reaches the server is decided by the PayApiService
        // declaration.
        return mRepositoryManager.obtainRetrofitService(PayApiService.class).vipPrice(appName);
    }



}
