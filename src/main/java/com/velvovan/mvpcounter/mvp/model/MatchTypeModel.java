/*
 * Model for a fragment that requests the price of creating a match. reqCreateMatchPrice takes no
 * arguments and returns the Observable from DataApiService.getCreateMatchPrice. onDestroy releases
 * the injected Gson and Application after the base teardown.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.MatchTypeContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchPriceResp;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * FragmentScope, unlike the activity-scoped models in this package, ties this instance to a
 * fragment-level component, and each such component keeps its own copy.
 */
@FragmentScope
public class MatchTypeModel extends BaseModel implements MatchTypeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MatchTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after super.onDestroy(). The request method does not read
        // them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<MatchPriceResp> reqCreateMatchPrice() {
        // The service interface is looked up from the inherited repository manager on each call.
        // Threading and error handling are left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getCreateMatchPrice();
    }
}
