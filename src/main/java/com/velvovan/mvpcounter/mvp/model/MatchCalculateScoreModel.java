/*
 * Match-scoring model that uploads a MatchBean. reqUpdateMatch turns the bean into JSON, wraps it
 * as an application/json request body, and posts it through DataApiService.updateMatch, returning
 * that Observable. The injected Gson and Application are kept only until onDestroy, which nulls
 * them after the base teardown.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.MatchCalculateScoreContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class MatchCalculateScoreModel extends BaseModel implements MatchCalculateScoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MatchCalculateScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the base onDestroy has run, the model no longer references the injected objects.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultMatchResp> reqUpdateMatch(MatchBean matchBean) {
        // A new Gson built with excludeFieldsWithoutExposeAnnotation serializes only the MatchBean
        // fields marked @Expose. Any field the server needs has to carry that annotation, or it is
        // left out of the JSON.
        String jsonString = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(matchBean);
        // The media type names no charset, so OkHttp encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json"), jsonString);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .updateMatch(body);
    }
}
