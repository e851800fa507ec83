/*
 * Holds the server's reply after a red-packet reward is collected: the gold just granted and its
 * money value, the new totals, a record id, a remaining-claims count and fresh ad settings. Gson
 * fills it from the annotated keys. The ad state and ad config list use the same JSON keys (ad_fj,
 * ad_fj_config) and types as HomeDataInfo, so both responses describe ads the same way.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HbRewardInfo {
    /**
     * This is the gold granted by this one claim, as distinct from totalGold, which is the balance
     * after it.
     */
    @SerializedName("get_gold")
    private int receiveGold;
    @SerializedName("now_gold")
    private int totalGold; //总金币
    /**
     * A double is used so that fractional balances such as 0.35 survive parsing. Formatting to a
     * fixed number of decimals avoids showing binary rounding noise.
     */
    @SerializedName("gold_money")
    private double totalMoney; //总红包余额，带.代表有零钱
    @SerializedName("get_gold_money")
    private double receiveMoney;
    @SerializedName("gold_log_id")
    private int goldRecordId;
    @SerializedName("rule")
    private int ruleAdValue; //广告价格排序标记 0升序 1降序
    @SerializedName("ad_fj")
    private DtAdStateInfo adStateInfo;
    /**
     * This may be null when ad_fj_config is absent, because Gson only sets fields whose keys
     * appear in the JSON.
     */
    @SerializedName("ad_fj_config")
    private List<DtAdLocalConfig> adLocalConfigList;
    /**
     * A value of 0 means no claims remain. It is also Gson's default when sy_num is missing, so a
     * missing key reads the same as exhausted.
     */
    @SerializedName("sy_num")
    private int lessNum; //剩余可领取次数

    public int getReceiveGold() {
        return receiveGold;
    }

    public void setReceiveGold(int receiveGold) {
        this.receiveGold = receiveGold;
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

    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public int getGoldRecordId() {
        return goldRecordId;
    }

    public void setGoldRecordId(int goldRecordId) {
        this.goldRecordId = goldRecordId;
    }

    public DtAdStateInfo getAdStateInfo() {
        return adStateInfo;
    }

    public void setAdStateInfo(DtAdStateInfo adStateInfo) {
        this.adStateInfo = adStateInfo;
    }

    public List<DtAdLocalConfig> getAdLocalConfigList() {
        return adLocalConfigList;
    }

    public void setAdLocalConfigList(List<DtAdLocalConfig> adLocalConfigList) {
        this.adLocalConfigList = adLocalConfigList;
    }

    public int getLessNum() {
        return lessNum;
    }

    public void setLessNum(int lessNum) {
        this.lessNum = lessNum;
    }

    public int getRuleAdValue() {
        return ruleAdValue;
    }

    public void setRuleAdValue(int ruleAdValue) {
        this.ruleAdValue = ruleAdValue;
    }
}
