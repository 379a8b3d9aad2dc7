package com.velvovan.mvpcounter.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mob.MobSDK;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.AppLifecyclesImpl;
import com.velvovan.mvpcounter.app.database.DBUtils;
import com.velvovan.mvpcounter.app.database.DaoManager;
import com.velvovan.mvpcounter.app.sp.OtherSp;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.model.entity.DaoMaster;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubserver.StubServer;

/**
 * The Robolectric host's part of a test: the replacement server, the app started from its
 * manifest, activities started as Android starts them, and the main looper run while the app waits
 * on its servers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = StubServer.start();
    }

    /**
     * A device starts each run in a new process; here one JVM runs every test, so the app's
     * process-wide state is put back as a new process has it.
     */
    @After
    public void endProcess() throws Exception {
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = mControllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends Service> service : SERVICES.values()) {
            service.destroy();
        }
        SERVICES.clear();
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Field daoMaster = DaoManager.class.getDeclaredField("daoMaster");
        daoMaster.setAccessible(true);
        if (daoMaster.get(null) != null) {
            ((DaoMaster) daoMaster.get(null)).getDatabase().close();
        }
        setStatic(DaoManager.class, "daoMaster", null);
        setStatic(DaoManager.class, "daoSession", null);
        AppLifecyclesImpl.mIsOpenAdStateCode = 0;
        MobSDK.submitPolicyGrantResult(false);
        server.stop();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER filter names. */
    protected Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts the activity the intent names, through create, start and resume. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, parcelled(intent)).setup();
            mControllers.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user goes back to that screen: it is paused, stopped, restarted and resumed. */
    protected void bringToFront(Activity activity) {
        controller(activity).pause().stop().restart().resume();
        idle();
    }

    /** A dialog or a system prompt covers that screen for a moment: it is paused and resumed, not stopped. */
    protected void coverForAMoment(Activity activity) {
        controller(activity).pause().resume();
        idle();
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : mControllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Starts the activity the app asked for last (by a route or an intent), which must be of that class. */
    protected <T extends Activity> T next(Class<T> expected) {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(start(intent));
    }

    /** The intent of the activity the app asked for last, not started. */
    protected Intent nextIntent() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs what is due on the main looper, and hands started and stopped services their commands. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent stopped;
        while ((stopped = shadowOf(app()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = SERVICES.remove(stopped.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        Intent started;
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            ServiceController<? extends Service> service = SERVICES.get(started.getComponent().getClassName());
            if (service == null) {
                service = Robolectric.buildService(serviceClass(started), started).create();
                SERVICES.put(started.getComponent().getClassName(), service);
            }
            service.withIntent(started).startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's clock run on by that much, running what falls due. */
    protected static void idleFor(long millis) {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** Runs the main looper until the condition holds, while the app talks to the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met in time");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A signed-in user as the login screens leave it: stored, current, known to the login service. */
    protected CurUserInfo signIn(String account, String name) {
        CurUserInfo user = new CurUserInfo(account, name, "", account);
        DBUtils.deleteAll(CurUserInfo.class);
        DBUtils.insertOrReplace(user);
        CurUserManager.setCurUserInfo(user);
        server.addAccount(account, account);
        return user;
    }

    /** Storage granted, as the user allows it when the app asks. */
    protected static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the first match type on the home tab and waits for the buy dialog. */
    protected static void buyMatchDialog(MainActivity main) {
        clickItem(main.findViewById(R.id.rv_match), 0);
        waitFor(() -> dialog().isShowing() && dialog().findViewById(R.id.btn_buy_match) != null);
    }

    /** What a paid VIP order of that many days leaves on the server; billing never pays here. */
    protected void setVipDays(String account, int days) {
        server.vipEnd().put(account, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days));
    }

    /** Logged out, as the Me tab's logout leaves it. */
    protected static void signOut() {
        CurUserManager.setCurUserInfo(null);
        DBUtils.deleteAll(CurUserInfo.class);
    }

    /** The start page of a run after consent, signed in, leads on to the main screen. */
    protected MainActivity openMain(String account, String name) {
        OtherSp.setIsReadAgree(true);
        signIn(account, name);
        launch();
        idleFor(1000);
        return next(MainActivity.class);
    }

    /** Posts a JSON body to the match server, as another device of the match would. */
    protected static JsonObject post(String path, String json) {
        Request request = new Request.Builder().url("http://api.matchserver.example/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A match the host created on the server, with one seat or team per seated account in that
     * order, the mode and the status, as the host's device leaves it.
     */
    protected static MatchBean seedMatch(String host, int pattern, int status, String... seated) {
        long id = post("game/CreateGame", "{\"title\":\"篮球\",\"creator\":\"" + host + "\",\"nickname\":\"" + host + "\"}")
                .getAsJsonObject("data").get("id").getAsLong();
        JsonObject match = post("game/GetGameInfo?gameid=" + id, "{}").getAsJsonObject("data");
        for (String account : seated) {
            match = post("game/gamePersonAdd_1", "{\"gameid\":\"" + id + "\",\"account\":\"" + account + "\",\"nickname\":\"" + account + "\"}")
                    .getAsJsonObject("data");
        }
        JsonArray waiting = match.getAsJsonArray("waitPlayerList");
        JsonArray teams = new JsonArray();
        for (String account : seated) {
            JsonObject team = new JsonObject();
            JsonArray persons = new JsonArray();
            for (int i = 0; i < waiting.size(); i++) {
                if (account.equals(waiting.get(i).getAsJsonObject().get("account").getAsString())) {
                    persons.add(waiting.remove(i));
                    break;
                }
            }
            team.add("persons", persons);
            teams.add(team);
        }
        match.add("teamList", teams);
        match.addProperty("pattern", pattern);
        match.addProperty("status", status);
        return new Gson().fromJson(post("game/GetCreateInfo_1", match.toString()).get("data"), MatchBean.class);
    }

    protected static String string(int id, Object... args) {
        return app().getString(id, args);
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull("no such view", view);
        view.performClick();
        idle();
    }

    /** Clicks the item at that position, as a tap on it in the list. */
    protected static void clickItem(RecyclerView list, int position) {
        click(itemView(list, position));
    }

    /** Clicks the child view with that id in the item at that position. */
    protected static void clickChild(RecyclerView list, int position, int id) {
        click(itemView(list, position).findViewById(id));
    }

    protected static View itemView(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    /** A finger put down on the view. */
    protected static void touchDown(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }

    /** Hands the result the finished activity set back to the one that started it. */
    protected static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), parcelled(shadowOf(from).getResultIntent()));
        idle();
    }

    /** The copy of the intent that another screen receives: Android hands every extra over parcelled. */
    private static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(app().getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
