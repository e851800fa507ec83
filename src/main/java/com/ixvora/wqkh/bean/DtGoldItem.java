/*
 * Gson target for one withdrawal option in the account list. It holds an id, a remark, an amount,
 * flags and a remaining count. A local selection flag lets the UI mark the chosen option on the
 * same object.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtGoldItem {

    @SerializedName("config_id")
    private int configId;
    /**
     * The field name differs from the JSON key "tx_mark". Match server data by the key.
     */
    @SerializedName("tx_mark")
    private String lessRemark;
    /**
     * This field and type have no annotation, so they map to the keys "amount" and "type". The
     * amount is a double, such as 0.3.
     */
    private double amount;
    @SerializedName("can_tx")
    private int isCanCash;
    @SerializedName("sy_times")
    private int lessCount;
    /**
     * Int flag from "gray" and not a boolean.
     */
    @SerializedName("gray")
    private int isDisable;
    private int type;
    /**
     * Not annotated, so Gson only fills it if the JSON has "isSelected". Otherwise it starts false
     * and is meant to be flipped through setSelected.
     */
    private boolean isSelected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public String getLessRemark() {
        return lessRemark;
    }

    public void setLessRemark(String lessRemark) {
        this.lessRemark = lessRemark;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIsCanCash() {
        return isCanCash;
    }

    public void setIsCanCash(int isCanCash) {
        this.isCanCash = isCanCash;
    }

    public int getLessCount() {
        return lessCount;
    }

    public void setLessCount(int lessCount) {
        this.lessCount = lessCount;
    }

    public int getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
