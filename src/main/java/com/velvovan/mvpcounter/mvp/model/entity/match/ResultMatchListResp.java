/*
 * Wraps a list of matches; isNotNull rejects a null reply, a missing list and an empty list alike.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

import java.util.List;

/**
 * 比赛列表的回复
 */
public class ResultMatchListResp {
    private List<MatchBean> data;

    //有比赛时为true
    public static boolean isNotNull(ResultMatchListResp resp) {
        return resp != null && resp.data != null && !resp.data.isEmpty();
    }

    public List<MatchBean> getData() {
        return data;
    }
}
