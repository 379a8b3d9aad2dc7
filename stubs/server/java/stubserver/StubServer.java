package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Replacement for the app's servers, which can't be had here: one small HTTP server on
 * 127.0.0.1:80 (stubs/hosts points every host the app names at this machine) that serves each
 * endpoint the app calls from in-memory state, with the server's own data from data.json beside
 * it. Every answer is computed from what was asked before.
 */
public final class StubServer {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final String JOIN_LINK = "http://site.matchserver.example/join/";

    private final HttpServer mServer;
    private final JsonObject mData;
    private final Gson mGson = new Gson();

    // login service
    private final Map<String, String> mPasswords = new HashMap<>();
    private final Set<String> mLoggedOff = new HashSet<>();
    private final List<String> mStatistics = new ArrayList<>();
    // matches
    private final Map<Long, JsonObject> mMatches = new LinkedHashMap<>();
    private final Map<String, Long> mLinks = new HashMap<>();
    private final Map<String, Integer> mCreatedCount = new HashMap<>();
    private long mNextId = 1;
    // other
    private final Map<String, Long> mVipEnd = new ConcurrentHashMap<>();
    private final List<JsonObject> mFeedback = new ArrayList<>();
    private final List<JsonObject> mOrders = new ArrayList<>();

    private StubServer(File data) throws IOException {
        mData = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        mServer.createContext("/", this::handle);
    }

    /** Starts the server with the data file stubs/server/data.json of the working directory. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(new File("stubs/server/data.json"));
        server.mServer.start();
        return server;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** An account the login service already knows. */
    public synchronized void addAccount(String account, String password) {
        mPasswords.put(account, password);
    }

    /**
     * When each account's VIP ends. The server only reads it: billing never pays here, so only the
     * test host writes it.
     */
    public Map<String, Long> vipEnd() {
        return mVipEnd;
    }

    public synchronized JsonObject match(long id) {
        JsonObject match = mMatches.get(id);
        return match == null ? null : match.deepCopy();
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(mFeedback);
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(mOrders);
    }

