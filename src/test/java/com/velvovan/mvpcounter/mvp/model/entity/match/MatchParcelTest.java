package com.velvovan.mvpcounter.mvp.model.entity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A match travels between the screens in intents, so it has to come back whole from a Parcel. */
// A plain Application, so the app's start-up (ARouter, the database) leaves nothing behind for
// the tests that start the app after this one.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MatchParcelTest {

    @Test
    public void aMatchWithTeamsPlayersAndScoresSurvivesAParcel() {
        MatchBean match = new MatchBean();
        match.setId(42);
        match.setMatchName("足球");
        match.setCreatorAccount("host");
        match.setSingleMode(false);
        match.setStatus(MatchBean.STATUS_ONGOING);
        PlayerBean waiting = new PlayerBean();
        waiting.setAccount("guest");
        waiting.setTeamIndex(-1);
        match.getWaitPlayerList().add(waiting);
        TeamBean sent = new TeamBean();
        sent.setId(7);
        sent.setSelect(true);
        sent.setTempName("temp");
        sent.getAllScore().add(new ScoreBean(3.5));
        sent.getAllScore().add(new ScoreBean(1.5));
        sent.setTotalScore(5.0);
        PlayerBean player = new PlayerBean();
        player.setAccount("a");
        sent.getPlayerList().add(player);
        match.getTeamList().add(sent);

        Parcel parcel = Parcel.obtain();
        match.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MatchBean back = MatchBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(42, back.getId());
        assertEquals("足球", back.getMatchName());
        assertEquals(MatchBean.MODE_TEAM, back.getPattern());
        assertEquals(MatchBean.STATUS_ONGOING, back.getStatus());
        assertEquals("guest", back.getWaitPlayerList().get(0).getAccount());
        TeamBean team = back.getTeamList().get(0);
        assertEquals(7, team.getId());
        assertEquals(5.0, team.getTotalScore(), 0);
        assertEquals(1.5, team.getAllScore().get(1).getScore(), 0);
        assertEquals("a", team.getPlayerList().get(0).getAccount());
        assertTrue(team.isSelect());
        // tempName and isSelf are local only and not parcelled
        assertNull(team.getTempName());
    }
}
