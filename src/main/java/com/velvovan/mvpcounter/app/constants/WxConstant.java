package com.velvovan.mvpcounter.app.constants;

/**
 * @Des WxConstant
 */


public interface WxConstant {
    //需要自己配置
    String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Configured together with WX_APP_ID and WX_API_KEY.
     */
    String PARTNER_ID = "YOUR_PARTNER_ID";//商家ID
    //生成预付单需要
    String WX_API_KEY = "YOUR_WX_API_KEY";
}
