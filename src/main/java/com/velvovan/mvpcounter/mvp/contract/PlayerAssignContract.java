/*
 * Contract for assigning players to a team. The model picks the selected team out of a MatchBean.
 * It can then send the whole updated match, or add one PlayerBean to a match's waiting team by id,
 * with both returned as Observables. The view shows a player adapter and the team title, can be
 * told to clearEt, and takes back the changed match.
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

public interface PlayerAssignContract {
    interface View extends IView {
        Activity getActivity();

        void setRvPlayer(RecyclerView.Adapter adapter);

        void setTitle(String teamName);

        void clearEt();

        void setResult(MatchBean match);
    }

    interface Model extends IModel {
        TeamBean getSelectTeam(MatchBean match);

        Observable<ResultMatchResp> reqUpdateMatch(MatchBean match);

        Observable<ResultMatchResp> reqJoinMatchWaitTeam(long matchId, PlayerBean playerBean);
    }
}
