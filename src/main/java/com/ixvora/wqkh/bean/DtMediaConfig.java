/*
 * Gson target mapping five string media ids, one per ad key prefix, from the object under
 * DtAdInitInfo's "ad_media_id". Missing ids stay null. Each getter returns its field directly,
 * with no fallback between networks.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtMediaConfig {

    @SerializedName("gm_media_id")
    private String gmMediaId;
    @SerializedName("ks_media_id")
    private String ksMediaId;
    /**
     * The field is named gdt while the key prefix is "tx". Keep the annotation, not the field
     * name, in step with the server.
     */
    @SerializedName("tx_media_id")
    private String gdtMediaId;
    @SerializedName("csj_media_id")
    private String csjMediaId;
    /**
     * The field is named topOn while the key prefix is "to". A null here means the key was absent
     * from the response.
     */
    @SerializedName("to_media_id")
    private String topOnMediaId;

    public String getTopOnMediaId() {
        return topOnMediaId;
    }

    public void setTopOnMediaId(String topOnMediaId) {
        this.topOnMediaId = topOnMediaId;
    }

    public String getGmMediaId() {
        return gmMediaId;
    }

    public void setGmMediaId(String gmMediaId) {
        this.gmMediaId = gmMediaId;
    }

    public String getKsMediaId() {
        return ksMediaId;
    }

    public void setKsMediaId(String ksMediaId) {
        this.ksMediaId = ksMediaId;
    }

    public String getGdtMediaId() {
        return gdtMediaId;
    }

    public void setGdtMediaId(String gdtMediaId) {
        this.gdtMediaId = gdtMediaId;
    }

    public String getCsjMediaId() {
        return csjMediaId;
    }

    public void setCsjMediaId(String csjMediaId) {
        this.csjMediaId = csjMediaId;
    }
}
