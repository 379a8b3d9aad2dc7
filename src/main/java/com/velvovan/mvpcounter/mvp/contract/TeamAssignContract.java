/*
 * Extends the team-assignment flow with local model steps that run synchronously: collecting
 * PlayerBean entries from a MatchBean, finding the selected team and setting a team's selection
 * state. These come before the match update or the waiting-team join is sent as an Observable. The
 * view shows players and the team title and takes back the changed match.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import io.reactivex.Observable;

import java.util.List;

public interface TeamAssignContract {
    interface View extends IView {
        Activity getActivity();

        void setRvPlayer(RecyclerView.Adapter adapter);

        void setTeamTitle(String teamName);

        void clearEt();

        void setResult(MatchBean match);
    }

    interface Model extends IModel {
        List<PlayerBean> getAllPlayer(MatchBean match);

        TeamBean getSelectTeam(MatchBean match);

        /**
         * Returns nothing, so the effect is visible only through the given TeamBean and what it
         * holds.
         */
        void setPlayerSelect(TeamBean currentTeam, boolean selected);

        Observable<ResultMatchResp> reqUpdateMatch(MatchBean match);

        Observable<ResultMatchResp> reqJoinMatchWaitTeam(long matchId, PlayerBean playerBean);

    }
}
