/*
 * Gson target for the service block shared by the account and center replies. It holds an open
 * status, a contact and key pair, a stop flag and two withdrawal counts. All values are stored as
 * sent, with no comparison between them.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 服务配置
 */
public class DtServiceConfig {

    @SerializedName("kf_status")
    private int isOpen;
    /**
     * This field and the next have no annotation, so they map to the keys "qq" and "key".
     */
    private String qq;
    private String key;
    @SerializedName("cash_out_stop")
    private int cashOutStop;
    /**
     * Read as an int here, while CashIntercept reads the same key name as a double. A value such
     * as 2.5 fits only there.
     */
    @SerializedName("condition")
    private int needCashNum;
    /**
     * The required and completed counts are separate. Any "done >= needed" check, such as 3 >= 5
     * being false, belongs to the caller.
     */
    @SerializedName("has_cash_out_num")
    private int cashDoneNum;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCashOutStop() {
        return cashOutStop;
    }

    public void setCashOutStop(int cashOutStop) {
        this.cashOutStop = cashOutStop;
    }

    public int getNeedCashNum() {
        return needCashNum;
    }

    public void setNeedCashNum(int needCashNum) {
        this.needCashNum = needCashNum;
    }

    public int getCashDoneNum() {
        return cashDoneNum;
    }

    public void setCashDoneNum(int cashDoneNum) {
        this.cashDoneNum = cashDoneNum;
    }
}
