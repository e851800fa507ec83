/*
 * Holds two strings, privacy and agreement, which stay null until Gson or a caller sets them.
 */
package com.ixvora.wqkh.bean;

public class PrivacyInfo {

    private String privacy;
    private String agreement;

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
}
