/*
 * Cached record of the current user, stored by greenDAO through CurUserInfoDao and also carrying
 * VIP and match-creation values. Only userId, account, headUrl, userName and loinPsd are
 * persisted; vipDay, vipEndTime, createMatchPrice and createMatchNumber exist only in memory.
 * Login and VIP state are derived from account and vipDay rather than kept as flags.
 */
package com.velvovan.mvpcounter.mvp.model.entity;

import java.util.Objects;

/**
 * description：当前用户信息缓存
 */
public class CurUserInfo {
    /**
     * Database primary key; it stays null until the DAO inserts the row and writes the new row id
     * back.
     */
    private Long userId;
    private String account;
    private String headUrl;
    private String userName;
    private String loinPsd;

    private int vipDay;

    private String vipEndTime;
    /**
     * 创建赛事价格
     */
    public float createMatchPrice;

    /**
     * 创建赛事编号
     */
    public int createMatchNumber;

    /**
     * Leaves userId null, so inserting this object lets the database assign the key.
     */
    public CurUserInfo(String userAccount, String userName, String headUrl, String loinPsd) {
        this.account = userAccount;
        this.userName = userName;
        this.headUrl = headUrl;
        this.loinPsd = loinPsd;
    }

    /**
     * Constructor used by CurUserInfoDao.readEntity, with its arguments in column order.
     */
    public CurUserInfo(Long userId, String account, String headUrl, String userName, String loinPsd) {
        this.userId = userId;
        this.account = account;
        this.headUrl = headUrl;
        this.userName = userName;
        this.loinPsd = loinPsd;
    }

    public CurUserInfo() {
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoinPsd() {
        return this.loinPsd;
    }

    public void setLoinPsd(String loinPsd) {
        this.loinPsd = loinPsd;
    }

    /**
     * Any positive day count means VIP; zero, which is the default, or a negative count does not.
     */
    public boolean isVip(){
        return vipDay > 0;
    }

    public int getVipDay() {
        return vipDay;
    }

    public void setVipDay(int vipDay) {
        this.vipDay = vipDay;
    }

    /**
     * An account made only of whitespace counts as logged out, because "  " trims to length 0.
     */
    public boolean isLogin(){
        return account != null && account.trim().length() > 0;
    }

    public boolean isNotLogin(){
        return !isLogin();
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public float getCreateMatchPrice() {
        return createMatchPrice;
    }

    public void setCreateMatchPrice(float createMatchPrice) {
        this.createMatchPrice = createMatchPrice;
    }

    public int getCreateMatchNumber() {
        return createMatchNumber;
    }

    public void setCreateMatchNumber(int createMatchNumber) {
        this.createMatchNumber = createMatchNumber;
    }

    /**
     * Compares the five persisted fields plus vipDay; vipEndTime, createMatchPrice and
     * createMatchNumber are ignored, so two users that differ only in those fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurUserInfo that = (CurUserInfo) o;
        return vipDay == that.vipDay &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(account, that.account) &&
                Objects.equals(headUrl, that.headUrl) &&
                Objects.equals(userName, that.userName) &&
                Objects.equals(loinPsd, that.loinPsd);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects always share a hash.
        return Objects.hash(userId, account, headUrl, userName, loinPsd, vipDay);
    }
}
