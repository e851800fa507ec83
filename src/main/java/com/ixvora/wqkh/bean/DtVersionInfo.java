/*
 * Holds the app-update details the server returns, filled in by Gson from the JSON key named in
 * each annotation and read back through plain getters and setters.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtVersionInfo {
    /**
     * This is an int rather than a boolean, so callers compare it against 0 and 1. If the key is
     * missing, Gson leaves the field at its default of 0.
     */
    @SerializedName("force_update")
    private int isForce; //0不强制 1显示强制
    @SerializedName("update_content")
    private String updateContent;
    /**
     * This is a numeric code that can be compared arithmetically, unlike appVersionName, which is
     * free text meant for display.
     */
    @SerializedName("version_code")
    private int appCode; //版本号 用于升级
    @SerializedName("version_num")
    private String appVersionName; //版本名称
    @SerializedName("download_url")
    private String downloadUrl;  //下载地址

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
