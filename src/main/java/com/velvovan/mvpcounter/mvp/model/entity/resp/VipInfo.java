/*
 * VIP status with days left and an end time string; nothing here validates or parses them.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 会员信息：剩余天数和到期时间（"日期 时间"）
 */
public class VipInfo {
    private int day;
    private String endTime;

    public int getDay() {
        return day;
    }

    public String getEndTime() {
        return endTime;
    }
}
