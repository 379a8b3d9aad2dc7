/*
 * Process-wide WeChat pay helper: init registers the app id and stores the instance that
 * getInstance returns, which is null until then. doPay refuses when WeChat is missing or too old.
 * Otherwise it parses a JSON string of pay parameters into a PayReq and sends it, reporting only
 * failures through the callback.
 */
package com.velvovan.play_library.weixin;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：检查微信、解析支付参数并调起微信
 */
public class WXPay {

    //未安装微信或微信版本过低
    public static final int NO_OR_LOW_WX = 1;
    //支付参数错误
    public static final int ERROR_PAY_PARAM = 2;
    //支付失败
    public static final int ERROR_PAY = 3;

    private static WXPay sInstance;
    private final IWXAPI mWXApi;

    private WXPay(Activity activity, String appId) {
        // Using the application context keeps the API from holding on to the activity passed in.
        mWXApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        mWXApi.registerApp(appId);
    }

    public static void init(Activity activity, String appId) {
        sInstance = new WXPay(activity, appId);
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        // Bad JSON, a non-object, or a missing key all throw a RuntimeException, because get
        // returns null for an absent key and getAsString then fails; each of these becomes
        // ERROR_PAY_PARAM.
        try {
            JsonObject param = JsonParser.parseString(payParam).getAsJsonObject();
            req.appId = param.get("appid").getAsString();
            req.partnerId = param.get("partnerid").getAsString();
            req.prepayId = param.get("prepayid").getAsString();
            req.packageValue = param.get("package").getAsString();
            req.nonceStr = param.get("noncestr").getAsString();
            req.timeStamp = param.get("timestamp").getAsString();
            req.sign = param.get("sign").getAsString();
        } catch (RuntimeException e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // A fully parsed request can still fail checkArgs; when sendReq accepts the request the
        // method returns without any callback.
        if (!req.checkArgs()) {
            callback.onError(ERROR_PAY_PARAM);
        } else if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errorCode);

        void onCancel();
    }
}
