package com.velvovan.mvpcounter.mvp.model.entity.match;

import java.util.List;

/**
 * 比赛列表的回复
 */
public class ResultMatchListResp {
    private int code;
    private String msg;
    private List<MatchBean> data;

    //有比赛时为true
    public static boolean isNotNull(ResultMatchListResp resp) {
        return resp != null && resp.data != null && !resp.data.isEmpty();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MatchBean> getData() {
        return data;
    }
}
