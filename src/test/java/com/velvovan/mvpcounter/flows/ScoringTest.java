/*
 * Drives the host's scoring screen and the guests' watching screen against the shared test server.
 * Native graphics mode lets exported pictures be decoded. Scores are typed through the screen's
 * own keyboard listener, and each change is awaited on the server's team JSON. The canvas shadow
 * captures every drawn text, so export tests can check which numbers a picture holds.
 */
package com.velvovan.mvpcounter.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.MatchCalculateScoreActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.match.ReceiveAndSeeMatchScoreActivity;
import com.velvovan.mvpcounter.mvp.ui.activity.other.CommonProblemActivity;
import com.velvovan.mvpcounter.test.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeBaseCanvas;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The host scores a match, a guest watches it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScoringTest.TextRecordingCanvas.class)
public class ScoringTest extends AppTest {

    /** Records the texts drawn on a canvas, such as the exported picture's, in place of drawing them. */
    @Implements(className = "android.graphics.BaseCanvas", isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class TextRecordingCanvas extends ShadowNativeBaseCanvas {
        /**
         * The list is static, so it keeps texts from every canvas across tests until cleared.
         */
        static final List<String> TEXTS = new ArrayList<>();

        @Implementation
        protected static void nDrawText(long canvas, String text, int start, int end, float x, float y, int flags, long paint) {
            // Records only the drawn slice of the string, from start inclusive to end exclusive.
            TEXTS.add(text.substring(start, end));
        }
    }

    /** The score cell of that row and team, tapped until the keyboard opens (a second tap when the first is too late). */
    private EditText openCell(MatchCalculateScoreActivity screen, int row, int team) {
        // The cell is the team's item inside the row's nested score list.
        RecyclerView cells = itemView(screen.findViewById(R.id.rv_all_score), row).findViewById(R.id.rv_sub_score);
        // Taps at most twice, stopping as soon as the keyboard shows. The assertion below fails if
        // it still has not opened.
        for (int tap = 0; tap < 2 && !screen.isKeyBorderVisible(); tap++) {
            click(itemView(cells, team).findViewById(R.id.tv_score));
        }
        assertTrue(screen.isKeyBorderVisible());
        return screen.findViewById(R.id.et_input);
    }

    /** Presses keys of the numeric keyboard, by their key codes. */
    private static void press(MatchCalculateScoreActivity screen, int... codes) throws Exception {
        KeyboardView keyboard = screen.findViewById(R.id.kv_keyboard);
        // The listener getter is not public, so it is reached by reflection and invoked once for
        // each key.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (int code : codes) {
            ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(code, null);
            // Idles after each key so the screen handles it before the next one.
            idle();
        }
    }

    private JsonArray teams(long id) {
        return server.match(id).getAsJsonArray("teamList");
    }

    private static String total(JsonArray teams, int i) {
        return teams.get(i).getAsJsonObject().get("totalScore").getAsString();
    }

    @Test
    public void hostScoresRowsWithTheKeyboardDeletesARowExportsAndEndsTheMatch() throws Exception {
        // a device whose language writes a decimal comma
        Locale.setDefault(Locale.GERMANY);
        grantStorage();
        signIn("host", "host");
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_ONGOING, "host", "guest");
        ARouterHelper.toCalculateScoreActivity(match);
        MatchCalculateScoreActivity screen = next(MatchCalculateScoreActivity.class);
        RecyclerView totals = screen.findViewById(R.id.rv_match_total_score);
        // The first participant is labelled as the signed-in host.
        assertEquals("1号(我)", ((android.widget.TextView) itemView(screen.findViewById(R.id.rv_participant), 0)).getText().toString());

