/*
 * Supplies the data steps for placing a player in a match: it picks out the currently selected
 * team and sends join and update requests to the server. Each request is a JSON body posted
 * through a DataApiService taken from the repository manager and is returned as an Observable for
 * the caller to subscribe to. Gson and Application are set after construction and cleared in
 * onDestroy, though none of the request methods read them.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.mvp.contract.PlayerAssignContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class PlayerAssignModel extends BaseModel implements PlayerAssignContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PlayerAssignModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped so this
        // activity-scoped model keeps nothing alive after its screen ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public TeamBean getSelectTeam(MatchBean match) {
        List<TeamBean> teamList = match.getTeamList();
        for (int i = 0; i < teamList.size(); i++) {
            TeamBean teamBean = teamList.get(i);
            if (teamBean.isSelect()) {
                teamBean.setSelect(false);
                teamBean.setTempNumber(i);
                return teamBean;
            }
        }
        return new TeamBean();
    }

    @Override
    public Observable<ResultMatchResp> reqJoinMatchWaitTeam(long id, PlayerBean playerBean) {
        String account = playerBean.getAccount();
        String headUrl = playerBean.getHeadUrl();
        String nickname = playerBean.getNickname();

        // The key and value arrays go side by side to KbStrUtil.getJson, so entry i of value
        // belongs with key i. Reordering one array without the other changes the request.
        String[] key = new String[]{"gameid", "account", "imgurl", "nickname"};

        // The match id is sent as its decimal string, for example 42 becomes "42".
        String[] value = new String[]{String.valueOf(id), account, headUrl, nickname};

        String json = KbStrUtil.getJson(key, value);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Nothing goes over the network until the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).joinMatchByMatchId(body);
    }

    @Override
    public Observable<ResultMatchResp> reqUpdateMatch(MatchBean match) {
        // A new Gson that skips every field without @Expose is used here instead of the injected
        // mGson, so only MatchBean fields marked @Expose are sent in the update.
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(match);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).updateMatch(body);
    }
}
