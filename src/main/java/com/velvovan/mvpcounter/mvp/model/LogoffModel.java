/*
 * Logoff-screen model with a single request. clearMatchInfo gets the DataApiService Retrofit
 * interface from the repository manager, asks it to clear match data for the given openid, and
 * returns that Observable unchanged. The injected Gson and Application are held until onDestroy,
 * which releases them after the base teardown.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.LogoffContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.resp.ClearUserMatchInfoResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LogoffModel extends BaseModel implements LogoffContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LogoffModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first. After that, this model holds no reference to the Gson or
        // the Application.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ClearUserMatchInfoResp> clearMatchInfo(final String openid) {
        // The openid is passed through as is, with no null or empty check. Threading and error
        // handling are left to whoever subscribes.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .clearMatchInfo(openid);
    }
}
