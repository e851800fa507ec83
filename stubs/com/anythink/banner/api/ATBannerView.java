// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

/** Shows nothing; reports an impression once a loaded banner is attached to a window. */
public class ATBannerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId;
    private Map<String, Object> localExtra = new HashMap<>();
    private ATBannerListener listener;
    private ATAdInfo loadedAd;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<String, Object>() : new HashMap<>(localExtra);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * loadAd contacts no network here. On the next main-looper pass, any non-empty placement id
     * loads a made-up ad and an empty one fails. The real SDK instead requests the ad from its
     * servers.
     */
    public void loadAd() {
        final String id = placementId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(id)) {
                    if (listener != null) {
                        listener.onBannerFailed(new AdError("invalid_placement",
                                "banner placementId is empty: \"" + id + "\""));
                    }
                    return;
                }
                loadedAd = new ATAdInfo(id);
                shown = false;
                if (listener != null) {
                    listener.onBannerLoaded();
                }
                if (isAttachedToWindow()) {
                    reportShow();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isAttachedToWindow()) {
                    reportShow();
                }
            }
        });
    }

    private void reportShow() {
        if (loadedAd == null || shown) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onBannerShow(loadedAd);
        }
    }
}
