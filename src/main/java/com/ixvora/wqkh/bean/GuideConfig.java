/*
 * Holds the server's rules for a guide popup: a daily cap, an eCPM threshold, which item in a
 * sequence may trigger it, on/off switches and a quiet period. Gson fills the fields from the
 * annotated keys, and LoginInfo carries an instance under zh_config.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class GuideConfig {
    @SerializedName("day_num")
    private int dayMaxNum; //最大弹窗次数
    @SerializedName("ecpm")
    private int needEcpm; //达到此值才弹窗
    @SerializedName("lx_num")
    private int needShowNum; //第几条才能弹窗
    @SerializedName("zh_status")
    private int hintIsOpen; //是否弹窗 0不弹 1弹窗
    @SerializedName("bdzh_status")
    private int excelIsOpen; //是否开启excel 0不开启 1开启
    /**
     * The value is in minutes according to its note, so code working in milliseconds must multiply
     * by 60000; for example, 30 becomes 1,800,000.
     */
    @SerializedName("ty_time")
    private int tryTime; //开启免打扰时间 分

    public int getDayMaxNum() {
        return dayMaxNum;
    }

    public void setDayMaxNum(int dayMaxNum) {
        this.dayMaxNum = dayMaxNum;
    }

    public int getNeedEcpm() {
        return needEcpm;
    }

    public void setNeedEcpm(int needEcpm) {
        this.needEcpm = needEcpm;
    }

    public int getNeedShowNum() {
        return needShowNum;
    }

    public void setNeedShowNum(int needShowNum) {
        this.needShowNum = needShowNum;
    }

    public int getHintIsOpen() {
        return hintIsOpen;
    }

    public void setHintIsOpen(int hintIsOpen) {
        this.hintIsOpen = hintIsOpen;
    }

    public int getExcelIsOpen() {
        return excelIsOpen;
    }

    public void setExcelIsOpen(int excelIsOpen) {
        this.excelIsOpen = excelIsOpen;
    }

    public int getTryTime() {
        return tryTime;
    }

    public void setTryTime(int tryTime) {
        this.tryTime = tryTime;
    }
}
