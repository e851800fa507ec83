/*
 * Loads a native feed ad through the ad SDK into a reusable ATNativeAdView and reports its
 * impressions and clicks. loadFlowAd creates the view and sends the request. When the SDK signals
 * a load, renderFlowAd fetches the ad, destroys any earlier one, attaches event listeners, renders
 * it into flowView and binds it with prepare. getFlowView hands out that view, so a caller may
 * attach it before an ad arrives and see it filled later. As with the banner, static fields keep
 * the last network, eCpm and placement, and only the first click after each impression is
 * reported.
 */
package com.ixvora.wqkh.ui.ad;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class DtFlowAdUtils {

    public static final String TAG = StringFog.decrypt("", "");
    public static final String AD_TYPE_SIGN = StringFog.decrypt("", "");

    public static DtFlowAdUtils flowAdUtils;

    /**
     * Creates the instance on first use and returns the same one afterwards, so click state and
     * the current ad are shared.
     */
    public static DtFlowAdUtils getInstance() {
        if (flowAdUtils == null) {
            flowAdUtils = new DtFlowAdUtils();
        }
        return flowAdUtils;
    }

    public static String AD_ACTION = StringFog.decrypt("", "");
    public static String adPlat = "";
    public static String eCpm = "";
    public static String realCode = "";

    public static void initFlowAd(Context context) {

    }

    ATNative mATNative;
    NativeAd mNativeAd;
    private ATNativeAdView flowView;
    ATNativePrepareInfo mNativePrepareInfo;

    public void loadFlowAd(Context context) {
        // The SDK is initialised on each load, and flowView is replaced by a new view, so a view
        // taken earlier from getFlowView no longer receives ads.
        ATSDK.init(context, DtConstants.TP_APP_ID, DtConstants.TP_KEY);
        flowView = new ATNativeAdView(context);
        mATNative = new ATNative(context, DtTopOnUtils.TP_FLOW_CODE, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Logger.i(StringFog.decrypt("", ""));
                // Rendering starts only from this callback; a failed load just logs the error and
                // leaves flowView empty.
                renderFlowAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Logger.i(StringFog.decrypt("", "") + adError.getFullErrorInfo());
            }
        });


        Map<String, Object> localMap = new HashMap<>();
        int width = ScreenUtils.getScreenWidth();
        localMap.put(StringFog.decrypt("", ""), width);
        // The second extra is 95% of the screen width, truncated; a 1080-pixel screen gives 1026.
        localMap.put(StringFog.decrypt("", ""), (int) (width * 0.95));
        localMap.put(StringFog.decrypt("", ""), 0);
        localMap.put(StringFog.decrypt("", ""), -2);
        mATNative.setLocalExtra(localMap);

        // The request is asynchronous; its result arrives in the network listener passed to the
        // constructor above.
        mATNative.makeAdRequest();
    }

    private void renderFlowAd() {
        // Enters the feed placement's ad scenario, with an empty second argument, before fetching
        // the ad.
        ATNative.entryAdScenario(DtTopOnUtils.TP_FLOW_CODE, "");
        // getNativeAd may return null when no ad is available, which the else branch only logs.
        NativeAd nativeAd = mATNative.getNativeAd();
        Logger.i(StringFog.decrypt("", "") + nativeAd);

        if (nativeAd != null) {
            // Release the previously shown ad before replacing it
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            // From here mNativeAd and nativeAd refer to the same ad, so the listeners below apply
            // to the one that is shown.
            mNativeAd = nativeAd;

            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo entity, boolean isSuccess) {
                    Logger.i(StringFog.decrypt("", "") + entity.toString() + StringFog.decrypt("", "") + isSuccess);
                }

                //在信息流广告展示后调用
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    if (entity != null) {
                        Logger.i(StringFog.decrypt("", "") + entity.toString());
                        adPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
                        // eCpm is scaled by 100 and truncated, so 0.85 is stored as "85".
                        eCpm = "" + (int)(entity.getEcpm()*100);
                        realCode = entity.getNetworkPlacementId();
                    }
                    // An impression clears the click state so that the next click is reported
                    // again.
                    linkClickCount = 0;
                    currentAdIsClick = false;
                    DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.FlowAdShow);
                    //信息流广告曝光上报
                    AD_ACTION = StringFog.decrypt("", "");
                    DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_FLOW_CODE, StringFog.decrypt("", ""), AD_ACTION, adPlat, eCpm, realCode, StringFog.decrypt("", ""));
                }

                //在信息流广告点击后调用
                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    if (entity != null) {
                        Logger.i(StringFog.decrypt("", "") + entity.toString());
                        adPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
                        eCpm = "" + (int)(entity.getEcpm()*100);
                        realCode = entity.getNetworkPlacementId();
                    }
                    // Every click raises the count, but only the first click after an impression
                    // is counted and reported.
                    linkClickCount++;
                    if(!currentAdIsClick){
                        currentAdIsClick = true;
                        DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.FlowAdClick);
                        //信息流广告点击上报
                        AD_ACTION = StringFog.decrypt("", "");
                        DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_FLOW_CODE, StringFog.decrypt("", ""), AD_ACTION, adPlat, eCpm, realCode, StringFog.decrypt("", ""));
                    }
                    // Runs on every click with the updated count, whether or not that click was
                    // reported.
                    DtAdUtils.computeBanType(DtAdUtils.AdEventType.FlowAdShow,DtAdUtils.AdEventType.FlowAdClick,linkClickCount);
                }

                //在信息流广告视频播放后调用
                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    Logger.i(StringFog.decrypt("", ""));
                }

                //在信息流广告视频播放结束调用
                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    Logger.i(StringFog.decrypt("", ""));
                }

                //在信息流广告视频播放更新后调用
                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                    Logger.i(StringFog.decrypt("", "") + progress);
                }
            });

            //设置广告dislike回调 Set dislike callback
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    Logger.i(StringFog.decrypt("", ""));
                }
            });

            // Cleared first, so prepare receives null if constructing the new prepare info throws.
            mNativePrepareInfo = null;


            if (flowView != null) {
                // Old content is removed so the new ad does not stack on the previous one.
                flowView.removeAllViews();

            }
            try {
                mNativePrepareInfo = new ATNativePrepareExInfo();
                // Only express ads are rendered into the container here; other kinds go straight
                // to prepare.
                if (mNativeAd.isNativeExpress()) {
                    Logger.i(StringFog.decrypt("", ""));
                    mNativeAd.renderAdContainer(flowView, null);
                }
            } catch (Exception e) {
                Logger.i(StringFog.decrypt("", ""));

            }
            // Binds the ad to flowView for express and non-express ads alike.
            mNativeAd.prepare(flowView, mNativePrepareInfo);
        } else {
            Logger.i(StringFog.decrypt("", ""));
        }
    }

    public View getFlowView() {
        // Returns null when ad type 4 is switched off, or before loadFlowAd has run.
        return DtAppInfoUtils.getAdTypeState(4) ? flowView : null;
    }

    //---------------------------------------------------------
    private boolean currentAdIsClick;
    private int linkClickCount;

    /**
     * Overwrites the running click count fed to computeBanType; each impression also resets it to
     * zero.
     */
    public void setLinkClickCount(int linkClickCount) {
        this.linkClickCount = linkClickCount;
    }
}
