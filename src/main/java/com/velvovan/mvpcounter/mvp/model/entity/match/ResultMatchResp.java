/*
 * Single-match reply with a message; isNotNull checks only that data is present, so msg may still
 * be null when it returns true.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

/**
 * 单场比赛的回复
 */
public class ResultMatchResp {
    private String msg;
    private MatchBean data;

    public static boolean isNotNull(ResultMatchResp resp) {
        return resp != null && resp.data != null;
    }

    public String getMsg() {
        return msg;
    }

    public MatchBean getData() {
        return data;
    }

}
