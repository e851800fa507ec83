// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

/** Keeps one ready ad per placement and loads the next one after each show, like the auto-load SDK. */
public class ATInterstitialAutoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, ATAdInfo> READY = new HashMap<>();
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds == null) {
            return;
        }
        for (String placementId : placementIds) {
            load(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        synchronized (READY) {
            return READY.containsKey(placementId);
        }
    }

    public static void show(Activity activity, final String placementId, String scenarioId,
                            final ATInterstitialAutoEventListener listener) {
        final ATAdInfo ad;
        synchronized (READY) {
            ad = READY.remove(placementId);
        }
        if (ad == null) {
            return;
        }
        // Nothing is displayed: show, video start, video end and close all fire in one posted
        // task, whereas the SDK reports each as the ad actually plays and the user closes it.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdShow(ad);
                    listener.onInterstitialAdVideoStart(ad);
                    listener.onInterstitialAdVideoEnd(ad);
                    listener.onInterstitialAdClose(ad);
                }
                load(placementId);
            }
        });
    }

    private static void load(final String placementId) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ATInterstitialAutoLoadListener listener = loadListener;
                if (TextUtils.isEmpty(placementId)) {
                    if (listener != null) {
                        listener.onInterstitialAutoLoadFail(placementId, new AdError("invalid_placement",
                                "interstitial placementId is empty: \"" + placementId + "\""));
                    }
                    return;
                }
                synchronized (READY) {
                    // Any non-empty placement id becomes ready at once, whereas the SDK fetches an
                    // ad and can fail for other reasons.
                    READY.put(placementId, new ATAdInfo(placementId));
                }
                if (listener != null) {
                    listener.onInterstitialAutoLoaded(placementId);
                }
            }
        });
    }
}
