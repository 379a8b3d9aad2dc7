/*
 * Model for the player list screen that defines no data operations of its own. It holds the
 * repository manager passed to the base class plus the injected Gson and Application, which
 * onDestroy clears after the base cleanup.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.PlayerListContract;

import javax.inject.Inject;

@ActivityScope
public class PlayerListModel extends BaseModel implements PlayerListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PlayerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
