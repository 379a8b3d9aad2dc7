/*
 * Checks two model duties without the network. Saving the current user keeps a single stored row,
 * and the join and update calls build the JSON bodies the server reads. A repository stub hands
 * out proxy services that capture each request body as text into one shared list in call order, so
 * the assertions read bodies by index.
 */
package com.velvovan.mvpcounter.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.integration.IRepositoryManager;
import com.velvovan.mvpcounter.app.database.DBUtils;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.model.CrateMatchModel;
import com.velvovan.mvpcounter.mvp.model.JoinMatchModel;
import com.velvovan.mvpcounter.mvp.model.LoginModel;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;
import com.velvovan.mvpcounter.test.AppTest;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okio.Buffer;

/** The stored user through greenDAO, and the JSON bodies the models post. */
public class StoreAndBodiesTest extends AppTest {

    @Test
    public void theUserIsStoredAloneAndCleared() {
        // No repository is given, since saving the user touches only the local greenDAO store. A
        // second save still leaves one row.
        LoginModel model = new LoginModel(null);
        model.saveCurUserInfo(new CurUserInfo("a", "A", "", "a"));
        model.saveCurUserInfo(new CurUserInfo("b", "B", "", "b"));
        assertEquals(1, DBUtils.getQueryBuilder(CurUserInfo.class).list().size());

        // With the table and the in-memory user cleared, the app reports no login and a null
        // account.
        DBUtils.deleteAll(CurUserInfo.class);
        CurUserManager.setCurUserInfo(null);
        assertTrue(CurUserManager.isNotLogin());
        assertEquals(null, CurUserManager.getAccount());
    }

    /** A repository whose services record the body of each call instead of sending it. */
    private static IRepositoryManager recording(List<String> bodies) {
        return new IRepositoryManager() {
            @Override
            public <T> T obtainRetrofitService(Class<T> service) {
                // Every service method is answered by this lambda, which takes its first argument
                // as a RequestBody, writes it into an okio Buffer and keeps the UTF-8 text. The
                // empty Observable then completes without a response.
                return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
                    Buffer buffer = new Buffer();
                    ((RequestBody) args[0]).writeTo(buffer);
                    bodies.add(buffer.readUtf8());
                    return Observable.empty();
                }));
            }

            @Override
            public void clearAllCache() {
            }
        };
    }

    @Test
    public void joinAndUpdateBodiesCarryWhatTheServerReads() {
        // The join body takes its account and nickname from the signed-in user, and the link goes
        // in unchanged.
        signIn("g", "Guest");
        List<String> bodies = new ArrayList<>();
        new JoinMatchModel(recording(bodies)).joinMatch("http://site.matchserver.example/join/x");
        JsonObject join = JsonParser.parseString(bodies.get(0)).getAsJsonObject();
        assertEquals("http://site.matchserver.example/join/x", join.get("link").getAsString());
        assertEquals("g", join.get("account").getAsString());
        assertEquals("Guest", join.get("nickname").getAsString());

        MatchBean match = new MatchBean();
        match.setId(5);
        match.setSingleMode(true);
        TeamBean team = new TeamBean();
        team.setSelect(true);
        PlayerBean player = new PlayerBean();
        player.setAccount("g");
        player.setSelect(true);
        team.getPlayerList().add(player);
        match.getTeamList().add(team);
        new CrateMatchModel(recording(bodies)).updateMatch(match);
        // Index 1 is used because both models write into the same list and the join body sits at
        // 0.
        JsonObject update = JsonParser.parseString(bodies.get(1)).getAsJsonObject();
        assertEquals(5, update.get("matchId").getAsLong());
        assertEquals(MatchBean.MODE_SINGLE, update.get("pattern").getAsInt());
        JsonObject sent = update.getAsJsonArray("teamList").get(0).getAsJsonObject();
        assertEquals("g", sent.getAsJsonArray("persons").get(0).getAsJsonObject().get("account").getAsString());
        // setSingleMode(true) is expected to arrive as pattern MODE_SINGLE, with seats as persons
        // under teamList and no isSelect key anywhere in the body.
        assertFalse(bodies.get(1).contains("isSelect"));
    }
}
