/*
 * Holds the home screen payload: the user profile, the list of ordinary red-packet configs, the
 * consecutive-video task settings, the ad state and the ad interleave config. Gson builds it from
 * the annotated keys, and any object or list field whose key is absent stays null.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataInfo {
    @SerializedName("user_info")
    private DtUserInfo userInfo;
    /**
     * A list rather than one object lets the server describe several red-packet variants. It can
     * be null or empty, so check both before indexing.
     */
    @SerializedName("hb_config")
    private List<DtCommonHbConfig> commonHbConfigList; //普通红包参数 多条
    @SerializedName("continue_video_config")
    private DtLinkConfig linkConfig; //广告连续任务参数
    @SerializedName("ad_fj")
    private DtAdStateInfo adStateInfo; //广告控制参数
    @SerializedName("ad_fj_config")
    private List<DtAdLocalConfig> adLocalConfigList; //广告穿插参数 多条

    public DtUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DtUserInfo userInfo) {
        this.userInfo = userInfo;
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

    public List<DtCommonHbConfig> getCommonHbConfigList() {
        return commonHbConfigList;
    }

    public void setCommonHbConfigList(List<DtCommonHbConfig> commonHbConfigList) {
        this.commonHbConfigList = commonHbConfigList;
    }

    public DtLinkConfig getLinkConfig() {
        return linkConfig;
    }

    public void setLinkConfig(DtLinkConfig linkConfig) {
        this.linkConfig = linkConfig;
    }
}
