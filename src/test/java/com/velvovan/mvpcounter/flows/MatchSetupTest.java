/*
 * Covers match setup one flow per test: the creation quota and buy dialog, type tabs and custom
 * names, mode and team changes, invites and joining, the waiting room, seat and team assignment,
 * player details and lists, the my-matches lists, the polling service and creating while offline.
 * Most tests seed a match on the shared test server, sign in the right account and open the screen
 * through the router. They then check both the views and the server's JSON. Calls to post go
 * straight to the server, so a test can change the match under an open screen to provoke refreshes
 * and failures.
 */
package com.velvovan.mvpcounter.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.broadcast.GetMatchDataBroadcastReceiver;
import com.velvovan.mvpcounter.app.service.GetMatchDataService;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchConsole;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.AllMatchTypeActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.CrateMatchActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.InviteMatchActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.JoinMatchActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.MatchListActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.ReceiveAndSeeMatchScoreActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.WaitMatchActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.player.PlayerAssignActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.player.PlayerDetailedInfoActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.player.PlayerListActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.player.TeamAssignActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LoginActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.user.VipCenterActivity;
import com.velvovan.mvpcounter.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Match types and the quota, setting a match up, joining, players, my matches, polling. */
public class MatchSetupTest extends AppTest {

    /**
     * Asks the server for a match's invite link and returns its data field.
     */
    private static String link(MatchBean match) {
        return post("game/GetLink?gameid=" + match.getId(), "{}").get("data").getAsString();
    }

    /**
     * Returns the persons array of the team at that index in a match's JSON.
     */
    private static JsonArray persons(JsonObject match, int team) {
        return match.getAsJsonArray("teamList").get(team).getAsJsonObject().getAsJsonArray("persons");
    }

