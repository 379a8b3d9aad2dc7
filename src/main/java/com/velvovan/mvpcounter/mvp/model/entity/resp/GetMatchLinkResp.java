/*
 * Match invite link reply; isNotNull checks only that the link string is non-null, not that it is
 * non-empty.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 比赛的邀请链接
 */
public class GetMatchLinkResp {
    private String data;

    public static boolean isNotNull(GetMatchLinkResp resp) {
        return resp != null && resp.data != null;
    }

    public String getData() {
        return data;
    }
}
