/*
 * Runs one Alipay payment per doPay call: PayTask.payV2 runs on a new background thread and its
 * resultStatus is read. onResult then maps that code onto AlipayResultCallBack on the main thread.
 */
package com.velvovan.play_library.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，结果在主线程回调
 */
public class Alipay {

    //支付结果解析错误
    public static final int ERROR_RESULT = 1;
    //支付宝支付失败
    public static final int ERROR_PAY = 2;
    //网络连接错误
    public static final int ERROR_NETWORK = 3;

    private final Activity mActivity;
    private final String mParams;
    private final AlipayResultCallBack mCallback;

    public Alipay(Activity activity, String params, AlipayResultCallBack callback) {
        mActivity = activity;
        mParams = params;
        mCallback = callback;
    }

    public void doPay() {
        // The Handler is bound to the main looper, so doPay can be called from any thread and the
        // callbacks still arrive on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(mActivity).payV2(mParams, true);
            // A null result map or a missing resultStatus both leave status null, which onResult
            // reports as ERROR_RESULT.
            String status = result == null ? null : result.get("resultStatus");
            main.post(() -> onResult(status));
        }).start();
    }

    private void onResult(String status) {
        if (mCallback == null) {
            return;
        }
        if (status == null) {
            mCallback.onError(ERROR_RESULT);
            return;
        }
        // 9000 goes to onSuccess, 8000 and 6004 to onDealing, 6001 to onCancel and 6002 to
        // ERROR_NETWORK; any other code, say 4000, goes to ERROR_PAY. Without a callback the
        // result is dropped.
        switch (status) {
            case "9000":
                mCallback.onSuccess();
                break;
            case "8000":
            case "6004":
                mCallback.onDealing();
                break;
            case "6001":
                mCallback.onCancel();
                break;
            case "6002":
                mCallback.onError(ERROR_NETWORK);
                break;
            default:
                mCallback.onError(ERROR_PAY);
                break;
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        //正在处理中，结果未知
        void onDealing();

        void onError(int errorCode);

        void onCancel();
    }
}
