/*
 * Plays one match from creation to start with two accounts sharing one test server, switching
 * between them with signIn while both sides' activities stay alive. The host's steps build the
 * match on the server, and the invite link carries it to the guest's join screen. The host then
 * seats both players and starts the match, and the guest's waiting room is brought back to pick up
 * the start. server.match(1) is read as the first match this test creates.
 */
package com.velvovan.mvpcounter.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.CrateMatchActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.InviteMatchActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.JoinMatchActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.MatchCalculateScoreActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.ReceiveAndSeeMatchScoreActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.WaitMatchActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.player.PlayerAssignActivity;
import com.velvovan.mvpcounter.mvp.ui.adapter.player.PlayerAssignAdapter;
import com.velvovan.mvpcounter.test.AppTest;

import org.junit.Test;

/**
 * Two users on one server: a host creates a match and invites, a guest joins by the link and
 * waits, the host seats both and starts, and the guest's waiting room follows the start.
 */
public class MatchFlowTest extends AppTest {

    @Test
    public void hostCreatesAndInvitesGuestJoinsHostSeatsAndStarts() {
        grantStorage();
        MainActivity main = openMain("host", "Host");
        // Item 1 of the home grid is the type whose name the server then stores, as checked below.
        clickItem(main.findViewById(R.id.rv_match), 1);
        CrateMatchActivity crate = next(CrateMatchActivity.class);
        // The test waits for the name button to become disabled before reading server.match(1).
        waitFor(() -> !crate.findViewById(R.id.tv_match_name_btn).isEnabled());
        assertEquals("足球", server.match(1).get("matchName").getAsString());

        // Switching to single-person mode gives the match two seats on the server.
        touchDown(crate.findViewById(R.id.sb_single_person_mode));
        waitFor(() -> server.match(1).getAsJsonArray("teamList").size() == 2);
        RecyclerView heads = crate.findViewById(R.id.rv_participants);
        // The last participant head opens the invite screen.
        clickItem(heads, heads.getAdapter().getItemCount() - 1);
        InviteMatchActivity invite = next(InviteMatchActivity.class);
        String link = text(invite, R.id.tv_match_like);
        assertTrue(link, link.startsWith("http://site.matchserver.example/join/"));

        // From here the guest acts, on the same server under another account.
        signIn("guest", "Guest");
        ARouterHelper.toActivity("/ui/activity/match/JoinMatchActivity");
        JoinMatchActivity join = next(JoinMatchActivity.class);
        ((EditText) join.findViewById(R.id.et_match_url)).setText(link);
        // Joining by the copied link opens the waiting room in single-player mode, which then
        // shows its not-yet-assigned text.
        click(join, R.id.tv_join_match_btn);
        WaitMatchActivity wait = next(WaitMatchActivity.class);
        assertEquals(string(R.string.single_player_mode), text(wait, R.id.tv_match_mode));
        waitFor(() -> "您尚未被分配".equals(text(wait, R.id.tv_match_mode_4)));

        signIn("host", "Host");
        // The host's screen is covered, then idled for 10000 ms, before its participant heads are
        // expected to count three, guest included.
        coverForAMoment(crate);
        idleFor(10000);
        waitFor(() -> heads.getAdapter().getItemCount() == 3);
        // Seat 0 goes to the guest and seat 1 to the host. The seat helper checks each placement
        // on the server.
        seat(crate, 0, "guest");
        seat(crate, 1, "host");

        // Confirming opens the scoring screen and sets the match status on the server to 1.
        click(crate, R.id.tv_confirm_btn);
        next(MatchCalculateScoreActivity.class);
        assertEquals(1, server.match(1).get("status").getAsInt());

        // the guest's own device: its waiting room polls on
        signIn("guest", "Guest");
        // The guest's waiting room is brought to the front and idled so its poll sees the started
        // match. It then finishes and hands over to the watching screen.
        bringToFront(wait);
        idleFor(10000);
        waitFor(wait::isFinishing);
        next(ReceiveAndSeeMatchScoreActivity.class);
    }

    /** The host taps seat `seat` and seats the waiting player with that account. */
    private void seat(CrateMatchActivity crate, int seat, String account) {
        // Tapping the seat opens the assign screen, whose list holds the waiting players.
        clickItem(crate.findViewById(R.id.rv_player), seat);
        PlayerAssignActivity assign = next(PlayerAssignActivity.class);
        RecyclerView waiting = assign.findViewById(R.id.rv_player);
        // position stays -1 if no waiting row holds the account. If several rows do, the last one
        // wins.
        int position = -1;
        for (int i = 0; i < waiting.getAdapter().getItemCount(); i++) {
            if (account.equals(((PlayerAssignAdapter) waiting.getAdapter()).getItem(i).getAccount())) {
                position = i;
            }
        }
        // Ticks that row's select button, confirms, and waits for the assign screen to finish.
        clickChild(waiting, position, R.id.ib_select_btn);
        click(assign, R.id.tv_confirm_btn);
        waitFor(assign::isFinishing);
        // The assign screen's result is handed back to the creating screen before the server is
        // checked.
        returnResult(assign, crate);
        // The seat number doubles as the index into teamList. The first person of that team must
        // carry the account.
        JsonObject team = server.match(1).getAsJsonArray("teamList").get(seat).getAsJsonObject();
        assertNotNull(team);
        assertEquals(account, team.getAsJsonArray("persons").get(0).getAsJsonObject().get("account").getAsString());
    }
}
