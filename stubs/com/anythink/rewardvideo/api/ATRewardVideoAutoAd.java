// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.rewardvideo.api;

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
public class ATRewardVideoAutoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, ATAdInfo> READY = new HashMap<>();
    private static final Map<String, Map<String, Object>> LOCAL_EXTRAS = new HashMap<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
        synchronized (LOCAL_EXTRAS) {
            LOCAL_EXTRAS.put(placementId, localExtra == null
                    ? new HashMap<String, Object>() : new HashMap<>(localExtra));
        }
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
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
                            final ATRewardVideoAutoEventListener listener) {
        final ATAdInfo ad;
        synchronized (READY) {
            ad = READY.remove(placementId);
        }
        if (ad == null) {
            return;
        }
        // Nothing plays: start, end, reward and close all fire in one posted task, so onReward
        // comes every time, whereas the SDK reports each as the video plays and grants the reward
        // only when it is earned.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayStart(ad);
                    listener.onRewardedVideoAdPlayEnd(ad);
                    listener.onReward(ad);
                    listener.onRewardedVideoAdClosed(ad);
                }
                load(placementId);
            }
        });
    }

    private static void load(final String placementId) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ATRewardVideoAutoLoadListener listener = loadListener;
                if (TextUtils.isEmpty(placementId)) {
                    if (listener != null) {
                        listener.onRewardVideoAutoLoadFail(placementId, new AdError("invalid_placement",
                                "reward video placementId is empty: \"" + placementId + "\""));
                    }
                    return;
                }
                synchronized (READY) {
                    // Any non-empty placement id becomes ready at once, whereas the SDK fetches an
                    // ad and can fail for other reasons.
                    READY.put(placementId, new ATAdInfo(placementId));
                }
                if (listener != null) {
                    listener.onRewardVideoAutoLoaded(placementId);
                }
            }
        });
    }
}
