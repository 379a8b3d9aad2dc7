/*
 * Supplies the list of all match types as an Observable by asking the repository manager for a
 * Retrofit DataApiService and calling its reqAllMatchType. The injected Gson and Application are
 * dropped when the model is destroyed.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.AllMatchTypeContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.resp.EasyMatchTypeResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AllMatchTypeModel extends BaseModel implements AllMatchTypeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllMatchTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after the base cleanup stops the model from holding them, so nothing may
        // read them after onDestroy.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<EasyMatchTypeResp> reqAllMatchType() {
        // This only builds the Observable; threading and error handling are not set here and are
        // left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .reqAllMatchType();
    }
}
