/*
 * Polls a match-info HTTP endpoint every ten seconds while one match is being watched, and reports
 * each result as a broadcast. onStartCommand reads a MatchConsole from the intent: START waits one
 * interval before the first request, START_NOW requests at once, and STOP or a missing console
 * resets everything. mCall and mMatchId are the shared state: a non-null, executed mCall means a
 * request is in flight, and a positive mMatchId keeps polling alive. After each completed request,
 * reqComplete posts the next reqMatchData on the Handler; reset clears pending posts, cancels the
 * call and zeroes the id.
 */
package com.velvovan.mvpcounter.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.velvovan.mvpcounter.app.annotion.GetMatchStatusCode;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchConsole;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * <pre>
 *     desc    : 拉取比赛数据服务
 * </pre>
 */
public class GetMatchDataService extends Service {

    /**
     * Broadcast action for every intent this service sends; receivers then read DATA_TYPE_CODE to
     * learn whether the payload is under MATCH_DATA or GET_MATCH_ERROR.
     */
    public static final String SERVICE_NAME = "com.velvovan.mvpcounter.app.service.GetMatchDataService";
    public static final String DATA_TYPE_CODE = "dataTypeCode";

    public static final String GET_MATCH_ERROR = "longConnectState";
    public static final String MATCH_DATA = "matchBean";
    public static final String MATCH_CONSOLE = "matchConsole";

    private Call mCall;
    private long mMatchId;
    /**
     * Delay in milliseconds between the end of one request and the start of the next, not a fixed
     * period.
     */
    private final static long REQ_INTERVAL = 10000;//10秒
    /**
     * Seconds, used for both the connect and read timeouts in getClient.
     */
    private final static long OUT_TIME = 8;//超时时间
    private static final String TAG = "ds";

    /**
     * Created in onCreate and set to null in onDestroy, so startTimer becomes a no-op for any
     * callback that arrives after the service is gone.
     */
    private Handler mTimeHandle;

