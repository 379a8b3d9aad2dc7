/*
 * Retrofit interface for the match server, covering match types, match numbers and lists per
 * account, match and team creation, updates, deletion, joining and removing players. Each method
 * returns an RxJava Observable of its response type. POST bodies arrive as prebuilt RequestBody
 * objects, so their encoding is chosen by callers. Every path is absolute and built from Api
 * constants, so the host does not come from the Retrofit base URL.
 */
package com.velvovan.mvpcounter.mvp.model.api.service;

import com.velvovan.mvpcounter.mvp.model.api.Api;
import com.velvovan.mvpcounter.mvp.model.entity.match.DelMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchPriceResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchListResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.ClearUserMatchInfoResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.CreateMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.CreateTeamResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.EasyMatchTypeResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.GetMatchLinkResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.QueryMatchNumResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DataApiService {

    /**
     * 获取所有对战类型
     */
    @GET(Api.DATA_URL + "game/GetGameList")
    Observable<EasyMatchTypeResp> reqAllMatchType();

    /**
     * 查询各状态赛事编号
     */
    @GET(Api.DATA_URL + "game/GetGameNum")
    Observable<QueryMatchNumResp> queryMatchNumber(@Query("account") String account);

    @GET(Api.DATA_URL + "game/GetMyGameInfo")
    Observable<ResultMatchListResp> queryMatchsByStateCode(@Query("account") String account, @Query("status") int code);

    @POST(Api.DATA_URL + "game/delPersonNew")
    Observable<ResultMatchResp> kickOutMatch(@Body RequestBody body);

    @GET(Api.DATA_URL + "game/gamePric")
    Observable<MatchPriceResp> getCreateMatchPrice();

    @POST(Api.DATA_URL + "game/CreateGame")
    Observable<CreateMatchResp> createMatch(@Body RequestBody body);

    @GET(Api.DATA_URL + "game/GetGameInfo")
    Observable<ResultMatchResp> getMatchDataById(@Query("gameid") long gameId);

    /**
     * Unlike the other calls, this one uses Api.PAY_URL_2 and sends the account as a query
     * parameter on a POST with no body.
     */
    @POST(Api.PAY_URL_2 + "game/updatePersonInfo")
    Observable<ClearUserMatchInfoResp> clearMatchInfo(@Query("account") String account);

    @POST(Api.DATA_URL + "game/GetCreateInfo_1")
    Observable<ResultMatchResp> updateMatch(@Body RequestBody body);

    /**
     * The match id travels as the gameid query parameter, not in a request body.
     */
    @POST(Api.DATA_URL + "game/delGame")
    Observable<DelMatchResp> delMatch(@Query("gameid") long matchId);

    @POST(Api.DATA_URL + "game/start")
    Observable<ResultMatchResp> delNullTeam(@Body RequestBody body);

    @POST(Api.DATA_URL + "game/addNumOrForm")
    Observable<CreateTeamResp> createTeam(@Body RequestBody body);

    @GET(Api.DATA_URL + "game/GetLink")
    Observable<GetMatchLinkResp> getMatchInviteLink(@Query("gameid") long matchId);

    @POST(Api.DATA_URL + "game/gamePersonAddByLink")
    Observable<ResultMatchResp> joinMatchByLink(@Body RequestBody body);

    @POST(Api.DATA_URL + "game/gamePersonAdd_1")
    Observable<ResultMatchResp> joinMatchByMatchId(@Body RequestBody body);

}
