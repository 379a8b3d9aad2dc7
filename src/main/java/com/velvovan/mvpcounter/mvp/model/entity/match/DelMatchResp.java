/*
 * Reply to a match deletion holding a code and a message; isNotNull accepts only code 200, so a
 * missing code, read as 0, fails.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

/**
 * 删除比赛的回复
 */
public class DelMatchResp {
    private int code;
    private String msg;

    //删除成功时为true
    public static boolean isNotNull(DelMatchResp resp) {
        return resp != null && resp.code == 200;
    }

    public String getMsg() {
        return msg;
    }
}
