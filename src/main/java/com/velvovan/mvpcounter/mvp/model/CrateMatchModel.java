/*
 * Builds match and player records from the current user and turns matches into JSON requests for
 * creating a match, updating it and adding a team. Each request goes to the Retrofit data service
 * that the repository manager supplies. The beans are built from whatever
 * CurUserManager.getCurUser returns, and that result is dereferenced at once, so a user must be
 * set before firstCreateMatch, getCreatorPlayer or the requests built from their output are used.
 * Each request method wraps its JSON as an application/json body and returns the service's
 * Observable as is, so the caller subscribes to it and handles errors.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.contract.CrateMatchContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.CreateMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.CreateTeamResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.GetMatchLinkResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class CrateMatchModel extends BaseModel implements CrateMatchContract.Model {
    /**
     * The two injected fields are filled after construction, not through the constructor. The
     * factory and members injector for this class set them straight on the instance.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CrateMatchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns a local, unsent match with status NOT_STARTED and no id. Its creator fields and its
     * one waiting player both carry the current user's account, head URL and user name, so the
     * creator starts as the only entry in the wait list.
     */
    @Override
    public MatchBean firstCreateMatch(String strMatchName) {
        CurUserInfo curUser = CurUserManager.getCurUser();

        MatchBean createBean = new MatchBean();
        createBean.setNickname(curUser.getUserName());
        createBean.setCreatorAccount(curUser.getAccount());
        createBean.setCreatorHeadUrl(curUser.getHeadUrl());
        createBean.setMatchName(strMatchName);
        createBean.setStatus(MatchStatusCode.NOT_STARTED);

        PlayerBean creatorPlayer = new PlayerBean();
        creatorPlayer.setHeadUrl(curUser.getHeadUrl());
        creatorPlayer.setAccount(curUser.getAccount());
        creatorPlayer.setNickname(curUser.getUserName());
        List<PlayerBean> listWaitPlayers = new ArrayList<>();
        listWaitPlayers.add(creatorPlayer);
        createBean.setWaitPlayerList(listWaitPlayers);

        return createBean;
    }

    /**
     * Builds a new PlayerBean with the same three user fields that firstCreateMatch puts on the
     * creator's wait-list entry. Each call returns a separate instance.
     */
    @Override
    public PlayerBean getCreatorPlayer() {
        CurUserInfo curUser = CurUserManager.getCurUser();
        PlayerBean creatorPlayer = new PlayerBean();
        creatorPlayer.setAccount(curUser.getAccount());
        creatorPlayer.setHeadUrl(curUser.getHeadUrl());
        creatorPlayer.setNickname(curUser.getUserName());
        return creatorPlayer;
    }

    /**
     * Only the four fields picked in getJson are sent, so the wait list and status set by
     * firstCreateMatch are not part of the create request.
     */
    @Override
    public Observable<CreateMatchResp> reqCreateMatch(MatchBean match) {
        String body = getJson(match);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).createMatch(requestBody);
    }

    private String getJson(MatchBean match) {
        // Keys and values are paired by position. For example, title takes the match name and
        // creatorimg takes the creator head URL, so reordering one array without the other would
        // send mismatched fields.
        String[] keys = {"title", "creator", "creatorimg", "nickname"};
        String[] values = {match.getMatchName(), match.getCreatorAccount(), match.getCreatorHeadUrl(), match.getNickname()};
        return KbStrUtil.getJson(keys, values);
    }

    @Override
    public Observable<GetMatchLinkResp> getMatchInviteLink(long gameId) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getMatchInviteLink(gameId);
    }

    @Override
    public Observable<ResultMatchResp> updateMatch(MatchBean match) {
        // Only fields marked with Gson's @Expose are written, so any MatchBean field without that
        // annotation is left out of the update. A new Gson is built on each call and the injected
        // mGson is not used.
        String body = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create().toJson(match);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).updateMatch(requestBody);
    }

    @Override
    public Observable<CreateTeamResp> reqCreateNullTeam(MatchBean match) {
        // The new team's number is one past the current team count. A match that already has 2
        // teams asks for team "3". getTeamList must not return null, or size() throws before any
        // request is made.
        String strTeamNo = String.valueOf(match.getTeamList().size() + 1);
        String[] keys = {"gameid", "gameName", "creator", "pattern", "numOrForm"};
        // The numeric match id and pattern are turned into strings because KbStrUtil.getJson takes
        // only string values.
        String[] values = {String.valueOf(match.getId()), match.getMatchName(), match.getCreatorAccount(), String.valueOf(match.getPattern()), strTeamNo};

        String body = KbStrUtil.getJson(keys, values);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).createTeam(requestBody);
    }
}
