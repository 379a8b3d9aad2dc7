/*
 * Match-list model that fetches a user's matches filtered by status. queryMatchs hands the openid
 * and status code to DataApiService.queryMatchsByStateCode and returns its Observable unchanged.
 * The injected Gson and Application are nulled in onDestroy after the base teardown.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.MatchListContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchListResp;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MatchListModel extends BaseModel implements MatchListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MatchListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this runs, the model keeps no reference to the Gson or Application it was given.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultMatchListResp> queryMatchs(String openid, int matchStatusCode) {
        // Both arguments are forwarded without checks, so the service decides which openid and
        // status code values are accepted.
        return mRepositoryManager
                .obtainRetrofitService(DataApiService.class)
                .queryMatchsByStateCode(openid, matchStatusCode);
    }
}
