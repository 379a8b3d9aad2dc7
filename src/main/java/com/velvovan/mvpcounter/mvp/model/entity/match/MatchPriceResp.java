/*
 * Price reply for creating a match; isSuccess needs code 200 and a non-null pric, so code 200
 * without a price still fails.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

/**
 * 创建比赛的价格
 */
public class MatchPriceResp {
    private int code;
    private String pric;

    public static boolean isSuccess(MatchPriceResp resp) {
        return resp != null && resp.code == 200 && resp.pric != null;
    }

    public String getPric() {
        return pric;
    }
}
