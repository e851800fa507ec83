/*
 * Gson target pairing a user info object with the service configuration, each built from its
 * annotated key.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtCenterInfo {

    /**
     * Uses the same key and type as DtAccountConfigInfo, so both responses fill identical
     * DtServiceConfig objects.
     */
    @SerializedName("kf_config")
    private DtServiceConfig serviceConfig;
    @SerializedName("user_info")
    private DtUserInfo userInfo;

    public DtUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DtUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public DtServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(DtServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }
}
