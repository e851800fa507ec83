/*
 * Gson target for a withdrawal-stop block: an on/off status, a money threshold and a group key
 * string, each filled from the JSON key in its annotation. Missing keys leave 0, 0.0 or null.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 提现拦截
 */
public class CashIntercept {

    /**
     * Stored as an int and not a boolean. Which numbers mean open is decided by the code that
     * reads it.
     */
    @SerializedName("tx_stop_set_status")
    private int interceptIsOpen;
    /**
     * Parsed as a double, so fractional amounts such as 0.3 survive deserialization.
     */
    @SerializedName("condition")
    private double interceptMoney;
    @SerializedName("qq_group_key")
    private String interceptQQKey;

    public double getInterceptMoney() {
        return interceptMoney;
    }

    public void setInterceptMoney(double interceptMoney) {
        this.interceptMoney = interceptMoney;
    }

    public String getInterceptQQKey() {
        return interceptQQKey;
    }

    public void setInterceptQQKey(String interceptQQKey) {
        this.interceptQQKey = interceptQQKey;
    }

    public int getInterceptIsOpen() {
        return interceptIsOpen;
    }

    public void setInterceptIsOpen(int interceptIsOpen) {
        this.interceptIsOpen = interceptIsOpen;
    }
}
