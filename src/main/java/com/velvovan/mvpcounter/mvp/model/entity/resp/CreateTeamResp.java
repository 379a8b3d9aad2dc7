/*
 * Team creation reply; success needs code 200 and a positive id, so code 200 with data 0 still
 * fails.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 创建队伍的回复，data是新队伍的id
 */
public class CreateTeamResp {
    private int code;
    private long data;

    public static boolean isSuccess(CreateTeamResp resp) {
        return resp != null && resp.code == 200 && resp.data > 0;
    }

    public long getData() {
        return data;
    }
}
