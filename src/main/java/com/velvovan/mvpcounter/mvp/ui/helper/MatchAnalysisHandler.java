/*
 * Prepares a match's teams for display by writing a label and a position index into each TeamBean.
 * In team matches the label joins every assigned player's nickname with a separator; in
 * single-player matches it is the team's first player. Teams without an assigned player get a
 * placeholder text. The returned list is new but holds the same TeamBean objects, so the labels
 * are also visible through the match itself.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import com.velvovan.mvpcounter.app.utils.MatchUtils;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisHandler {
    private static final String SEPARATOR = "、";

    public static List<TeamBean> analysisMatch(MatchBean matchBean) {
        int pattern = matchBean.getPattern();
        // pattern 2 = team match, 1 = single-player match
        if (pattern == MatchBean.MODE_TEAM) {
            return analysisTeamMatch(matchBean.getTeamList());
        } else if (pattern == MatchBean.MODE_SINGLE) {
            return analysisSingleMatch(matchBean.getTeamList());
        }
        // Any other pattern yields an empty list and leaves the teams untouched.
        return new ArrayList<>();
    }

    private static List<TeamBean> analysisTeamMatch(List<TeamBean> teamList) {
        StringBuilder sb = new StringBuilder();
        List<TeamBean> temp = new ArrayList<>();
        for (int i = 0; i < teamList.size(); i++) {
            // One builder is reused for all teams, so it is cleared first; without this, each
            // label would also contain the names of every earlier team.
            clearStrBuilder(sb);
            TeamBean teamBean = teamList.get(i);
            List<PlayerBean> tList = teamBean.getPlayerList();
            getAllPlayerNames(tList, sb);
            delLastSeparator(sb);
            teamBean.setTempNumber(i);
            teamBean.setTempName(sb.toString());
            temp.add(teamBean);
        }
        return temp;
    }

    private static void clearStrBuilder(StringBuilder sb) {
        if (sb.length() > 0) {
            sb.delete(0, sb.length());
        }
    }

    /**
     * A player counts as assigned only when it is non-null and has a non-null account. If none are
     * assigned, which includes an empty list, the placeholder is appended instead, so the label is
     * never empty.
     */
    private static void getAllPlayerNames(List<PlayerBean> tList, StringBuilder sb) {
        int cnt = 0;
        for (PlayerBean tBean : tList) {
            if (tBean != null && tBean.getAccount() != null) {
                sb.append(tBean.getNickname()).append(SEPARATOR);
            } else {
                cnt++;
            }
        }
        if (cnt == tList.size()) sb.append("暂无人选");
    }

    /**
     * Removes only a trailing separator: for players A and B the builder holds A、B、 and becomes
     * A、B, while a placeholder label has no separator and is left as is.
     */
    private static void delLastSeparator(StringBuilder sb) {
        int index = sb.lastIndexOf(SEPARATOR);
        if (index == sb.length() - 1) {
            sb.deleteCharAt(index);
        }
    }

    private static List<TeamBean> analysisSingleMatch(List<TeamBean> teamList) {
        List<TeamBean> temp = new ArrayList<>();
        for (int i = 0; i < teamList.size(); i++) {
            TeamBean tBean = teamList.get(i);
            PlayerBean pBean = MatchUtils.getFirstPlayer(tBean);
            tBean.setTempName(getPlayerName(pBean));
            tBean.setTempNumber(i);
            temp.add(tBean);
        }
        return temp;
    }

    private static String getPlayerName(PlayerBean playerBean) {
        if (playerBean != null && playerBean.getAccount() != null) {
            return playerBean.getNickname();
        }
        return "暂无人选";
    }
}
