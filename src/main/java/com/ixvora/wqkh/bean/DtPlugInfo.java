/*
 * Gson target for one pop-up setting: a delay, a page switch count and an int status.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 弹窗配置
 */
public class DtPlugInfo {

    /**
     * Unannotated, so it reads the key "delayed". No time unit is fixed in this class.
     */
    private int delayed;
    @SerializedName("page_qh_num")
    private int cutNum;
    /**
     * The field is named isOpen but is read from "ad_status" as an int.
     */
    @SerializedName("ad_status")
    private int isOpen;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getDelayed() {
        return delayed;
    }

    public void setDelayed(int delayed) {
        this.delayed = delayed;
    }

    public int getCutNum() {
        return cutNum;
    }

    public void setCutNum(int cutNum) {
        this.cutNum = cutNum;
    }

}