    public GetMatchDataService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTimeHandle = new Handler();
    }

    @Override
    public void onDestroy() {
        // The call is cancelled before mCall is cleared, so its asynchronous onFailure finds call
        // != mCall and neither reschedules nor broadcasts.
        super.onDestroy();
        //关闭定时任务
        closeReqTask();
        //移除其他任务
        if (mTimeHandle != null) {
            mTimeHandle.removeCallbacksAndMessages(null);
            mTimeHandle = null;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            parsingIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void parsingIntent(Intent intent) {
        MatchConsole matchConsole = getConsole(intent);
        long matchId = matchConsole.getMatchId();
        String code = matchConsole.getCode();
        // Only these three codes act; any other code falls through and changes nothing.
        switch (code) {
            case MatchConsole.START:
                checkAndStartTask(matchId, false);
                break;
            case MatchConsole.STOP:
                reset();
                break;
            case MatchConsole.START_NOW:
                checkAndStartTask(matchId, true);
                break;
        }
    }

    private MatchConsole getConsole(Intent intent) {
        MatchConsole matchConsole = intent.getParcelableExtra(MATCH_CONSOLE);
        //停止任务
        if (matchConsole == null){
            // A missing console is treated as a STOP, so an intent without one halts polling.
            matchConsole = new MatchConsole(MatchConsole.STOP);
        }
        return matchConsole;
    }

    /**
     * 检查并开始任务,如果比赛不一致,要停止上一个比赛的数据请求,开始新的比赛数据请求
     */
    private void checkAndStartTask(long matchId, boolean launchImmediately) {
        // Example: while match 5 is in flight, START for 5 is ignored and START for 7 restarts on
        // 7. While idle, including the wait between polls when mCall is null, any START resets and
        // restarts the timer.
        boolean isChangeMatch = isOngoingReq() && mMatchId != matchId;
        boolean isNotReq = !isOngoingReq();
        if (isChangeMatch || isNotReq) {
            reset();
            mMatchId = matchId;
            //立即请求，或等待间隔时间后请求
            if (launchImmediately) {
                reqMatchData();
            } else {
                startTimer();
            }
        }
    }

    /**
     * 开始请求数据
     */
    private void reqMatchData() {
        // Guards against a second overlapping request when the timer fires while a START_NOW
        // request is still running.
        if (isOngoingReq()) return;
        Log.i(TAG, "initData: " + mMatchId);
        Request req = getReq(mMatchId);
        // Each request uses a new OkHttpClient; enqueue runs the callbacks on OkHttp's background
        // threads, not on the Handler's thread.
        mCall = getClient().newCall(req);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call that a stop or a newer start cancelled (clearing mCall first) leaves the
                // polling to that one.
                if (call != mCall) return;
                // mCall must be cleared here because isExecuted stays true after completion;
                // otherwise the next timed reqMatchData would see an ongoing request and polling
                // would stop.
                mCall = null;
                // Failures still reschedule, so a network error only delays the next poll by
                // REQ_INTERVAL.
                reqComplete();
                //主动断开连接时不通知
                if (!e.toString().contains("closed")){
                    notifyLongConnectState(GetMatchStatusCode.ERROR);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call != mCall) {
                    response.close();
                    return;
                }
                mCall = null;
                // The next poll is scheduled before parsing, so a parse failure does not stop
                // polling.
                reqComplete();
                if (response.isSuccessful()) {
                    // getMatch reads the body with string(), which consumes and closes it; only
                    // the unsuccessful branch below closes the response explicitly.
                    MatchBean matchBean = getMatch(response.body());
                    if (matchBean == null) {
                        notifyLongConnectState(GetMatchStatusCode.FAIL);
                    } else {
                        resultMatch(matchBean);
                    }
                } else {
                    response.close();
                    notifyLongConnectState(GetMatchStatusCode.FAIL);
                }
            }
        });
    }

    private void reset() {
        if (mTimeHandle != null) {
            mTimeHandle.removeCallbacksAndMessages(null);
        }
        closeReqTask();
        // Zeroing the id makes reqComplete skip rescheduling, which is what ends the polling loop.
        mMatchId = 0;
    }

    private void closeReqTask() {
        // Cancelling is only needed once enqueue has run; mCall is cleared in both cases.
        if (mCall != null && mCall.isExecuted()) {
            mCall.cancel();
        }
        mCall = null;
    }

    private boolean isOngoingReq() {
        return mCall != null && mCall.isExecuted();
    }

    private void reqComplete() {
        // mMatchId is 0 after reset, so a request that completes after a stop does not restart the
        // timer.
        if (mMatchId > 0) startTimer();
    }

    private void startTimer() {
        if (mTimeHandle != null) mTimeHandle.postDelayed(this::reqMatchData, REQ_INTERVAL);
    }

    /**
     * @description 数据解析方法
     */
    private MatchBean getMatch(ResponseBody body) {
        // Returns null for a missing body, a JSON or IO exception, or a response that
        // ResultMatchResp.isNotNull rejects; the caller broadcasts FAIL for each of these.
        MatchBean matchBean = null;
        if (body != null) {
            try {
                String json = body.string();
                Timber.tag("后台请求数据").d("json: " + json);
                ResultMatchResp resultResp = new Gson().fromJson(json, ResultMatchResp.class);
                Timber.tag("后台请求数据").d("ResultMatchResp: " + resultResp);
                if (ResultMatchResp.isNotNull(resultResp)) {
                    matchBean = resultResp.getData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return matchBean;
    }


    private Request getReq(long matchId) {
        // The id is appended as the gameid query parameter, e.g. matchId 42 gives "...?gameid=42".
        String url = "http://match.example/game/GetGameInfo?gameid=" + matchId;
        return new Request
                .Builder()
                .get()
                .url(url)
                .build();
    }

    private OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(OUT_TIME, TimeUnit.SECONDS)
                .readTimeout(OUT_TIME, TimeUnit.SECONDS)
                .build();
    }

    /***********************
     * 通知UI层的方法
     *********************/

    /**
     * 广播比赛数据
     *
     * @param matchBean MatchBean
     */
    private void resultMatch(MatchBean matchBean) {
        Intent intent = new Intent();
        intent.setAction(SERVICE_NAME);
        intent.putExtra(DATA_TYPE_CODE, MATCH_DATA);
        intent.putExtra(MATCH_DATA, matchBean);
        // MATCH_DATA is both the type code value and the key of the MatchBean extra.
        sendBroadcast(intent);
    }

    /**
     * 广播长链接状态
     *
     * @param state 长链接状态码
     */
    private void notifyLongConnectState(@GetMatchStatusCode int state) {
        Intent intent = new Intent();
        intent.setAction(SERVICE_NAME);
        intent.putExtra(DATA_TYPE_CODE, GET_MATCH_ERROR);
        // The value is a GetMatchStatusCode, ERROR for transport failures or FAIL for bad
        // responses.
        intent.putExtra(GET_MATCH_ERROR, state);
        sendBroadcast(intent);
    }

}
