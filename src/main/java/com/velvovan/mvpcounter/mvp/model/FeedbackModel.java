/*
 * Sends user feedback to the user API service as a JSON body holding the content, the contact and
 * the app name constant, and returns the service's Observable for the caller to subscribe to.
 * Unlike the other models here, its onDestroy also clears the repository manager's caches after
 * dropping the injected fields.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.mvp.contract.FeedbackContract;
import com.velvovan.mvpcounter.mvp.model.api.service.UserApiService;
import com.velvovan.mvpcounter.mvp.model.entity.resp.Feedback;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
        // The null check skips cache clearing when no manager is held. clearAllCache empties every
        // cache the manager keeps, not only this model's.
        if (mRepositoryManager != null) {
            mRepositoryManager.clearAllCache();
        }
    }

    @Override
    public Observable<Feedback> submit(String strContent, String strContact) {
        // Positions must match across both arrays: feedback carries strContent, userPhone carries
        // strContact and appName carries the fixed constant.
        String[] keys = {"feedback", "userPhone", "appName"};
        String[] values = {strContent, strContact, BaseConstants.APP_NAME};
        String json = KbStrUtil.getJson(keys, values);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(UserApiService.class).feedback(body);
    }
}
