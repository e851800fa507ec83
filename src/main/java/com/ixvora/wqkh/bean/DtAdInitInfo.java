/*
 * Gson target for the ad start-up configuration. It gathers the report settings, the ad space
 * list, four pop-up settings, per-format ad states, per-strategy limits, media ids and a few flags
 * and links into one object. Every nested block is parsed by its own class's annotations, and any
 * block missing from the JSON stays null. Nothing here validates or combines fields, so callers
 * read the pieces they need through the getters.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtAdInitInfo {

    /**
     * Nested DtUdpConfig holding the report address and report type.
     */
    @SerializedName("ad_report")
    private DtUdpConfig udpConfig;
    /**
     * Stays null when the key is absent. DtAdSpaceInfo elements are built from each array entry.
     */
    @SerializedName("topon_ad_list")
    private List<DtAdSpaceInfo> topOnAdList;
    /**
     * This field and the next three share the DtPlugInfo type (delay, count and status) but come
     * from four different JSON keys. Swapping an annotation would feed one pop-up's settings to
     * another.
     */
    @SerializedName("app_start_ad_config")
    private DtPlugInfo startPlugConfig;
    @SerializedName("qhyy_ad_config")
    private DtPlugInfo changeAppConfig;
    @SerializedName("qhcp_config")
    private DtPlugInfo switchConfig;
    @SerializedName("jscp_config")
    private DtPlugInfo rewardPlugConfig;
    /**
     * Single DtAdStateInfo object holding one int state per ad format plus a hint string.
     */
    @SerializedName("ad_fj")
    private DtAdStateInfo adStateInfo;
    /**
     * Array of DtAdLocalConfig entries, each carrying its own name, type and hour, day and click
     * limits.
     */
    @SerializedName("ad_fj_config")
    private List<DtAdLocalConfig> adLocalConfigList;
    @SerializedName("dllj_config")
    private LeadConfig leadConfig;
    /**
     * This field and the next have no annotation, so Gson reads the keys "privacy" and "agreement"
     * as they stand.
     */
    private String privacy;
    private String agreement;
    /**
     * Int flag and not a boolean. Gson leaves it 0 when the key is missing.
     */
    @SerializedName("agent_is_open")
    private int permissionIsOpen;
    @SerializedName("ad_error_config")
    private DtVideoErrorConfig videoErrorConfig;
    /**
     * The JSON key is singular, but the value is parsed as a DtMediaConfig object holding several
     * string ids. A bare string under this key would not fit that type.
     */
    @SerializedName("ad_media_id")
    private DtMediaConfig mediaConfig;
    /**
     * Read as an int here, while DtAccountConfigInfo maps the same key name to a String. The two
     * responses use it differently.
     */
    @SerializedName("rule")
    private int ruleAdValue;

    public DtUdpConfig getUdpConfig() {
        return udpConfig;
    }

    public void setUdpConfig(DtUdpConfig udpConfig) {
        this.udpConfig = udpConfig;
    }

    public List<DtAdSpaceInfo> getTopOnAdList() {
        return topOnAdList;
    }

    public void setTopOnAdList(List<DtAdSpaceInfo> topOnAdList) {
        this.topOnAdList = topOnAdList;
    }

    public DtPlugInfo getStartPlugConfig() {
        return startPlugConfig;
    }

    public void setStartPlugConfig(DtPlugInfo startPlugConfig) {
        this.startPlugConfig = startPlugConfig;
    }

    public DtPlugInfo getChangeAppConfig() {
        return changeAppConfig;
    }

    public void setChangeAppConfig(DtPlugInfo changeAppConfig) {
        this.changeAppConfig = changeAppConfig;
    }

    public DtPlugInfo getSwitchConfig() {
        return switchConfig;
    }

    public void setSwitchConfig(DtPlugInfo switchConfig) {
        this.switchConfig = switchConfig;
    }

    public DtPlugInfo getRewardPlugConfig() {
        return rewardPlugConfig;
    }

    public void setRewardPlugConfig(DtPlugInfo rewardPlugConfig) {
        this.rewardPlugConfig = rewardPlugConfig;
    }

    public DtAdStateInfo getAdStateInfo() {
        return adStateInfo;
    }

    public void setAdStateInfo(DtAdStateInfo adStateInfo) {
        this.adStateInfo = adStateInfo;
    }

    public List<DtAdLocalConfig> getAdLocalConfigList() {
        return adLocalConfigList;
    }

    public void setAdLocalConfigList(List<DtAdLocalConfig> adLocalConfigList) {
        this.adLocalConfigList = adLocalConfigList;
    }

    public LeadConfig getLeadConfig() {
        return leadConfig;
    }

    public void setLeadConfig(LeadConfig leadConfig) {
        this.leadConfig = leadConfig;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public int getPermissionIsOpen() {
        return permissionIsOpen;
    }

    public void setPermissionIsOpen(int permissionIsOpen) {
        this.permissionIsOpen = permissionIsOpen;
    }

    public DtVideoErrorConfig getVideoErrorConfig() {
        return videoErrorConfig;
    }

    public void setVideoErrorConfig(DtVideoErrorConfig videoErrorConfig) {
        this.videoErrorConfig = videoErrorConfig;
    }

    public DtMediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public void setMediaConfig(DtMediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public int getRuleAdValue() {
        return ruleAdValue;
    }

    public void setRuleAdValue(int ruleAdValue) {
        this.ruleAdValue = ruleAdValue;
    }
}
