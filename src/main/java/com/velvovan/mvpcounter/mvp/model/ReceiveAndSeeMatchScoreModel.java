/*
 * Backs the match score screen: it sends the delete request for a match and checks whether a match
 * differs from an older copy. The check runs inside an Observable, so the caller picks the thread
 * and receives a single true or false value. Gson and Application are set after construction, are
 * not read by these methods, and are cleared in onDestroy.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.ReceiveAndSeeMatchScoreContract;
import com.velvovan.mvpcounter.mvp.model.api.service.DataApiService;
import com.velvovan.mvpcounter.mvp.model.entity.match.DelMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ScoreBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ReceiveAndSeeMatchScoreModel extends BaseModel implements ReceiveAndSeeMatchScoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReceiveAndSeeMatchScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DelMatchResp> reqDelMatch(long id) {
        // The id is passed to delMatch as is, and DataApiService decides how it appears in the
        // request.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).delMatch(id);
    }

    @Override
    public Observable<Boolean> checkMatch(MatchBean match, MatchBean oldMatch) {
        // Emits one Boolean and then stops without calling onComplete. An exception thrown here,
        // such as from a null team or score list, is delivered to the subscriber as an error.
        return Observable.create(emitter -> {
            List<TeamBean> teamList = match.getTeamList();
            List<TeamBean> oldTeamList = oldMatch.getTeamList();

            // A different number of teams counts as a change. This check comes first so the index
            // loop below never reads past the end of the shorter list.
            if(teamList.size()!=oldTeamList.size()){
                emitter.onNext(true);
                return;
            }

            for (int i = 0; i < teamList.size(); i++) {
                TeamBean team = teamList.get(i);
                TeamBean oldTeam = oldTeamList.get(i);
                // Teams are matched by position, so the same teams in a different order are
                // reported as a change.
                if(team.getId()!=oldTeam.getId()){
                    emitter.onNext(true);
                    return;
                }
                // A different total score means a change, even when every individual score below
                // would match.
                if(team.getTotalScore()!=oldTeam.getTotalScore()){
                    emitter.onNext(true);
                    return;
                }

                List<ScoreBean> allScore = team.getAllScore();
                List<ScoreBean> oldAllScore = oldTeam.getAllScore();
                // Score lists are compared by length first and then entry by entry on the score
                // value alone. For example, old [3, 5] against new [3, 6] differs at j = 1, so
                // true is emitted.
                if(allScore.size()!=oldAllScore.size()){
                    emitter.onNext(true);
                    return;
                }

                for (int j = 0; j < allScore.size(); j++) {
                    ScoreBean score = allScore.get(j);
                    ScoreBean oldScore = oldAllScore.get(j);
                    if(score.getScore()!=oldScore.getScore()){
                        emitter.onNext(true);
                        return;
                    }
                }
            }
            // Reached only when team counts, team ids, totals, score counts and every score all
            // match.
            emitter.onNext(false);
        });
    }
}
