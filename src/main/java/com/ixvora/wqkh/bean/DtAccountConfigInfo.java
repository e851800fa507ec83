/*
 * Gson target for the account and withdrawal screen response. Gson fills the scalar balance fields
 * directly and builds the nested withdrawal list, service block and withdrawal-stop block as
 * DtGoldItem, DtServiceConfig and CashIntercept objects. No field is checked or derived here.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtAccountConfigInfo {

    @SerializedName("now_gold")
    private int totalGold;
    /**
     * Money arrives already computed as a double. Nothing in this class converts totalGold to it
     * through scaleNum.
     */
    @SerializedName("gold_money")
    private double totalMoney;
    /**
     * Kept as a plain int. Any gold-to-money arithmetic happens in the calling code.
     */
    @SerializedName("exchange_rate")
    private int scaleNum;
    /**
     * Has no annotation, so Gson reads the JSON key "rule" as text. DtAdInitInfo reads the same
     * key name as an int.
     */
    private String rule;
    /**
     * Stays null, not empty, when the response has no "gold_withdrawal" array, so callers that
     * iterate it need a null check.
     */
    @SerializedName("gold_withdrawal")
    private List<DtGoldItem> goldList;
    @SerializedName("kf_config")
    private DtServiceConfig serviceConfig;
    /**
     * Nested object parsed with CashIntercept's own key mappings, so its "condition" value is read
     * as a double.
     */
    @SerializedName("tx_stop_set")
    private CashIntercept cashIntercept;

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

    public int getScaleNum() {
        return scaleNum;
    }

    public void setScaleNum(int scaleNum) {
        this.scaleNum = scaleNum;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<DtGoldItem> getGoldList() {
        return goldList;
    }

    public void setGoldList(List<DtGoldItem> goldList) {
        this.goldList = goldList;
    }

    public DtServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(DtServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public CashIntercept getCashIntercept() {
        return cashIntercept;
    }

    public void setCashIntercept(CashIntercept cashIntercept) {
        this.cashIntercept = cashIntercept;
    }
}
