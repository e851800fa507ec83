/*
 * Holds the server's retry settings for failed or abnormally short video ads, mapped by Gson from
 * continue_ad_num1, continue_ad_num2 and ad_time.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtVideoErrorConfig {
    @SerializedName("continue_ad_num1")
    private int timeSameMaxNum; //重试次数 同广告位 1
    @SerializedName("continue_ad_num2")
    private int lessMaxNum; //重试次数 同广告位 2
    /**
     * If the server omits ad_time the field stays 0, and no non-negative duration is less than 0.
     */
    @SerializedName("ad_time")
    private int lessNormalTime; //时长判断 小于为异常 无菜单功能就走异常重试

    public int getTimeSameMaxNum() {
        return timeSameMaxNum;
    }

    public void setTimeSameMaxNum(int timeSameMaxNum) {
        this.timeSameMaxNum = timeSameMaxNum;
    }

    public int getLessMaxNum() {
        return lessMaxNum;
    }

    public void setLessMaxNum(int lessMaxNum) {
        this.lessMaxNum = lessMaxNum;
    }

    public int getLessNormalTime() {
        return lessNormalTime;
    }

    public void setLessNormalTime(int lessNormalTime) {
        this.lessNormalTime = lessNormalTime;
    }
}
