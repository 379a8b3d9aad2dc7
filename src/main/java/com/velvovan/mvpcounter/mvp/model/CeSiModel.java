/*
 * Saves the current user's info to the local database through DBUtils, replacing whatever
 * CurUserInfo records were stored before. The injected Gson and Application are cleared in
 * onDestroy.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.app.database.DBUtils;
import com.velvovan.mvpcounter.mvp.contract.CeSiContract;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;

import javax.inject.Inject;

@ActivityScope
public class CeSiModel extends BaseModel implements CeSiContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CeSiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void saveCurUserInfo(CurUserInfo curUserInfo) {
        // The delete must run before the insert; in the other order, the record just written would
        // be wiped along with the rest.
        DBUtils.deleteAll(CurUserInfo.class);
        DBUtils.insertOrReplace(curUserInfo);
    }
}
