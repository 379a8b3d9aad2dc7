/*
 * Login-screen model that stores the signed-in user. saveCurUserInfo sends a class-wide delete of
 * CurUserInfo records to DBUtils and then inserts the given record. onDestroy drops the injected
 * Gson and Application.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.app.database.DBUtils;
import com.velvovan.mvpcounter.mvp.contract.LoginContract;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;

import javax.inject.Inject;

/**
 * ActivityScope makes Dagger reuse one instance within each activity-scoped component.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base teardown. No method in this class reads them, so
        // saveCurUserInfo is unaffected.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void saveCurUserInfo(CurUserInfo curUser) {
        // The delete has to run before the insert. In the reverse order, the class-wide delete
        // would also hit the record just written.
        DBUtils.deleteAll(CurUserInfo.class);
        DBUtils.insertOrReplace(curUser);
    }
}
