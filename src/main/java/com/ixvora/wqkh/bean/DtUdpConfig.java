/*
 * Gson target for the ad report settings: an address string and a report type string.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : Udp统计配置
 */
public class DtUdpConfig {

    @SerializedName("udp_ip")
    private String udpIp;
    /**
     * Held as a String, not an int, so comparisons against it must use string values.
     */
    @SerializedName("ad_log_post_type")
    private String adReportType;

    public String getAdReportType() {
        return adReportType;
    }

    public void setAdReportType(String adReportType) {
        this.adReportType = adReportType;
    }

    public String getUdpIp() {
        return udpIp;
    }

    public void setUdpIp(String udpIp) {
        this.udpIp = udpIp;
    }
}
