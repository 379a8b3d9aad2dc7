/*
 * Payment parameters reply; isFail treats a null reply, or any code other than 200, as failure.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数：支付宝的订单串body，微信的预支付id
 */
public class PayResp {
    private int code;
    private String body;
    /**
     * Maps the JSON key prepayid onto prepayId.
     */
    @SerializedName("prepayid")
    private String prepayId;

    public static boolean isFail(PayResp resp) {
        return resp == null || resp.code != 200;
    }

    public String getBody() {
        return body;
    }

    public String getPrepayId() {
        return prepayId;
    }
}
