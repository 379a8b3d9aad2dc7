/*
 * Contract for creating and managing a match. The model first builds a MatchBean locally from a
 * name, then sends it in requests that create the match, add an empty team, update the match and
 * fetch an invite link by match id, and it also supplies the creator as a PlayerBean. The view
 * shows the match, takes team and player-head adapters, is told whether creation happened, sends
 * commands keyed by match id and can stop the match-data service.
 */
package com.velvovan.mvpcounter.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.CreateMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.CreateTeamResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.GetMatchLinkResp;

import io.reactivex.Observable;

public interface CrateMatchContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showMatchInfoView(MatchBean match);
        void setTeamAdapter(RecyclerView.Adapter adapter);
        void isCreateMatch(boolean isCreate);
        AppCompatActivity getActivity();

        void sendCommand(String command, long matchId);

        void setPlayerHead(RecyclerView.Adapter adapter);

        void stopGetMatchDataService();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即使是该方法是耗时操作,也可以使用同步的方式返回数据
    interface Model extends IModel {
        /**
         * Synchronous, unlike the requests below, and its MatchBean result is the type
         * reqCreateMatch takes.
         */
        MatchBean firstCreateMatch(String matchName);
        Observable<CreateMatchResp> reqCreateMatch(MatchBean match);
        Observable<CreateTeamResp> reqCreateNullTeam(MatchBean curMatchBean);
        Observable<ResultMatchResp> updateMatch(MatchBean matchBean);

        PlayerBean getCreatorPlayer();

        Observable<GetMatchLinkResp> getMatchInviteLink(long matchId);
    }
}
