// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

/** A template ("express") ad with no content; reports an impression once its view is on screen. */
public class NativeAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ATAdInfo adInfo;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView boundView;
    private View.OnAttachStateChangeListener attachListener;
    private boolean impressed;
    private boolean destroyed;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        // Always true in this stub, whereas in the SDK it depends on the ad returned, and
        // self-rendered ads give false.
        return true;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        // A template ad renders its own content; the stand-in has none to add.
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (destroyed || view == null) {
            return;
        }
        unbind();
        boundView = view;
        if (view.isAttachedToWindow()) {
            postImpression(view);
        } else {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    postImpression(view);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            view.addOnAttachStateChangeListener(attachListener);
        }
    }

    public void destory() {
        destroyed = true;
        unbind();
        eventListener = null;
        dislikeListener = null;
    }

    private void postImpression(final ATNativeAdView view) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (impressed || destroyed || view != boundView) {
                    return;
                }
                impressed = true;
                if (eventListener != null) {
                    eventListener.onAdImpressed(view, adInfo);
                }
            }
        });
    }

    private void unbind() {
        if (boundView != null && attachListener != null) {
            boundView.removeOnAttachStateChangeListener(attachListener);
        }
        attachListener = null;
        boundView = null;
    }
}
