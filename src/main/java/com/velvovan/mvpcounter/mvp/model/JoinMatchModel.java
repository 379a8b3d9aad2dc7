/*
 * Joins a match through an invite link by posting the link together with the current user's
 * account, head image URL and user name to the data service's joinMatchByLink call. The JSON is
 * wrapped as an application/json body, and the service's Observable is returned for the caller to
 * subscribe to. onDestroy drops the injected Gson and Application after the base teardown.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.contract.JoinMatchContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class JoinMatchModel extends BaseModel implements JoinMatchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public JoinMatchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultMatchResp> joinMatch(String strLink) {
        // The user is read when joinMatch is called, so the identity sent is whoever is current at
        // that moment. If getCurUser returns null, the next line throws before any request is
        // built.
        CurUserInfo curUser = CurUserManager.getCurUser();
        String strAccount = curUser.getAccount();
        String strImgUrl = curUser.getHeadUrl();
        String strNickName = curUser.getUserName();
        // Keys and values pair by position: link takes strLink, account takes the account, imgurl
        // takes the head URL and nickname takes the user name.
        String json = KbStrUtil.getJson(
                new String[]{"link", "account", "imgurl", "nickname"},
                new String[]{strLink, strAccount, strImgUrl, strNickName});
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).joinMatchByLink(body);
    }
}
