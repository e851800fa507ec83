/*
 * Holds server switches for a lead dialog and a service toggle, the dialog text, and a default
 * list of downloadable app entries, all filled by Gson from the annotated keys.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadConfig {
    @SerializedName("dl_status")
    private int leadIsOpen; //是否开启跳匣子开关 0不弹 1弹
    /**
     * No value range is enforced here, and an absent service_close key leaves the field at 0.
     */
    @SerializedName("service_close")
    private int serviceIsClose; //服务开关
    /**
     * The JSON key is update_content, the same key DtVersionInfo uses for its update text, but
     * here it supplies the dialog text.
     */
    @SerializedName("update_content")
    private String content; //leadSerDialog 参数
    @SerializedName("dl_app_list")
    private List<DtApkDownInfo> apkList; // 角标 图标 下载链接名称 接口回调送的默认配置

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLeadIsOpen() {
        return leadIsOpen;
    }

    public void setLeadIsOpen(int leadIsOpen) {
        this.leadIsOpen = leadIsOpen;
    }

    public int getServiceIsClose() {
        return serviceIsClose;
    }

    public void setServiceIsClose(int serviceIsClose) {
        this.serviceIsClose = serviceIsClose;
    }

    public List<DtApkDownInfo> getApkList() {
        return apkList;
    }

    public void setApkList(List<DtApkDownInfo> apkList) {
        this.apkList = apkList;
    }
}
