/*
 * Builds and sends the request that removes a player from a match. The request is a JSON body
 * posted through the DataApiService obtained from the repository manager. Gson and Application are
 * set after construction and are not used by the request. They are released in onDestroy once the
 * base class has done its own cleanup.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.mvp.contract.PlayerDetailedInfoContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class PlayerDetailedInfoModel extends BaseModel implements PlayerDetailedInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PlayerDetailedInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultMatchResp> kickOutMatch(MatchBean match, PlayerBean player) {
        String[] key = new String[]{"person", "account", "gameid"};

        // The removed player's account goes under person, the match creator's account under
        // account, and the match id as a decimal string under gameid, for example id 7 becomes
        // "7". Each value lines up with the key at the same index.
        String[] value = new String[]{player.getAccount(), match.getCreatorAccount(), ""+match.getId()};

        String json = KbStrUtil.getJson(key, value);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The request is sent only when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).kickOutMatch(body);
    }
}
