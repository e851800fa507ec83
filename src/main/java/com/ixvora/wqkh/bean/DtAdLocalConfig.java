/*
 * Gson target for one ad strategy entry: a name and type plus hourly and daily totals and click
 * thresholds, each taken from its annotated key. Instances arrive as elements of DtAdInitInfo's
 * "ad_fj_config" list, so this class holds values only and applies none of the limits.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 广告策略配置
 */
public class DtAdLocalConfig {

    /**
     * This field and the next are unannotated, so they map to the JSON keys "name" and "type".
     */
    private String name;
    private int type;
    /**
     * The hourly and daily totals are independent ints. Nothing here forces the hourly value to be
     * at most the daily one.
     */
    @SerializedName("ad_time_hour_value")
    private int adHourTotalNum;
    @SerializedName("ad_time_day_value")
    private int adDayTotalNum;
    /**
     * The count is an int, but the matching ratio is a double, so a threshold such as 0.25 keeps
     * its fraction.
     */
    @SerializedName("djl_yz_times_value")
    private int maxClickCount;
    @SerializedName("djl_yz_bl_value")
    private double maxClickPercent;
    /**
     * Int limit read from its own key. A missing key gives 0, which callers must tell apart from a
     * real zero limit.
     */
    @SerializedName("ad_dj_time_value")
    private int oneClickMaxNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdHourTotalNum() {
        return adHourTotalNum;
    }

    public void setAdHourTotalNum(int adHourTotalNum) {
        this.adHourTotalNum = adHourTotalNum;
    }

    public int getAdDayTotalNum() {
        return adDayTotalNum;
    }

    public void setAdDayTotalNum(int adDayTotalNum) {
        this.adDayTotalNum = adDayTotalNum;
    }

    public int getMaxClickCount() {
        return maxClickCount;
    }

    public void setMaxClickCount(int maxClickCount) {
        this.maxClickCount = maxClickCount;
    }

    public double getMaxClickPercent() {
        return maxClickPercent;
    }

    public void setMaxClickPercent(double maxClickPercent) {
        this.maxClickPercent = maxClickPercent;
    }

    public int getOneClickMaxNum() {
        return oneClickMaxNum;
    }

    public void setOneClickMaxNum(int oneClickMaxNum) {
        this.oneClickMaxNum = oneClickMaxNum;
    }
}
