/*
 * Gson target for per-format ad states. Six ints are each mapped from a JSON key ending in "_fj",
 * and one string hint comes from "ad_fj_ts". A format whose key is absent reads as 0, so callers
 * cannot tell "absent" from a sent 0. The object is nested in DtAdInitInfo under "ad_fj".
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 广告状态
 */
public class DtAdStateInfo {

    /**
     * Each state field maps to the key in its annotation, not to its Java name. Check the key
     * before relying on the field name when matching server data.
     */
    @SerializedName("kp_fj")
    private int spaState;
    @SerializedName("sp_fj")
    private int videoState;
    @SerializedName("cp_fj")
    private int plugState;
    @SerializedName("hf_fj")
    private int bannerState;
    @SerializedName("xxl_fj")
    private int flowState;
    @SerializedName("qpsp_fj")
    private int fullVideoState;
    /**
     * The only String field in the class. It stays null when the server omits the key.
     */
    @SerializedName("ad_fj_ts")
    private String videoHint;

    public int getSpaState() {
        return spaState;
    }

    public void setSpaState(int spaState) {
        this.spaState = spaState;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public int getPlugState() {
        return plugState;
    }

    public void setPlugState(int plugState) {
        this.plugState = plugState;
    }

    public int getBannerState() {
        return bannerState;
    }

    public void setBannerState(int bannerState) {
        this.bannerState = bannerState;
    }

    public int getFlowState() {
        return flowState;
    }

    public void setFlowState(int flowState) {
        this.flowState = flowState;
    }

    public int getFullVideoState() {
        return fullVideoState;
    }

    public void setFullVideoState(int fullVideoState) {
        this.fullVideoState = fullVideoState;
    }

    public String getVideoHint() {
        return videoHint;
    }

    public void setVideoHint(String videoHint) {
        this.videoHint = videoHint;
    }
}
