/*
 * Holds the login reply: the user profile, a device-ban message, switches and thresholds for event
 * reporting, the gold conversion ratio, an invite channel, blocked package names, the
 * dangerous-app config, the location switch and the guide popup config. Gson fills each field from
 * its annotated key. Nested objects such as GuideConfig and DtDangerInfo come back as their own
 * beans, or null when their key is absent.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {
    @SerializedName("user_info")
    private DtUserInfo userInfo;
    @SerializedName("sbfj_msg")
    private String deviceBanHint; //设备封禁提示信息
    /**
     * This is a real boolean, unlike the 0/1 int switches elsewhere, so the server must send JSON
     * true or false for Gson to parse it.
     */
    @SerializedName("is_report")
    private boolean ttIsReport;  //true 开启头条上报； false 停止上报
    /**
     * reportHour, reportType and reportNum together describe when, what and how often an event
     * must occur before it is reported. Each defaults to 0 if its key is missing.
     */
    @SerializedName("behavior_time")
    private int reportHour; //事件命中上报的时间区间
    @SerializedName("behavior_type")
    private int reportType; //事件命中上报的类型
    @SerializedName("behavior_condition")
    private int reportNum; //事件命中上报的日均次数
    /**
     * For example, if the ratio is 10000 gold per unit, 5000 gold converts to 0.5. A missing key
     * leaves 0, so any caller dividing by this value needs to check it first.
     */
    @SerializedName("exchange_rate1")
    private int goldScale; //金币转化比例
    @SerializedName("invite_agent_id")
    private String inviteChannel; //被邀请人使用的渠道
    /**
     * Gson expects a JSON array of strings here. The field is null when the key is missing, not an
     * empty array.
     */
    @SerializedName("pb_package_name")
    private String[] pkNames; //闲时报红包禁止的包名
    @SerializedName("accessibility_config")
    private DtDangerInfo dangerInfo; //危险应用是否卸载配置
    @SerializedName("area_is_show")
    private int areaIsOpen; //地区是否开启 0不开启定位 1定位
    /**
     * The guide popup rules arrive nested in the login reply rather than through a request of
     * their own.
     */
    @SerializedName("zh_config")
    private GuideConfig guideConfig; //引导弹窗配置

    public DtUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DtUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getDeviceBanHint() {
        return deviceBanHint;
    }

    public void setDeviceBanHint(String deviceBanHint) {
        this.deviceBanHint = deviceBanHint;
    }

    public boolean isTtIsReport() {
        return ttIsReport;
    }

    public void setTtIsReport(boolean ttIsReport) {
        this.ttIsReport = ttIsReport;
    }

    public int getReportHour() {
        return reportHour;
    }

    public void setReportHour(int reportHour) {
        this.reportHour = reportHour;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportNum() {
        return reportNum;
    }

    public void setReportNum(int reportNum) {
        this.reportNum = reportNum;
    }

    public int getGoldScale() {
        return goldScale;
    }

    public void setGoldScale(int goldScale) {
        this.goldScale = goldScale;
    }

    public String getInviteChannel() {
        return inviteChannel;
    }

    public void setInviteChannel(String inviteChannel) {
        this.inviteChannel = inviteChannel;
    }

    public String[] getPkNames() {
        return pkNames;
    }

    public void setPkNames(String[] pkNames) {
        this.pkNames = pkNames;
    }

    public DtDangerInfo getDangerInfo() {
        return dangerInfo;
    }

    public void setDangerInfo(DtDangerInfo dangerInfo) {
        this.dangerInfo = dangerInfo;
    }

    public int getAreaIsOpen() {
        return areaIsOpen;
    }

    public void setAreaIsOpen(int areaIsOpen) {
        this.areaIsOpen = areaIsOpen;
    }

    public GuideConfig getGuideConfig() {
        return guideConfig;
    }

    public void setGuideConfig(GuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }
}
