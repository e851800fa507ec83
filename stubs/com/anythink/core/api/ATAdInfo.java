// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.core.api;

/**
 * Describes an ad served by the stand-in. No third-party network is involved, so the network
 * firm id is -1 (unknown), the eCPM is 0 and the network slot is the TopOn placement itself.
 */
public class ATAdInfo {
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public int getNetworkFirmId() {
        return -1;
    }

    public double getEcpm() {
        return 0.0;
    }

    public String getNetworkPlacementId() {
        return topOnPlacementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{topOnPlacementId=" + topOnPlacementId
                + ", networkFirmId=" + getNetworkFirmId()
                + ", ecpm=" + getEcpm() + "}";
    }
}
