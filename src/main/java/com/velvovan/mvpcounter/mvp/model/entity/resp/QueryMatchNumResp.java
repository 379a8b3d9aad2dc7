package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 用户已创建的比赛数
 */
public class QueryMatchNumResp {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
