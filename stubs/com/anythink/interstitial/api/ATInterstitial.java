// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.interstitial.api;

public class ATInterstitial {
    private ATInterstitial() {
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        // Scenario statistics are not collected by the stand-in.
    }
}
