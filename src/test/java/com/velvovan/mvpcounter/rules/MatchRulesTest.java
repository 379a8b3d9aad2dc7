/*
 * Checks the match rules in MatchUtils, MatchAnalysisHandler and AnalysisMatchHandle against small
 * in-memory matches. They cover who counts as a player, when a fresh copy calls for a refresh, and
 * the names given to seats and teams. They also cover how per-team scores become round rows whose
 * edits add up to team totals.
 */
package com.velvovan.mvpcounter.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.velvovan.mvpcounter.app.utils.MatchUtils;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ScoreBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;
import com.velvovan.mvpcounter.mvp.ui.helper.MatchAnalysisHandler;
import com.velvovan.mvpcounter.mvp.ui.helper.matchscore.AnalysisMatchHandle;
import com.velvovan.mvpcounter.test.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The match rules the screens rest on: who plays, when to refresh, seat and team names, score rows and totals. */
public class MatchRulesTest extends AppTest {

    /** A player as the server sends it. */
    private static PlayerBean player(long id, String account) {
        // Gson fills only the id, as a server reply would. A null account gives a null nickname;
        // otherwise the nickname is the account in upper case.
        PlayerBean player = new Gson().fromJson("{\"id\":" + id + "}", PlayerBean.class);
        player.setAccount(account);
        player.setNickname(account == null ? null : account.toUpperCase());
        return player;
    }

    private static TeamBean team(long id, PlayerBean... players) {
        TeamBean team = new TeamBean();
        team.setId(id);
        for (PlayerBean player : players) {
            team.getPlayerList().add(player);
        }
        return team;
    }

    /**
     * Match 9 has waiting player w, team 10 seating a and b, and team 11 empty.
     */
    private static MatchBean match(int pattern) {
        MatchBean match = new MatchBean();
        match.setId(9);
        match.setPattern(pattern);
        match.getWaitPlayerList().add(player(1, "w"));
        match.getTeamList().add(team(10, player(2, "a"), player(3, "b")));
        match.getTeamList().add(team(11));
        return match;
    }

    @Test
    public void playersRefreshAndTeamsFollowTheMatch() {
        MatchBean match = match(MatchBean.MODE_TEAM);
        // With the accountless player in team 11 the match holds four players in all, and
        // getAllPlayer is expected to return three of them.
        match.getTeamList().get(1).getPlayerList().add(player(0, null));
        assertEquals(3, MatchUtils.getAllPlayer(match).size());
        assertTrue(MatchUtils.isContainSelf(match, "b"));
        assertFalse(MatchUtils.isContainSelf(match, "c"));

        MatchBean same = match(MatchBean.MODE_TEAM);
        same.getTeamList().get(1).getPlayerList().add(player(0, null));
        assertFalse(MatchUtils.isNeedRefreshMatch(match, same));
        // The same account b with a new id 4 is enough to call for a refresh.
        same.getTeamList().get(0).getPlayerList().set(1, player(4, "b"));
        assertTrue(MatchUtils.isNeedRefreshMatch(match, same));

        // Inserting a team takes the list from two teams to three.
        MatchUtils.insertTeamToMatch(match);
        assertEquals(3, match.getTeamList().size());
        match.getTeamList().get(0).setSelect(true);
        MatchUtils.clearMatchTempData(match);
        assertFalse(match.getTeamList().get(0).isSelect());
    }

    @Test
    public void seatsShowTheirPlayerAndTeamsTheirNames() {
        // In single mode the seat holding a and b is named A, and the empty seat gets the
        // placeholder name with number 1. In team mode the nicknames are joined with 、, and
        // MODE_NOT yields no entries.
        List<TeamBean> single = MatchAnalysisHandler.analysisMatch(match(MatchBean.MODE_SINGLE));
        assertEquals("A", single.get(0).getTempName());
        assertEquals("暂无人选", single.get(1).getTempName());
        assertEquals(1, single.get(1).getTempNumber());

        List<TeamBean> teams = MatchAnalysisHandler.analysisMatch(match(MatchBean.MODE_TEAM));
        assertEquals("A、B", teams.get(0).getTempName());
        assertEquals(0, MatchAnalysisHandler.analysisMatch(match(MatchBean.MODE_NOT)).size());
    }

    @Test
    public void scoresBecomeRowsOnlyTheLastEditableAndTotalsAddThemUp() {
        // Signed in as b, so the first seat, which holds b, carries the (我) mark.
        signIn("b", "B");
        MatchBean match = match(MatchBean.MODE_SINGLE);
        match.getTeamList().get(0).getAllScore().add(new ScoreBean(3));
        match.getTeamList().get(0).getAllScore().add(new ScoreBean(4.5));
        match.getTeamList().get(1).getAllScore().add(new ScoreBean(-1));
        List<List<ScoreBean>> rows = new ArrayList<>();
        List<ScoreBean> totals = new ArrayList<>();
        new AnalysisMatchHandle(match, rows, totals).clearList().parsingMatch().setLastScoreListEdit();

        // Rows are rounds with one cell per team. Team 0's two scores make two rows, and team 1's
        // single score still leaves it a cell in the second row.
        assertEquals(2, rows.size());
        assertEquals(2, rows.get(0).size());
        assertEquals(2, rows.get(1).size());
        assertFalse(rows.get(0).get(0).isEdit());
        assertTrue(rows.get(1).get(0).isEdit());
        assertEquals("1号(我)", match.getTeamList().get(0).getTempName());
        assertEquals("2号", match.getTeamList().get(1).getTempName());

        // Setting the last row's first cell to 10 gives team 0 a total of 3 + 10 = 13, while team
        // 1 stays at -1.
        rows.get(1).get(0).setScore(10);
        AnalysisMatchHandle.confirmParticipantScore(match.getTeamList(), rows);
        assertEquals(13, match.getTeamList().get(0).getTotalScore(), 0);
        assertEquals(-1, match.getTeamList().get(1).getTotalScore(), 0);

        // a later team with more rounds keeps its own scores
        match.getTeamList().get(1).getAllScore().add(new ScoreBean(5));
        // Team 0 is cut back to its first score, 3, and team 1 now holds -1 and 5. The rows follow
        // the longer team, and the totals come to 3 and -1 + 5 = 4.
        match.getTeamList().get(0).getAllScore().remove(1);
        new AnalysisMatchHandle(match, rows, totals).clearList().parsingMatch();
        AnalysisMatchHandle.confirmParticipantScore(match.getTeamList(), rows);
        assertEquals(3, match.getTeamList().get(0).getTotalScore(), 0);
        assertEquals(4, match.getTeamList().get(1).getTotalScore(), 0);
    }
}
