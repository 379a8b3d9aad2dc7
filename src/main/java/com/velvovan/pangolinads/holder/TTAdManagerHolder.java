/*
 * Static entry to TTAdSdk: init configures the SDK with the app id and name from Costant, and get
 * hands out the SDK's ad manager, so init must run before any call to get.
 */
package com.velvovan.pangolinads.holder;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velvovan.pangolinads.base.Costant;

/**
 * 穿山甲SDK的初始化和广告管理者。只在用户同意隐私协议后初始化。
 */
public class TTAdManagerHolder {

    public static void init(Application application) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(Costant.REWARD_ADV_APP_ID)
                .appName(Costant.REWARD_APP_NAME)
                .build();
        TTAdSdk.init(application, config);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