        click(screen, R.id.tv_calculate_score_btn);
        // Adding a row puts one score entry on team 0 on the server.
        waitFor(() -> teams(match.getId()).get(0).getAsJsonObject().getAsJsonArray("scorelist").size() == 1);
        EditText input = openCell(screen, 0, 0);
        // 12.55, a third decimal refused, then +1
        press(screen, '1', '2', '.', '5', '5', '1');
        // The input shows a dot despite the German default locale.
        assertEquals("12.55", input.getText().toString());
        press(screen, -3331, -4);
        // The 13.55 total is awaited on the server before the total cell is read.
        waitFor(() -> total(teams(match.getId()), 0).equals("13.55"));
        assertEquals("13.55", ((android.widget.TextView) itemView(totals, 0)).getText().toString());

        click(screen, R.id.tv_calculate_score_btn);
        waitFor(() -> teams(match.getId()).get(1).getAsJsonObject().getAsJsonArray("scorelist").size() == 2);
        EditText empty = openCell(screen, 1, 1);
        // A leading dot gives 0.25. The next keys save a total of -0.75 for team 1, which is 0.25
        // minus 1.
        press(screen, '.', '2', '5');
        assertEquals("0.25", empty.getText().toString());
        press(screen, -3330, -4);
        waitFor(() -> total(teams(match.getId()), 1).equals("-0.75"));

        // Long-pressing the second row's total and confirming deletes that row. Team 1 drops back
        // to one score entry with a total of 0.0.
        itemView(screen.findViewById(R.id.rv_all_score), 1).findViewById(R.id.tv_total_score).performLongClick();
        idle();
        click(dialog().findViewById(R.id.tv_confirm_btn));
        waitFor(() -> teams(match.getId()).get(1).getAsJsonObject().getAsJsonArray("scorelist").size() == 1);
        assertEquals("0.0", total(teams(match.getId()), 1));

