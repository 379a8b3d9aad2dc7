/*
 * Holds the injected Gson and Application plus the repository manager inherited from BaseModel,
 * and declares nothing beyond its constructor and onDestroy. onDestroy clears the two injected
 * fields after the base teardown.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.InviteMatchContract;

import javax.inject.Inject;

@ActivityScope
public class InviteMatchModel extends BaseModel implements InviteMatchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InviteMatchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
