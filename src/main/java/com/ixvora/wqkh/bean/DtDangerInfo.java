/*
 * Gson target holding an int status and a single string package list, read from the two
 * accessibility keys.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtDangerInfo {

    @SerializedName("accessibility_status")
    private int dgState;
    /**
     * Kept as one String, not a list. Splitting or matching entries is left to the caller.
     */
    @SerializedName("accessibility_white_list")
    private String dgPkName;

    public int getDgState() {
        return dgState;
    }

    public void setDgState(int dgState) {
        this.dgState = dgState;
    }

    public String getDgPkName() {
        return dgPkName;
    }

    public void setDgPkName(String dgPkName) {
        this.dgPkName = dgPkName;
    }
}
