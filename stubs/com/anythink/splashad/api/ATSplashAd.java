// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashExListener listener;
    private ATAdInfo loadedAd;

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored: loading finishes in one posted task,
     * so onAdLoaded always gets false and onAdLoadTimeout is never called.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener,
                      int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        // Scenario statistics are not collected by the stand-in.
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onNoAdError(new AdError("invalid_placement",
                            "splash placementId is empty: \"" + placementId + "\""));
                    return;
                }
                loadedAd = new ATAdInfo(placementId);
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return loadedAd != null;
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(ad);
                listener.onAdDismiss(ad, new ATSplashAdExtraInfo());
            }
        });
    }
}