    @Test
    public void pastThreeMatchesCreatingNeedsVipOrTheBuyDialog() {
        grantStorage();
        // Four matches created for the host beforehand put it past the free quota, so tapping a
        // type shows the buy dialog instead of creating a match.
        for (int i = 0; i < 4; i++) {
            post("game/CreateGame", "{\"title\":\"篮球\",\"creator\":\"host\"}");
        }
        MainActivity main = openMain("host", "Host");
        clickItem(main.findViewById(R.id.rv_match), 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog first shows the price. Its buy button switches it to a payment hint that
        // names the type.
        assertEquals("￥2.0", ((TextView) dialog().findViewById(R.id.tv_price)).getText().toString());
        click(dialog().findViewById(R.id.btn_buy_match));
        assertEquals("创建“篮球”比赛需支付 2.0 元", ((TextView) dialog().findViewById(R.id.tv_pay_hint)).getText().toString());
        // Each payment button ends in its own failure toast.
        click(dialog().findViewById(R.id.iv_zfb_pay_btn));
        waitForToast("未安装支付宝或支付宝版本过低");
        // each purchase ends unpaid and clears the check, so the type can be tapped again
        buyMatchDialog(main);
        // The dialog is reopened before each purchase attempt because the unpaid one closed it.
        click(dialog().findViewById(R.id.btn_buy_match));
        click(dialog().findViewById(R.id.iv_wx_pay_btn));
        waitForToast("未安装微信或微信版本过低");
        // Neither payment attempt started an activity.
        assertNull(shadowOf(app()).peekNextStartedActivity());

        buyMatchDialog(main);
        // The VIP button opens the VIP centre instead.
        click(dialog().findViewById(R.id.btn_buy_vip));
        next(VipCenterActivity.class);

        // With 30 VIP days, the same tap opens creation directly, titled with the type's name.
        setVipDays("host", 30);
        clickItem(main.findViewById(R.id.rv_match), 0);
        CrateMatchActivity crate = next(CrateMatchActivity.class);
        assertEquals(string(R.string.cm_match_name, "篮球"), text(crate, R.id.tv_match_name_btn));
    }

    @Test
    public void allMatchTypesComeInTabsAndACustomNameCreatesAMatch() {
        grantStorage();
        MainActivity main = openMain("host", "Host");
        click(main, R.id.iv_create_match_btn);
        AllMatchTypeActivity all = next(AllMatchTypeActivity.class);
        ViewPager pages = all.findViewById(R.id.vp_match);
        // The pager's adapter is set later, so the test waits until it exists and shows three
        // tabs.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);

        click(all, R.id.tv_custom_match_btn);
        TextView cancel = dialog().findViewById(R.id.tv_dialog_cancel_btn);
        // The cancel label must fit its button: the width left after both paddings must be at
        // least the measured text width.
        assertTrue(cancel.getWidth() - cancel.getTotalPaddingLeft() - cancel.getTotalPaddingRight() >= cancel.getPaint().measureText("取消"));
        ((EditText) dialog().findViewById(R.id.et_rename)).setText("掰手腕");
        // Confirming a custom name creates match 1 on the server under that name and shows the
        // name on the create screen.
        click(dialog().findViewById(R.id.tv_dialog_confirm_btn));
        CrateMatchActivity crate = next(CrateMatchActivity.class);
        waitFor(() -> server.match(1) != null);
        assertEquals("掰手腕", server.match(1).get("matchName").getAsString());
        assertEquals(string(R.string.cm_match_name, "掰手腕"), text(crate, R.id.tv_match_name_btn));
    }

    @Test
    public void createdMatchTakesTeamModeAddsATeamAndStartsOnlyWithTwoPlayingTeams() {
        signIn("host", "Host");
        ARouterHelper.toCreateMatchActivity("拔河");
        CrateMatchActivity crate = next(CrateMatchActivity.class);
        waitFor(() -> !crate.findViewById(R.id.tv_match_name_btn).isEnabled());
        // Team mode is checked both on screen and as the pattern stored on the server. Adding a
        // team then brings the team list to three.
        touchDown(crate.findViewById(R.id.sb_team_mode));
        waitFor(() -> text(crate, R.id.tv_match_mode).equals(string(R.string.cm_match_mode_team_04)));
        assertEquals(MatchBean.MODE_TEAM, server.match(1).get("pattern").getAsInt());
        click(crate, R.id.ll_add_team_btn);
        waitFor(() -> server.match(1).getAsJsonArray("teamList").size() == 3);
        RecyclerView teams = crate.findViewById(R.id.rv_player);
        waitFor(() -> teams.getAdapter().getItemCount() == 3);

        // Starting without two playing teams is refused with the underplay toast, and the server
        // status stays not-started.
        click(crate, R.id.tv_confirm_btn);
        waitForToast(string(R.string.underplay));
        assertEquals(MatchBean.STATUS_NOT_START, server.match(1).get("status").getAsInt());
    }

    @Test
    public void inviteShowsLinkAndQrCodeSharesThePictureAndCopiesTheLink() {
        signIn("host", "Host");
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START);
        String link = link(match);
        ARouterHelper.toMatchInviteActivity(link);
        InviteMatchActivity invite = next(InviteMatchActivity.class);
        assertEquals(link, text(invite, R.id.tv_match_like));
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_qr_code)).getDrawable());

        // Without storage permission, the share button only requests it.
        click(invite, R.id.tv_share_qr_code_pic_btn);
        assertNotNull(shadowOf(invite).getLastRequestedPermission());

        grantStorage();
        click(invite, R.id.tv_share_qr_code_pic_btn);
        // Both shares go through a chooser, so the real intent is read from its EXTRA_INTENT. The
        // picture is a content URI from the app's file provider.
        Intent picture = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = picture.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString(), uri.toString().startsWith("content://com.velvovan.mvpcounter.fileprovider/"));

        // Copy-and-share sends the link as text and also puts it on the clipboard.
        click(invite, R.id.tv_copy_and_share_like_btn);
        Intent text = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, text.getStringExtra(Intent.EXTRA_TEXT));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinRefusesEmptyAndNonWebLinksAndJoinsByAScannedOne() {
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START);
        String link = link(match);
        signIn("guest", "Guest");
        ARouterHelper.toActivity("/ui/activity/match/JoinMatchActivity");
        JoinMatchActivity join = next(JoinMatchActivity.class);
        // An empty field and a non-web string each get their own toast, and the screen stays open.
        click(join, R.id.tv_join_match_btn);
        waitForToast(string(R.string.links_cannot_empty));
        ((EditText) join.findViewById(R.id.et_match_url)).setText("比赛123");
        click(join, R.id.tv_join_match_btn);
        waitForToast(string(R.string.invalid_link));

        // With camera and storage granted, the scan button opens the scanner library's capture
        // activity.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(join, R.id.tv_scan_qr_code_pic_btn);
        Intent scan = nextIntent();
        assertEquals("com.king.zxing.CaptureActivity", scan.getComponent().getClassName());
        // the camera is the device's part: the scanner answers with the code it read
        shadowOf(join).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", link));
        // The scanned link opens the waiting room for the seeded match's type.
        WaitMatchActivity wait = next(WaitMatchActivity.class);
        assertTrue(text(wait, R.id.tv_match_name).contains("篮球"));
        // The guest joins as the second waiting player, at index 1.
        assertEquals("guest", server.match(match.getId()).getAsJsonArray("waitPlayerList").get(1).getAsJsonObject().get("account").getAsString());
    }

    @Test
    public void waitingRoomShowsTheOwnSeatAndClosesWhenTheGuestIsKicked() {
        // Seeded with host and guest in single mode, the guest sees the second seat as its own.
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START, "host", "guest");
        signIn("guest", "Guest");
        ARouterHelper.toWaitMatchActivity(match);
        WaitMatchActivity wait = next(WaitMatchActivity.class);
        waitFor(() -> text(wait, R.id.tv_match_mode_4).equals("您的编号是“2号”，如需更换请联系房主"));
        coverForAMoment(wait);

        // Removing the guest on the server is followed by 10000 ms of idling. The waiting room
        // then finishes, and its latest toast is the withdrawn text.
        post("game/delPersonNew", "{\"person\":\"guest\",\"account\":\"host\",\"gameid\":\"" + match.getId() + "\"}");
        idleFor(10000);
        waitFor(wait::isFinishing);
        assertEquals(string(R.string.have_withdrawn_competition), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitingRoomSaysSoWhenTheMatchCannotBeRead() {
        MatchBean match = seedMatch("host", MatchBean.MODE_TEAM, MatchBean.STATUS_NOT_START, "host", "guest");
        signIn("guest", "Guest");
        ARouterHelper.toWaitMatchActivity(match);
        WaitMatchActivity wait = next(WaitMatchActivity.class);
        waitFor(() -> text(wait, R.id.tv_match_mode_4).equals("您已分配到“2队”，如需更换请联系房主"));
        // Deleting the whole match makes the next poll fail. The room toasts the refresh failure
        // but stays open.
        post("game/delGame?gameid=" + match.getId(), "{}");
        idleFor(10000);
        waitForToast(string(R.string.refresh_failure));
        assertFalse(wait.isFinishing());
    }

    @Test
    public void seatIsGivenToACreatedPlayer() {
        signIn("host", "Host");
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START, "host");
        // Adding a second seat leaves seat index 1 empty for this test to fill.
        post("game/addNumOrForm", "{\"gameid\":\"" + match.getId() + "\",\"numOrForm\":\"2\"}");
        ARouterHelper.toCreateMatchActivity(new com.google.gson.Gson().fromJson(server.match(match.getId()), MatchBean.class));
        CrateMatchActivity crate = next(CrateMatchActivity.class);
        clickItem(crate.findViewById(R.id.rv_player), 1);
        PlayerAssignActivity assign = next(PlayerAssignActivity.class);
        assertEquals("2号", text(assign, R.id.tv_title));
        ((EditText) assign.findViewById(R.id.et_input_player)).setText("小明");
        // A player created by name becomes the only waiting row. Selecting it and confirming seats
        // it on the server, and the seat row shows the name in parentheses.
        click(assign, R.id.btn_create_player);
        RecyclerView waiting = assign.findViewById(R.id.rv_player);
        waitFor(() -> waiting.getAdapter().getItemCount() == 1);
        clickChild(waiting, 0, R.id.ib_select_btn);
        click(assign, R.id.tv_confirm_btn);
        waitFor(assign::isFinishing);
        returnResult(assign, crate);
        assertEquals("小明", persons(server.match(match.getId()), 1).get(0).getAsJsonObject().get("nickname").getAsString());
        assertEquals("(小明)", ((TextView) itemView(crate.findViewById(R.id.rv_player), 1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aSeatTheServerRefusesLeavesThePlayerWaiting() {
        signIn("host", "Host");
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START, "host");
        post("game/addNumOrForm", "{\"gameid\":\"" + match.getId() + "\",\"numOrForm\":\"2\"}");
        // A late waiting player is added, then the match is deleted before confirming. The server
        // refuses, the failure toast shows, the player stays in the waiting list and the screen
        // stays open.
        post("game/gamePersonAdd_1", "{\"gameid\":\"" + match.getId() + "\",\"account\":\"late\",\"nickname\":\"Late\"}");
        ARouterHelper.toCreateMatchActivity(new com.google.gson.Gson().fromJson(server.match(match.getId()), MatchBean.class));
        CrateMatchActivity crate = next(CrateMatchActivity.class);
        clickItem(crate.findViewById(R.id.rv_player), 1);
        PlayerAssignActivity assign = next(PlayerAssignActivity.class);
        RecyclerView waiting = assign.findViewById(R.id.rv_player);
        clickChild(waiting, 0, R.id.ib_select_btn);
        post("game/delGame?gameid=" + match.getId(), "{}");
        click(assign, R.id.tv_confirm_btn);
        waitForToast(string(R.string.operation_failure));
        assertEquals(1, waiting.getAdapter().getItemCount());
        assertFalse(assign.isFinishing());
    }

    @Test
    public void teamAssignMovesTheSelectedPlayersIntoTheTeam() {
        signIn("host", "Host");
        MatchBean match = seedMatch("host", MatchBean.MODE_TEAM, MatchBean.STATUS_NOT_START, "host");
        // In team mode, the guest is added as a waiting player. After selecting row 0 and
        // confirming, team 0 holds two persons and nobody is left waiting.
        post("game/gamePersonAdd_1", "{\"gameid\":\"" + match.getId() + "\",\"account\":\"guest\",\"nickname\":\"Guest\"}");
        ARouterHelper.toCreateMatchActivity(new com.google.gson.Gson().fromJson(server.match(match.getId()), MatchBean.class));
        CrateMatchActivity crate = next(CrateMatchActivity.class);
        clickItem(crate.findViewById(R.id.rv_player), 0);
        TeamAssignActivity assign = next(TeamAssignActivity.class);
        assertEquals("1队", text(assign, R.id.tv_title));
        RecyclerView players = assign.findViewById(R.id.rv_player);
        assertEquals(2, players.getAdapter().getItemCount());
        clickChild(players, 0, R.id.ib_select_btn);
        click(assign, R.id.tv_confirm_btn);
        waitFor(assign::isFinishing);
        returnResult(assign, crate);
        JsonArray team = persons(server.match(match.getId()), 0);
        assertEquals(2, team.size());
        assertEquals(0, server.match(match.getId()).getAsJsonArray("waitPlayerList").size());
    }

    @Test
    public void playerDetailsCopyTheIdAndOnlyTheHostKicks() {
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START, "host", "guest");
        // The guest's bean is the first player of team index 1.
        PlayerBean guest = match.getTeamList().get(1).getPlayerList().get(0);
        signIn("guest", "Guest");
        ARouterHelper.toPlayerDetailedInfo(guest, match);
        PlayerDetailedInfoActivity own = next(PlayerDetailedInfoActivity.class);
        // Seen by the guest, the kick button is hidden, but copying the ID still works.
        assertEquals(View.GONE, own.findViewById(R.id.tv_exit_match_btn).getVisibility());
        click(own, R.id.tv_copy_account_btn);
        waitForToast(string(R.string.copy_success));

        signIn("host", "Host");
        ARouterHelper.toPlayerDetailedInfo(guest, match);
        PlayerDetailedInfoActivity hosts = next(PlayerDetailedInfoActivity.class);
        assertEquals("ID:guest", text(hosts, R.id.tv_account));
        // The host can kick: the seat empties on the server and the activity finishes with result
        // code 130.
        click(hosts, R.id.tv_exit_match_btn);
        waitFor(hosts::isFinishing);
        assertEquals(0, persons(server.match(match.getId()), 1).size());
        assertEquals(130, shadowOf(hosts).getResultCode());
    }

    @Test
    public void playerListLabelsSeatsAndOpensDetails() {
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START, "host", "guest");
        post("game/gamePersonAdd_1", "{\"gameid\":\"" + match.getId() + "\",\"account\":\"late\",\"nickname\":\"Late\"}");
        signIn("host", "Host");
        ARouterHelper.toPlayerListActivity(new com.google.gson.Gson().fromJson(server.match(match.getId()), MatchBean.class));
        PlayerListActivity list = next(PlayerListActivity.class);
        RecyclerView players = list.findViewById(R.id.rv_player);
        List<String> labels = new ArrayList<>();
        // Reads the labels of the first three rows. The first label is empty and the other two
        // name seats, as the expected string shows.
        for (int i = 0; i < 3; i++) {
            labels.add(((TextView) itemView(players, i).findViewById(R.id.tv_team)).getText().toString());
        }
        assertEquals("[, 1号, 2号]", labels.toString());
        // Row 2 opens the guest's details.
        clickItem(players, 2);
        assertEquals("ID:guest", text(next(PlayerDetailedInfoActivity.class), R.id.tv_account));
    }

    @Test
    public void myMatchesListByStatusAndOpenByRole() {
        // Three seeded matches: an ongoing one created by another account with the host in it, an
        // ended one and a not-started one, both created by the host.
        MatchBean ongoing = seedMatch("other", MatchBean.MODE_SINGLE, MatchBean.STATUS_ONGOING, "other", "host");
        MatchBean ended = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_END, "host", "other");
        MatchBean notStarted = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START, "host");
        // started on a device that writes no year, and not ended
        JsonObject started = server.match(ongoing.getId());
        // A start time with no year is saved back to the server, and the list must show it
        // unchanged.
        started.addProperty("starttime", "10:00");
        post("game/GetCreateInfo_1", started.toString());
        MainActivity main = openMain("host", "Host");

        // This list has two rows. Row 1's details button opens the not-started match in the create
        // screen, identified through its parcel extra.
        click(main, R.id.rl_ongoing_match_btn);
        MatchListActivity notStartedList = next(MatchListActivity.class);
        RecyclerView notStartedMatches = notStartedList.findViewById(R.id.rv_matchs);
        waitFor(() -> notStartedMatches.getAdapter() != null && notStartedMatches.getAdapter().getItemCount() == 2);
        clickChild(notStartedMatches, 1, R.id.tv_see_match_details_btn);
        assertEquals(notStarted.getId(), next(CrateMatchActivity.class).getIntent()
                .<MatchBean>getParcelableExtra("toCreateMatch_Bean").getId());

        // Opened again, row 0 is the ongoing match. Its players button opens the player list, and
        // its details button opens the watching screen and finishes the list.
        click(main, R.id.rl_ongoing_match_btn);
        MatchListActivity list = next(MatchListActivity.class);
        RecyclerView matches = list.findViewById(R.id.rv_matchs);
        waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getItemCount() == 2);
        assertEquals("10:00", ((TextView) itemView(matches, 0).findViewById(R.id.tv_match_start_time)).getText().toString());
        clickChild(matches, 0, R.id.iv_see_player_btn);
        next(PlayerListActivity.class);
        clickChild(matches, 0, R.id.tv_see_match_details_btn);
        ReceiveAndSeeMatchScoreActivity watch = next(ReceiveAndSeeMatchScoreActivity.class);
        assertEquals(ongoing.getId(), watch.getIntent().<MatchBean>getParcelableExtra("toReceiveAndSeeMatchScoreMatchBean").getId());
        assertTrue(list.isFinishing());

        // The ended list carries its own title and opens the ended match for watching.
        click(main, R.id.rl_end_match_btn);
        MatchListActivity endedList = next(MatchListActivity.class);
        assertNotEquals(text(list, R.id.tv_title), text(endedList, R.id.tv_title));
        RecyclerView endedMatches = endedList.findViewById(R.id.rv_matchs);
        clickChild(endedMatches, 0, R.id.tv_see_match_details_btn);
        assertEquals(ended.getId(), next(ReceiveAndSeeMatchScoreActivity.class).getIntent()
                .<MatchBean>getParcelableExtra("toReceiveAndSeeMatchScoreMatchBean").getId());
    }

    @Test
    public void pollingServiceBroadcastsTheMatchStopsOnCommandAndReportsErrors() throws InterruptedException {
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_NOT_START, "host");
        // Collects match ids from results and error codes from failures, in arrival order, through
        // a receiver registered for the service's action.
        List<Object> received = new ArrayList<>();
        GetMatchDataBroadcastReceiver receiver = new GetMatchDataBroadcastReceiver();
        receiver.setCallback(new GetMatchDataBroadcastReceiver.BroadcastCallback() {
            @Override
            public void onResultMatch(MatchBean matchBean) {
                received.add(matchBean.getId());
            }

            @Override
            public void onError(int code) {
                received.add(code);
            }
        });
        app().registerReceiver(receiver, new IntentFilter(GetMatchDataService.SERVICE_NAME));
        Intent command = new Intent(app(), GetMatchDataService.class);
        // Starting the service yields one result at once and a second one after 10000 ms of
        // idling.
        app().startService(command.putExtra(GetMatchDataService.MATCH_CONSOLE, new MatchConsole(MatchConsole.START_NOW, match.getId())));
        waitFor(() -> received.size() == 1);
        idleFor(10000);
        waitFor(() -> received.size() == 2);
        assertEquals(match.getId(), received.get(1));

        // After STOP, 20000 ms of idling plus a short real sleep for any background call must
        // bring no further result.
        app().startService(new Intent(app(), GetMatchDataService.class).putExtra(GetMatchDataService.MATCH_CONSOLE, new MatchConsole(MatchConsole.STOP)));
        idleFor(20000);
        Thread.sleep(500);
        idle();
        assertEquals(2, received.size());

        post("game/delGame?gameid=" + match.getId(), "{}");
        // The match is deleted first, then the same command intent is reused with a fresh
        // START_NOW extra. This run reports error code -1.
        app().startService(command.putExtra(GetMatchDataService.MATCH_CONSOLE, new MatchConsole(MatchConsole.START_NOW, match.getId())));
        waitFor(() -> received.size() == 3);
        assertEquals(-1, received.get(2));
    }

    @Test
    public void creatingNeedsAnAccountAndTheNetwork() {
        grantStorage();
        MainActivity main = openMain("host", "Host");
        // With no active network, tapping a type toasts the network check. Once signed out, the
        // same tap leads to login. No match is created either way.
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        clickItem(main.findViewById(R.id.rv_match), 0);
        waitForToast("请检查您的网络是否可用");

        signOut();
        clickItem(main.findViewById(R.id.rv_match), 0);
        next(LoginActivity.class);
        assertNull(server.match(1));
        assertFalse(main.isFinishing());
    }
}
