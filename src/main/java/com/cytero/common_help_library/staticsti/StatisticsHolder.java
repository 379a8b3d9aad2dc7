/*
 * Sends four kinds of usage report to relative statistics paths, and keeps one private preferences
 * file so reports are not repeated. Each public method builds a StatisticsApi with only the fields
 * its report uses, then hands it to post. The daily reports are skipped when the stored timestamp
 * falls on today, and the first-run report is skipped once its key exists. A timestamp is written
 * only when the server answers with the result state SUCCESS, so a failed or rejected report is
 * sent again on the next call.
 */
package com.cytero.common_help_library.staticsti;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.cytero.common_help_library.easyhttp.resp.LoginResp;
import com.hjq.http.EasyHttp;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.velvovan.cytero_utils_library.KbDateUtil;

/**
 * 统计：设备、设备日活、首次运行、用户日活。日活每天只上报一次，首次运行只上报一次，
 * 上报成功后记下日期。
 */
public class StatisticsHolder {

    private static final String SP_NAME = "StatisticsHolder";
    private static final String KEY_DAILY = "dailyFirstUse";
    private static final String KEY_FIRST_RUN = "firstRunApp";
    /**
     * A prefix: the account is appended, so each account keeps its own daily timestamp.
     */
    private static final String KEY_USER_DAILY = "userDailyFirstUse_";

    //设备统计
    public static void setStatics(AppCompatActivity activity, String channel, String brand, String deviceId) {
        // Passes no done key, so nothing is recorded and every call sends the device report again.
        post(activity, new StatisticsApi("Statistics/Device.aspx", channel, brand, deviceId, null), null);
    }

    //设备日活
    public static void dailyFirstUse(AppCompatActivity activity, String channel) {
        // isToday also returns true for a null activity, so the method returns here instead of
        // reaching the preferences.
        if (isToday(activity, KEY_DAILY)) {
            return;
        }
        post(activity, new StatisticsApi("Statistics/DailyUse.aspx", channel, null, null, null), KEY_DAILY);
    }

    //设备首次运行
    public static void firstRunApp(AppCompatActivity activity, String channel, String brand, String versionName) {
        // Only whether the key exists matters. The time stored under it is not read here.
        if (activity == null || sp(activity).contains(KEY_FIRST_RUN)) {
            return;
        }
        post(activity, new StatisticsApi("Statistics/FirstRun.aspx", channel, brand, null, versionName), KEY_FIRST_RUN);
    }

    //用户日活，未登录时不上报
    public static void userDailyFirstUse(AppCompatActivity activity, String channel, String account) {
        // A null account stops here. An empty account is not filtered, and its key is the bare
        // prefix.
        if (account == null || isToday(activity, KEY_USER_DAILY + account)) {
            return;
        }
        StatisticsApi api = new StatisticsApi("Statistics/UserDailyUse.aspx", channel, null, null, null);
        // account is the only field that is not final. It is set after construction because the
        // shared constructor has no parameter for it.
        api.account = account;
        post(activity, api, KEY_USER_DAILY + account);
    }

    private static boolean isToday(AppCompatActivity activity, String key) {
        // A missing key reads as 0, the epoch, which is not the same day as the current time on a
        // correctly set clock, so the first call sends.
        return activity == null || KbDateUtil.isSameDay(sp(activity).getLong(key, 0), System.currentTimeMillis());
    }

    private static SharedPreferences sp(Context context) {
        // One private file holds every key of this class.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    //上报成功后记录日期
    private static void post(AppCompatActivity activity, StatisticsApi api, String doneKey) {
        if (activity == null) {
            return;
        }
        // The application context is captured so the callback can write the timestamp without
        // holding the activity.
        Context context = activity.getApplicationContext();
        EasyHttp.post(activity).api(api).request(new OnHttpListener<LoginResp>() {
            @Override
            public void onSucceed(LoginResp result) {
                // A null result, or any state other than the exact string SUCCESS, leaves the key
                // unset, so the report is retried next time.
                if (doneKey != null && result != null && "SUCCESS".equals(result.getResultState())) {
                    // Stores the time of success. isToday compares this value later, or
                    // firstRunApp checks only that the key exists. apply writes asynchronously.
                    sp(context).edit().putLong(doneKey, System.currentTimeMillis()).apply();
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    private static class StatisticsApi implements IRequestApi {
        /**
         * The relative endpoint given to getApi, one for each kind of report.
         */
        private final transient String path;
        @HttpRename("APP_Name")
        private final String channel;
        @HttpRename("Brand")
        private final String brand;
        @HttpRename("Device_Id")
        private final String deviceId;
        @HttpRename("Version_Name")
        private final String versionName;
        @HttpRename("User_Phone")
        private String account;

        /**
         * Each report passes null for the fields it does not use. For example, the device-daily
         * report fills in only channel.
         */
        StatisticsApi(String path, String channel, String brand, String deviceId, String versionName) {
            this.path = path;
            this.channel = channel;
            this.brand = brand;
            this.deviceId = deviceId;
            this.versionName = versionName;
        }

        @Override
        public String getApi() {
            return path;
        }
    }
}
