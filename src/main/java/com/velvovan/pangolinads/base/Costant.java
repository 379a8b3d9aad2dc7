/*
 * String constants for ad setup: a log tag, an app ID, ad slot code IDs and the app's display
 * name.
 */
package com.velvovan.pangolinads.base;

public interface Costant {
    String TAG = "adCostant";
    String REWARD_ADV_APP_ID = "YOUR_APP_ID";
    String SPLASH_ADV_CODE_ID = "YOUR_SPLASH_CODE_ID";
    String REWARD_APP_NAME = "标准计分器";

    String AD_INSERT_ID = "";

    String AD_NEW_INSERT_ID = "YOUR_INSERT_CODE_ID";


}
