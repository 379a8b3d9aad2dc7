/*
 * Main-screen model that asks whether ads are switched on. reqIsOpenAd obtains AdApiService from
 * the repository manager and returns the Observable from its adSwitch call. The injected Gson and
 * Application are cleared in onDestroy.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.MainContract;
import com.velvovan.mvpcounter.mvp.model.api.service.AdApiService;
import com.velvovan.mvpcounter.mvp.model.entity.resp.AdSwitchResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared only after the base class has finished its own teardown.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<AdSwitchResp> reqIsOpenAd(String appName, String typeId, String location) {
        // No scheduler or error handling is attached here. The subscriber picks the threads and
        // handles any failure of the adSwitch request.
        return mRepositoryManager.obtainRetrofitService(AdApiService.class)
                .adSwitch(appName);
    }
}
