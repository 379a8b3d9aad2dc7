/*
 * Static helpers that read and change a MatchBean's waiting players and teams: collecting and
 * searching players, renumbering teams and clearing their temporary data, appending empty teams
 * and placeholder players, and comparing two snapshots of a match to decide whether it needs a
 * refresh. They keep no state; each call works directly on the beans passed in, so changes are
 * seen by every holder of that match.
 */
package com.velvovan.mvpcounter.app.utils;

import com.velvovan.cytero_utils_library.KbListUtils;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class MatchUtils {

    private static final String SEPARATOR = "、";

    /**
     * 获取全部PlayerBean，包括等待方列表和参赛方列表上的PlayerBean
     **/
    public static List<PlayerBean> getAllPlayer(MatchBean match) {
        // Waiting players are copied as they are, while team players are added only when non-null
        // with a non-null account; waiting players come first, then each team's players in team
        // order, in a new list the caller can change without touching the match's lists.
        List<PlayerBean> allPlayerList = new ArrayList<>(match.getWaitPlayerList());
        List<TeamBean> teamList = match.getTeamList();
        for (TeamBean teamBean : teamList) {
            List<PlayerBean> playerBeans = teamBean.getPlayerList();
            for (PlayerBean playerBean : playerBeans) {
                if (playerBean == null || playerBean.getAccount() == null) {
                    continue;
                }
                allPlayerList.add(playerBean);
            }
        }
        return allPlayerList;
    }

    /**
     * 获取PlayerBean列表中第一位
     **/
    public static PlayerBean getFirstPlayer(TeamBean teamBean) {
        return getFirstPlayer(teamBean, false);
    }

    /**
     * Returns the first slot's player when it exists and is non-null; otherwise null if
     * isNullablePlayer is set, else a fresh PlayerBean, so the one-argument form never returns
     * null.
     */
    public static PlayerBean getFirstPlayer(TeamBean teamBean, boolean isNullablePlayer) {
        if (teamBean != null && teamBean.getPlayerList().size() > 0) {
            PlayerBean playerBean = teamBean.getPlayerList().get(0);
            if (playerBean != null) {
                return playerBean;
            }
        }
        return isNullablePlayer ? null : new PlayerBean();
    }

    //清理比赛中的临时数据
    public static void clearMatchTempData(MatchBean match) {
        List<TeamBean> teamList = match.getTeamList();
        for (int i = 0; i < teamList.size(); i++) {
            TeamBean teamBean = teamList.get(i);
            teamBean.clearTempData();
            // Renumbers each team to its list index, the same numbering insertTeamToMatch gives a
            // new team, so numbers run 0 to n-1 again after teams are removed or reordered.
            teamBean.setNumOrForm(i);
            clearPlayerTempData(teamBean.getPlayerList());
        }
        clearPlayerTempData(match.getWaitPlayerList());
    }

    private static void clearPlayerTempData(List<PlayerBean> playerList) {
        if (KbListUtils.isNotNull(playerList)) {
            for (PlayerBean playerBean : playerList) {
                playerBean.clearTempData();
            }
        }
    }

    //加入空队伍到比赛中
    public static void insertTeamToMatch(MatchBean match) {
        List<TeamBean> teamList = match.getTeamList();
        TeamBean teamBean = new TeamBean();
        // Empty score and player lists rather than null, so callers that read getAllScore().size()
        // or getPlayerList().size() work on the new team.
        teamBean.setTotalScore(0);
        teamBean.setAllScore(new ArrayList<>());
        teamBean.setPlayerList(new ArrayList<>());
        // Set before the add, so the number equals the new team's index in the list.
        teamBean.setNumOrForm(teamList.size());
        teamList.add(teamBean);
    }

    //加入占位的空选手至队伍中
    public static void insertNullPlayerToTeam(TeamBean teamBean, int index) {
        PlayerBean playerBean = new PlayerBean();
        // The placeholder goes at the end of the team's list and records index as its team; index
        // is not checked against the match's teams.
        playerBean.setTeamIndex(index);
        playerBean.setPlaceholder(true);
        teamBean.getPlayerList().add(playerBean);
    }

    public static boolean isContainSelf(MatchBean match, String account) {
        // Unlike getAllPlayer, no players are filtered, so a null entry in any list fails at
        // getAccount; calling equals on account makes a null account argument throw
        // NullPointerException, while players with null accounts just don't match.
        List<PlayerBean> allPlayer = new ArrayList<>(match.getWaitPlayerList());
        List<TeamBean> teamList = match.getTeamList();
        for (TeamBean teamBean : teamList) {
            allPlayer.addAll(teamBean.getPlayerList());
        }
        for (PlayerBean playerBean : allPlayer) {
            if (account.equals(playerBean.getAccount())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 同一比赛下，等待方、队伍或选手的数量与顺序有变化时返回true
     **/
    public static boolean isNeedRefreshMatch(MatchBean lastMatchBean, MatchBean targetMatchBean) {
        // Different match ids return false, as does any pair that passes every check. Only the
        // wait list's size is compared, while teams are compared by id at each position and then
        // by player ids at each position; e.g. teams [A, B] against [B, A] return true at index 0,
        // but a reordered wait list of the same size returns false.
        if (lastMatchBean.getId() == targetMatchBean.getId()) {
            //对局没变，开始检测
            List<PlayerBean> waitPlayerList = lastMatchBean.getWaitPlayerList();
            List<PlayerBean> newWaitPlayerList = targetMatchBean.getWaitPlayerList();
            if (waitPlayerList.size() != newWaitPlayerList.size()) {
                return true;
            }

            List<TeamBean> teamList = lastMatchBean.getTeamList();
            List<TeamBean> targetTeamList = targetMatchBean.getTeamList();
            if (teamList.size() != targetTeamList.size()) {
                return true;
            }

            for (int teamIndex = 0; teamIndex < teamList.size(); teamIndex++) {
                TeamBean teamBean = teamList.get(teamIndex);
                TeamBean targetTeamBean = targetTeamList.get(teamIndex);
                if (teamBean.getId() != targetTeamBean.getId()) {
                    return true;
                }

                List<PlayerBean> playerList = teamBean.getPlayerList();
                List<PlayerBean> nextPlayerList = targetTeamBean.getPlayerList();
                if (playerList.size() != nextPlayerList.size()) {
                    return true;
                }

                for (int playerIndex = 0; playerIndex < playerList.size(); playerIndex++) {
                    PlayerBean player = playerList.get(playerIndex);
                    PlayerBean targetPlayer = nextPlayerList.get(playerIndex);
                    if (player.getId() != targetPlayer.getId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
