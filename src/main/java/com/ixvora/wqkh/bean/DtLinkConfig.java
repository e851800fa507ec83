/*
 * Gson target for link settings: an int on/off status, a count limit and a minimum eCPM, all ints.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtLinkConfig {

    @SerializedName("lk_status")
    private int linkIsOpen;
    @SerializedName("num_limit")
    private int limitMax;
    /**
     * Int threshold, so a fractional eCPM from the server would not fit this field.
     */
    @SerializedName("min_ecpm")
    private int minECpm;

    public int getMinECpm() {
        return minECpm;
    }

    public void setMinECpm(int minECpm) {
        this.minECpm = minECpm;
    }

    public int getLimitMax() {
        return limitMax;
    }

    public void setLimitMax(int limitMax) {
        this.limitMax = limitMax;
    }

    public int getLinkIsOpen() {
        return linkIsOpen;
    }

    public void setLinkIsOpen(int linkIsOpen) {
        this.linkIsOpen = linkIsOpen;
    }
}
