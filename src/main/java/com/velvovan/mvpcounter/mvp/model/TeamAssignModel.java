package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.mvp.contract.TeamAssignContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class TeamAssignModel extends BaseModel implements TeamAssignContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TeamAssignModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Gets the selected team and marks all its players as selected.
     *
     * @param match the match
     * @return the selected team, or a new empty team if none is selected
     */
    @Override
    public TeamBean getSelectTeam(MatchBean match) {
        List<TeamBean> teamList = match.getTeamList();
        for (int i = 0; i < teamList.size(); ++i) {
            TeamBean teamBean = teamList.get(i);
            // Only the first team flagged as selected is returned, and later flagged teams are
            // ignored. Its 0-based list position is stored through setTempNumber, so the third
            // team gets 2.
            if (teamBean.isSelect()) {
                teamBean.setTempNumber(i);
                setPlayerSelect(teamBean, true);
                return teamBean;
            }
        }
        // When no team is selected, this fresh TeamBean is not added to the match's team list.
        return new TeamBean();
    }


    /**
     * Sets the select state of every player of the team.
     *
     * @param selectTeamBean the select team bean
     * @param isSelect       the is select
     */
    @Override
    public void setPlayerSelect(TeamBean selectTeamBean, boolean isSelect) {
        List<PlayerBean> playerList = selectTeamBean.getPlayerList();
        for (PlayerBean player : playerList) {
            player.setSelect(isSelect);
        }
    }


    /**
     * Gets all player.
     *
     * @param match the match
     * @return the all player
     */
    @Override
    public List<PlayerBean> getAllPlayer(MatchBean match) {
        // Waiting players are reset to team index -1, and players in teams get their 0-based team
        // position below. These are the same objects the match holds, so the changes are visible
        // through the match.
        for (PlayerBean playerBean : match.getWaitPlayerList()) {
            playerBean.setTeamIndex(-1);
        }
        // A new list holds the same PlayerBean objects, with waiting players first. For example, 2
        // waiting players and teams of 3 and 2 valid players give 7 entries.
        List<PlayerBean> allPlayers = new ArrayList<>(match.getWaitPlayerList());
        List<TeamBean> teamList = match.getTeamList();
        for (int i = 0; i < teamList.size(); ++i) {
            TeamBean t = teamList.get(i);
            List<PlayerBean> playerList = t.getPlayerList();
            for (PlayerBean player : playerList) {
                // Null entries and players without an account are left out and keep whatever team
                // index they already had.
                if (player != null && player.getAccount() != null) {
                    player.setTeamIndex(i);
                    allPlayers.add(player);
                }
            }
        }

        return allPlayers;
    }


    /**
     * Req update match observable.
     *
     * @param bean the bean
     * @return the observable
     */
    @Override
    public Observable<ResultMatchResp> reqUpdateMatch(MatchBean bean) {
        // This separate Gson writes only @Expose fields of the match. The injected mGson would
        // serialize every field.
        Gson entityGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String localJson = entityGson.toJson(bean);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), localJson);

        return mRepositoryManager.obtainRetrofitService(DataApiService.class).updateMatch(requestBody);
    }


    /**
     * Req join match observable. 加入无队比赛的等待队列
     *
     * @param matchId the match id
     * @param me      the me
     * @return the observable
     */
    @Override
    public Observable<ResultMatchResp> reqJoinMatchWaitTeam(long matchId, PlayerBean me) {
        String account = me.getAccount(), imgurl = me.getHeadUrl(), nickname = me.getNickname();
        String[] keys = {"gameid", "account", "imgurl", "nickname"};
        // Values must stay in the same order as keys. The match id is sent as its decimal string.
        String[] values = {String.valueOf(matchId), account, imgurl, nickname};

        String json = KbStrUtil.getJson( keys, values);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).joinMatchByMatchId(requestBody);
    }
}