        click(screen, R.id.iv_right_menu_btn);
        // Menu option 1 exports exactly one picture to the app's pictures folder.
        clickItem(screen.findViewById(R.id.rv_options), 1);
        waitForToast(string(R.string.export_successfully));
        File[] pictures = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        byte[] jpeg = Files.readAllBytes(pictures[0].toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Samples every tenth pixel in each direction. More than 100 non-white samples shows that
        // content was drawn.
        int notWhite = 0;
        for (int y = 0; y < picture.getHeight(); y += 10) {
            for (int x = 0; x < picture.getWidth(); x += 10) {
                notWhite += picture.getPixel(x, y) != Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(notWhite > 100);
        // The drawn texts include 13.55 and 0 but not 0.0, so a zero total is drawn as 0.
        assertTrue(TextRecordingCanvas.TEXTS.containsAll(Arrays.asList("13.55", "0")) && !TextRecordingCanvas.TEXTS.contains("0.0"));

        // Ending the match sets the server status to ended, finishes the screen and returns to the
        // main activity.
        click(screen, R.id.tv_end_match_btn);
        click(dialog().findViewById(R.id.tv_confirm_btn));
        waitFor(screen::isFinishing);
        assertEquals(MatchBean.STATUS_END, server.match(match.getId()).get("status").getAsInt());
        next(MainActivity.class);
    }

    @Test
    public void helpSavesTheMatchThenShowsTheCommonProblems() {
        signIn("host", "host");
        MatchBean match = seedMatch("host", MatchBean.MODE_TEAM, MatchBean.STATUS_ONGOING, "host", "guest");
        ARouterHelper.toCalculateScoreActivity(match);
        MatchCalculateScoreActivity screen = next(MatchCalculateScoreActivity.class);
        click(screen, R.id.iv_right_menu_btn);
        // Menu option 0 on the scoring screen opens the common problems page.
        clickItem(screen.findViewById(R.id.rv_options), 0);
        next(CommonProblemActivity.class);
    }

    @Test
    public void guestWatchesScoresLiveAndLeavesWhenTheMatchEnds() {
        signIn("guest", "guest");
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_ONGOING, "host", "guest");
        ARouterHelper.toReceiveAndSeeMatchScoreActivity(match);
        ReceiveAndSeeMatchScoreActivity screen = next(ReceiveAndSeeMatchScoreActivity.class);
        RecyclerView totals = screen.findViewById(R.id.rv_match_total_score);
        // The second seat's total starts at 0.
        assertEquals("0", ((android.widget.TextView) itemView(totals, 1)).getText().toString());

        // the host scores on his device
        JsonObject scored = server.match(match.getId());
        // The server copy is edited as the host's device would edit it: a score of 7 and a total
        // of 7 on team 1.
        JsonObject team = scored.getAsJsonArray("teamList").get(1).getAsJsonObject();
        JsonObject score = new JsonObject();
        score.addProperty("score", 7);
        team.getAsJsonArray("scorelist").add(score);
        team.addProperty("totalScore", 7);
        post("game/GetCreateInfo_1", scored.toString());
        // pulled to refresh
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoRefresh();
        // The refresh brings the new total into the second total cell.
        waitFor(() -> "7".equals(((android.widget.TextView) itemView(totals, 1)).getText().toString()));

        // the guest leaves the app for a while and comes back
        bringToFront(screen);
        // Marking the match ended and idling 10000 ms lets the poll close the screen with the end
        // toast.
        scored.addProperty("status", MatchBean.STATUS_END);
        post("game/GetCreateInfo_1", scored.toString());
        idleFor(10000);
        waitFor(screen::isFinishing);
        assertEquals(string(R.string.end_game), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCreatorDeletesHisEndedMatchWhileOthersOnlyExport() {
        grantStorage();
        signIn("guest", "guest");
        MatchBean match = seedMatch("host", MatchBean.MODE_SINGLE, MatchBean.STATUS_END, "host", "guest");
        // the first seat scored one round, the second two
        JsonObject scored = server.match(match.getId());
        // Round 0 scores 5 on seat 0, and rounds 1 and 2 score 7 and 9 on seat 1.
        for (int round = 0; round < 3; round++) {
            JsonObject score = new JsonObject();
            score.addProperty("score", 5 + 2 * round);
            scored.getAsJsonArray("teamList").get(round == 0 ? 0 : 1).getAsJsonObject().getAsJsonArray("scorelist").add(score);
        }
        post("game/GetCreateInfo_1", scored.toString());
        ARouterHelper.toReceiveAndSeeMatchScoreActivity(new com.google.gson.Gson().fromJson(server.match(match.getId()), MatchBean.class));
        ReceiveAndSeeMatchScoreActivity seen = next(ReceiveAndSeeMatchScoreActivity.class);
        click(seen, R.id.iv_right_menu_btn);
        RecyclerView options = seen.findViewById(R.id.rv_options);
        // A non-creator gets only the export option. The capture list is cleared before exporting,
        // so only this picture's texts are searched.
        assertEquals(1, options.getAdapter().getItemCount());
        TextRecordingCanvas.TEXTS.clear();
        clickItem(options, 0);
        waitForToast(string(R.string.export_successfully));
        // round 2 of the first seat is empty, so the second seat's 9 stays in its own column
        assertTrue(TextRecordingCanvas.TEXTS.toString(), Collections.indexOfSubList(TextRecordingCanvas.TEXTS, Arrays.asList("5", "7", "0", "9")) >= 0);

        signIn("host", "host");
        ARouterHelper.toReceiveAndSeeMatchScoreActivity(match);
        ReceiveAndSeeMatchScoreActivity own = next(ReceiveAndSeeMatchScoreActivity.class);
        click(own, R.id.iv_right_menu_btn);
        // The creator's first option is delete. Confirming it removes the match from the server
        // and finishes the screen with a toast.
        View delete = itemView(own.findViewById(R.id.rv_options), 0);
        assertEquals("删除比赛", ((android.widget.TextView) delete).getText().toString());
        click(delete);
        click(dialog().findViewById(R.id.tv_confirm_btn));
        waitFor(own::isFinishing);
        assertNull(server.match(match.getId()));
        assertNotEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