    public synchronized List<String> statistics() {
        return new ArrayList<>(mStatistics);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement page = path.startsWith("/agreement/") ? mData.getAsJsonObject("agreements").get(path.substring("/agreement/".length())) : null;
        if (page != null) {
            send(exchange, 200, "text/html", page.getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement answer;
        try {
            JsonObject params = params(exchange);
            synchronized (this) {
                answer = route(path, params);
            }
        } catch (RuntimeException e) {
            answer = reply(500, String.valueOf(e));
        }
        byte[] bytes = answer == null ? new byte[0] : mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        send(exchange, answer == null ? 404 : 200, "application/json", bytes);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The query parameters, then the form or JSON body. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        } else {
            decodeForm(text, params);
        }
        return params;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void decodeForm(String form, JsonObject into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private JsonElement route(String path, JsonObject p) {
        if (path.startsWith("/Statistics/")) {
            mStatistics.add(path + " " + p);
            return loginAnswer(null, "SUCCESS", "操作成功");
        }
        switch (path) {
            // login service
            case "/UserLogin/Login.aspx":
                return login(str(p, "User_Phone"), str(p, "User_Pwd"));
            case "/UserCreate/Create.aspx":
                return register(str(p, "User_Phone"), str(p, "User_Pwd"));
            case "/LogOffUser/LogOff.aspx":
                return logoff(str(p, "User_Phone"));
            case "/AppShare/GetShareLink.aspx": {
                JsonObject data = new JsonObject();
                data.addProperty("shareUrl", "http://site.matchserver.example/download?app=" + str(p, "APP_Name"));
                data.addProperty("imgUrl", "http://site.matchserver.example/logo.png");
                return ok(data);
            }
            // matches
            case "/game/GetGameList":
                return ok(mData.get("matchTypes"));
            case "/game/GetGameNum":
                return ok(mGson.toJsonTree(mCreatedCount.getOrDefault(str(p, "account"), 0)));
            case "/game/GetMyGameInfo":
                return myMatches(str(p, "account"), p.get("status").getAsInt());
            case "/game/gamePric": {
                JsonObject price = reply(200, "成功");
                price.add("pric", mData.get("matchPrice"));
                return price;
            }
            case "/game/CreateGame":
                return createMatch(p);
            case "/game/GetGameInfo":
                return matchOrFail(num(p, "gameid"));
            case "/game/GetCreateInfo_1":
                return updateMatch(p);
            case "/game/addNumOrForm":
                return addTeam(num(p, "gameid"), p.get("numOrForm").getAsInt());
            case "/game/GetLink":
                return link(num(p, "gameid"));
            case "/game/gamePersonAddByLink": {
                Long id = mLinks.get(str(p, "link"));
                return id == null ? reply(404, "比赛链接无效") : join(id, p);
            }
            case "/game/gamePersonAdd_1":
                return join(num(p, "gameid"), p);
            case "/game/delPersonNew":
                return kick(num(p, "gameid"), str(p, "account"), str(p, "person"));
            case "/game/delGame":
                return mMatches.remove(num(p, "gameid")) == null ? reply(404, "比赛不存在") : reply(200, "删除成功");
            case "/game/updatePersonInfo":
                return clearAccount(str(p, "account"));
            case "/game/GetAnswer":
                return ok(mData.get("answers"));
            // other
            case "/Download/AddFeedback":
                mFeedback.add(p);
                return reply(200, "提交成功");
            case "/User/GetVIPInfo":
                return vipInfo(str(p, "userPhone"));
            case "/api/adv/GetAdvControll.aspx": {
                JsonObject answer = reply(200, "成功");
                answer.add("status", mData.get("adStatus"));
                return answer;
            }
            case "/Pay/VipPrice": {
                JsonObject answer = reply(200, "成功");
                answer.add("list", mData.get("vipPrices"));
                return answer;
            }
            case "/Pay/AliPay":
            case "/Pay/WxPay":
                return order(path.endsWith("AliPay"), p);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- login service

    private JsonObject login(String account, String md5Password) {
        String password = mPasswords.get(account);
        if (password == null) {
            return loginAnswer("Account does not exist", "ERROR", "账号不存在");
        }
        if (mLoggedOff.contains(account)) {
            return loginAnswer("Acction as Ban", "ERROR", "账号已注销");
        }
        return md5(password).equals(md5Password)
                ? loginAnswer("SUCCESS", "SUCCESS", "操作成功")
                : loginAnswer("ERROR", "ERROR", "密码错误");
    }

    private JsonObject register(String account, String password) {
        if (mPasswords.containsKey(account) && !mLoggedOff.contains(account)) {
            return loginAnswer("Account Exist", "ERROR", "账号已存在");
        }
        mPasswords.put(account, password);
        mLoggedOff.remove(account);
        return loginAnswer("SUCCESS", "SUCCESS", "操作成功");
    }

    private JsonObject logoff(String account) {
        if (!mPasswords.containsKey(account) || mLoggedOff.contains(account)) {
            return loginAnswer(null, "ERROR", "账号不存在");
        }
        mLoggedOff.add(account);
        return loginAnswer(null, "SUCCESS", "操作成功");
    }

    private static JsonObject loginAnswer(String createState, String result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("CreateState", createState);
        answer.addProperty("APIresult", result);
        answer.addProperty("Message", message);
        return answer;
    }

    // ---------------------------------------------------------------- matches

    private JsonObject createMatch(JsonObject p) {
        String creator = str(p, "creator");
        JsonObject match = new JsonObject();
        long id = mNextId++;
        match.addProperty("matchId", id);
        match.addProperty("matchName", str(p, "title"));
        match.addProperty("creator", creator);
        match.addProperty("creatorimg", str(p, "creatorimg"));
        match.addProperty("nickname", str(p, "nickname"));
        match.addProperty("pattern", 0);
        match.addProperty("status", 0);
        JsonArray waiting = new JsonArray();
        waiting.add(player(creator, str(p, "creatorimg"), str(p, "nickname")));
        match.add("waitPlayerList", waiting);
        match.add("teamList", new JsonArray());
        mMatches.put(id, match);
        mCreatedCount.merge(creator, 1, Integer::sum);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return ok(data);
    }

    private JsonObject matchOrFail(long id) {
        JsonObject match = mMatches.get(id);
        return match == null ? reply(404, "比赛不存在") : ok(match);
    }

    /**
     * The matches of that status that the account created or plays in; the ongoing ones (1) hold
     * those not started yet (0) too.
     */
    private JsonObject myMatches(String account, int status) {
        JsonArray list = new JsonArray();
        for (JsonObject match : mMatches.values()) {
            int matchStatus = match.get("status").getAsInt();
            if ((matchStatus == status || status == 1 && matchStatus == 0)
                    && (account.equals(str(match, "creator")) || findPlayer(match, account) != null)) {
                list.add(match);
            }
        }
        return ok(list);
    }

    /**
     * Takes the whole match the host posts (mode, teams, seats, scores, status), gives new teams,
     * players and scores their ids, and keeps every player who joined meanwhile in the waiting list.
     */
    private JsonObject updateMatch(JsonObject posted) {
        long id = num(posted, "matchId");
        JsonObject stored = mMatches.get(id);
        if (stored == null) {
            return reply(404, "比赛不存在");
        }
        List<JsonObject> before = players(stored);
        for (String key : new String[]{"pattern", "status", "starttime", "endtime", "waitPlayerList", "teamList"}) {
            stored.add(key, posted.has(key) ? posted.get(key) : null);
        }
        if (!stored.has("waitPlayerList") || stored.get("waitPlayerList").isJsonNull()) {
            stored.add("waitPlayerList", new JsonArray());
        }
        if (!stored.has("teamList") || stored.get("teamList").isJsonNull()) {
            stored.add("teamList", new JsonArray());
        }
        for (JsonElement team : stored.getAsJsonArray("teamList")) {
            JsonObject t = team.getAsJsonObject();
            giveId(t);
            t.addProperty("gameid", id);
            for (String list : new String[]{"scorelist", "persons"}) {
                if (!t.has(list) || t.get(list).isJsonNull()) {
                    t.add(list, new JsonArray());
                }
            }
            for (JsonElement score : t.getAsJsonArray("scorelist")) {
                giveId(score.getAsJsonObject());
            }
        }
        List<JsonObject> now = players(stored);
        for (JsonObject player : now) {
            giveId(player);
        }
        for (JsonObject player : before) {
            if (findPlayer(stored, str(player, "account")) == null) {
                stored.getAsJsonArray("waitPlayerList").add(player);
            }
        }
        return ok(stored);
    }

    private JsonObject addTeam(long id, int numOrForm) {
        JsonObject match = mMatches.get(id);
        if (match == null) {
            return reply(404, "比赛不存在");
        }
        JsonObject team = new JsonObject();
        team.addProperty("id", mNextId++);
        team.addProperty("gameid", id);
        team.addProperty("numOrForm", numOrForm);
        team.addProperty("totalScore", 0);
        team.add("scorelist", new JsonArray());
        team.add("persons", new JsonArray());
        match.getAsJsonArray("teamList").add(team);
        JsonObject answer = reply(200, "成功");
        answer.add("data", team.get("id"));
        return answer;
    }

    private JsonObject link(long id) {
        if (!mMatches.containsKey(id)) {
            return reply(404, "比赛不存在");
        }
        for (Map.Entry<String, Long> entry : mLinks.entrySet()) {
            if (entry.getValue() == id) {
                return ok(mGson.toJsonTree(entry.getKey()));
            }
        }
        String link = JOIN_LINK + md5("match" + id + "-" + System.nanoTime()).substring(0, 12);
        mLinks.put(link, id);
        return ok(mGson.toJsonTree(link));
    }

    /** Adds the player to the waiting list of the match, once. */
    private JsonObject join(long id, JsonObject p) {
        JsonObject match = mMatches.get(id);
        if (match == null) {
            return reply(404, "比赛不存在");
        }
        if (match.get("status").getAsInt() == 2) {
            return reply(400, "比赛已结束");
        }
        String account = str(p, "account");
        if (findPlayer(match, account) == null) {
            match.getAsJsonArray("waitPlayerList").add(player(account, str(p, "imgurl"), str(p, "nickname")));
        }
        return ok(match);
    }

    /** Only the creator removes a player, and only before the match starts. */
    private JsonObject kick(long id, String account, String person) {
        JsonObject match = mMatches.get(id);
        if (match == null) {
            return reply(404, "比赛不存在");
        }
        if (!account.equals(str(match, "creator")) || match.get("status").getAsInt() != 0) {
            return reply(403, "不能移出该选手");
        }
        removePlayer(match, person);
        return ok(match);
    }

    /** Forgets the account's matches and takes it out of the others'; its created-match count stays. */
    private JsonObject clearAccount(String account) {
        mMatches.values().removeIf(match -> account.equals(str(match, "creator")));
        for (JsonObject match : mMatches.values()) {
            removePlayer(match, account);
        }
        return reply(200, "比赛信息已清除");
    }

    private JsonObject player(String account, String imgurl, String nickname) {
        JsonObject player = new JsonObject();
        player.addProperty("id", mNextId++);
        player.addProperty("account", account);
        player.addProperty("imgurl", imgurl);
        player.addProperty("nickname", nickname);
        return player;
    }

    private void giveId(JsonObject item) {
        if (!item.has("id") || item.get("id").getAsLong() == 0) {
            item.addProperty("id", mNextId++);
        }
    }

    /** The players with an account, waiting or in a team. */
    private static List<JsonObject> players(JsonObject match) {
        List<JsonObject> players = new ArrayList<>();
        addPlayers(match.get("waitPlayerList"), players);
        if (match.get("teamList") != null && match.get("teamList").isJsonArray()) {
            for (JsonElement team : match.getAsJsonArray("teamList")) {
                addPlayers(team.getAsJsonObject().get("persons"), players);
            }
        }
        return players;
    }

    private static void addPlayers(JsonElement list, List<JsonObject> into) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement player : list.getAsJsonArray()) {
                if (player.isJsonObject() && player.getAsJsonObject().has("account")) {
                    into.add(player.getAsJsonObject());
                }
            }
        }
    }

    private static JsonObject findPlayer(JsonObject match, String account) {
        for (JsonObject player : players(match)) {
            if (account != null && account.equals(str(player, "account"))) {
                return player;
            }
        }
        return null;
    }

    private static void removePlayer(JsonObject match, String account) {
        List<JsonArray> lists = new ArrayList<>();
        lists.add(match.getAsJsonArray("waitPlayerList"));
        for (JsonElement team : match.getAsJsonArray("teamList")) {
            lists.add(team.getAsJsonObject().getAsJsonArray("persons"));
        }
        for (JsonArray list : lists) {
            for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
                if (account.equals(str(it.next().getAsJsonObject(), "account"))) {
                    it.remove();
                }
            }
        }
    }

    // ---------------------------------------------------------------- VIP and pay

    private JsonObject vipInfo(String account) {
        long end = mVipEnd.getOrDefault(account, 0L);
        long left = end - System.currentTimeMillis();
        JsonObject info = new JsonObject();
        info.addProperty("day", left > 0 ? (int) ((left + DAY - 1) / DAY) : 0);
        info.addProperty("endTime", left > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)) : null);
        return info;
    }

    /** Records an unpaid order and answers with what the pay app needs to pay it. */
    private JsonObject order(boolean alipay, JsonObject p) {
        String orderNo = "ORDER" + (mOrders.size() + 1);
        p.addProperty("orderNo", orderNo);
        mOrders.add(p);
        JsonObject answer = reply(200, "成功");
        if (alipay) {
            answer.addProperty("body", "out_trade_no=" + orderNo + "&total_amount=" + str(p, "price") + "&subject=" + str(p, "commodity"));
        } else {
            answer.addProperty("prepayid", "wx" + md5(orderNo));
        }
        return answer;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = reply(200, "成功");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
