/*
 * Ad switch reply; isNotNull only checks that status exists and leaves testing its value to the
 * caller.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 广告开关，status为"1"时打开
 */
public class AdSwitchResp {
    private String status;

    public static boolean isNotNull(AdSwitchResp resp) {
        return resp != null && resp.status != null;
    }

    public String getStatus() {
        return status;
    }
}
