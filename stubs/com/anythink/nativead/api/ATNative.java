// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra = new HashMap<>();
    private NativeAd cachedAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        // Scenario statistics are not collected by the stand-in.
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<String, Object>() : new HashMap<>(localExtra);
    }

    public void makeAdRequest() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    if (listener != null) {
                        listener.onNativeAdLoadFail(new AdError("invalid_placement",
                                "native placementId is empty: \"" + placementId + "\""));
                    }
                    return;
                }
                // Any non-empty placement id loads at once, with an ad that has no content,
                // whereas the SDK fetches one and can fail for other reasons.
                cachedAd = new NativeAd(new ATAdInfo(placementId));
                if (listener != null) {
                    listener.onNativeAdLoaded();
                }
            }
        });
    }

    /** Hands out the loaded ad once, as the SDK's cache does. */
    public NativeAd getNativeAd() {
        NativeAd ad = cachedAd;
        cachedAd = null;
        return ad;
    }
}
