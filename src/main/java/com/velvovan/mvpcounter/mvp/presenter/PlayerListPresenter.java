/*
 * Shows every player of a match in one list and opens a player's detail screen on tap. init stores
 * the match and builds the list: waiting players first, then each team's players in team order,
 * with each team player labelled from its team's index and the match pattern. The adapter receives
 * this combined list together with a click listener that passes the tapped player and the match to
 * ARouterHelper.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.mvp.contract.PlayerListContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;
import com.velvovan.mvpcounter.mvp.ui.adapter.player.PlayersAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PlayerListPresenter extends BasePresenter<PlayerListContract.Model, PlayerListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Set by init and read by the click listener, so init must run before any row can be tapped.
     */
    private MatchBean mMatchBean;
    private PlayersAdapter mAdapter;

    @Inject
    public PlayerListPresenter(PlayerListContract.Model model, PlayerListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mMatchBean = null;
        this.mAdapter = null;
        this.mItemClickListener = null;
    }

    public void init(MatchBean matchBean) {
        this.mMatchBean = matchBean;
        loadPlayers(getPlayers());
    }

    private void loadPlayers(List<PlayerBean> list) {
        this.mAdapter = new PlayersAdapter(list);
        this.mAdapter.setOnItemClickListener(this.mItemClickListener);
        mRootView.setRvPlayer(this.mAdapter);
    }

    private List<PlayerBean> getPlayers() {
        List<PlayerBean> waitTeamPlayer = this.mMatchBean.getWaitPlayerList();
        // Copying keeps the team players added below out of the match's own waiting list.
        List<PlayerBean> players = new ArrayList<>(waitTeamPlayer);
        int pattern = this.mMatchBean.getPattern();
        List<TeamBean> teamList = this.mMatchBean.getTeamList();
        for (int i = 0; i < teamList.size(); i++) {
            TeamBean team = teamList.get(i);
            // The label is written onto the player objects themselves, so it also shows up in the
            // match passed on tap; waiting players get no label here.
            setPlayerTeamName(team, i, pattern);
            List<PlayerBean> teamPlayers = team.getPlayerList();
            players.addAll(teamPlayers);
        }
        return players;
    }

    private void setPlayerTeamName(TeamBean team, int index, int pattern) {
        List<PlayerBean> players = team.getPlayerList();
        for (PlayerBean player : players) {
            player.setTempNumberName(getOtherInfo(index, pattern));
        }
    }

    /**
     * Index 0 gives "1号" in single mode and "1队" in team mode; any other pattern returns null, so
     * the label is set to null.
     */
    private String getOtherInfo(int index, int pattern) {
        if (pattern == MatchBean.MODE_SINGLE) {
            return (index + 1) + "号";
        } else if (pattern == MatchBean.MODE_TEAM) {
            return (index + 1) + "队";
        }
        return null;
    }

    /**
     * position indexes the combined list, so a tap on a team player opens that player and the
     * match it came from.
     */
    private OnItemClickListener mItemClickListener = (adapter, view, position) -> {
        PlayerBean player = this.mAdapter.getItem(position);
        ARouterHelper.toPlayerDetailedInfo(player, this.mMatchBean);
    };
}
