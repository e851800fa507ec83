/*
 * Gson-mapped user record: id, token, nickname, avatar URL, status, a gold count, a money total,
 * an int flag and two channel strings. Two fields take JSON keys that differ from their Java
 * names; the rest map by field name, as Gson does by default. When a key is absent from the
 * response, ints stay 0, the double stays 0.0 and strings stay null.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtUserInfo {

    private String userId;
    private String token;
    private String nickName;
    private String userHeadUrl;
    private int status;
    /**
     * Filled from the JSON key now_gold; renaming the Java field keeps parsing intact, but
     * changing the annotation changes which key fills it.
     */
    @SerializedName("now_gold")
    private int totalGold;
    /**
     * Filled from the JSON key gold_money and parsed as a double, so a value such as 0.31 keeps
     * its fraction.
     */
    @SerializedName("gold_money")
    private double totalMoney;
    /**
     * An int rather than a boolean, so Gson fills it from a numeric JSON value.
     */
    private int isGetNewHb;
    private String regChannelId;
    private String aliasAppName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getIsGetNewHb() {
        return isGetNewHb;
    }

    public void setIsGetNewHb(int isGetNewHb) {
        this.isGetNewHb = isGetNewHb;
    }

    public String getRegChannelId() {
        return regChannelId;
    }

    public void setRegChannelId(String regChannelId) {
        this.regChannelId = regChannelId;
    }

    public String getAliasAppName() {
        return aliasAppName;
    }

    public void setAliasAppName(String aliasAppName) {
        this.aliasAppName = aliasAppName;
    }
}
