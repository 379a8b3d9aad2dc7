/*
 * Feedback reply reduced to a status code, which stays 0 when absent.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 意见反馈的回复
 */
public class Feedback {
    private int code;

    //提交成功时为true
    public static boolean isNotNull(Feedback feedback) {
        return feedback != null && feedback.code == 200;
    }
}
