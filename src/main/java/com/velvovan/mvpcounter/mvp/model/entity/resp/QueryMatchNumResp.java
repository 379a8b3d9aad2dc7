/*
 * Count of matches the user has created, 0 when the field is absent.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 用户已创建的比赛数
 */
public class QueryMatchNumResp {
    private int data;

    public int getData() {
        return data;
    }
}
