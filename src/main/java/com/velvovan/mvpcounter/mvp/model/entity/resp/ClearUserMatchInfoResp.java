/*
 * Reply to clearing a user's match data.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 清除用户比赛信息的回复
 */
public class ClearUserMatchInfoResp {
    private String msg;

    //回复为空时返回一个操作失败的回复
    public static ClearUserMatchInfoResp getResp(ClearUserMatchInfoResp resp) {
        // A missing reply or a missing message both give a new object with a fixed failure text,
        // so the result's getMsg() is non-null.
        if (resp == null || resp.msg == null) {
            ClearUserMatchInfoResp fail = new ClearUserMatchInfoResp();
            fail.msg = "操作失败";
            return fail;
        }
        return resp;
    }

    public String getMsg() {
        return msg;
    }
}
