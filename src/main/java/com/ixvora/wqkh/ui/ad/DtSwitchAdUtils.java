/*
 * Shows an interstitial ad for the placement id held in DtTopOnUtils.TP_SWITCH_CODE, so
 * DtTopOnUtils.fillAdCode must run before initSwitchAd and showSwitchAd. initSwitchAd registers
 * the placement for auto loading with a listener that only logs results. showSwitchAd shows the ad
 * with autoEventListener only if one is ready. The show and click callbacks share static state:
 * the platform, eCpm and network placement of the last ad, a click counter and a
 * once-per-impression click flag. They feed counts to DtAdUtils, send reports through
 * DtReportUtils and forward show and close to the registered DtSwitchAdListener.
 */
package com.ixvora.wqkh.ui.ad;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

public class DtSwitchAdUtils {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String AD_TYPE_SIGN = StringFog.decrypt("", "");
    public static String AD_ACTION = StringFog.decrypt("", "");
    /**
     * The show and click callbacks overwrite these three fields from each event's ATAdInfo, and
     * keep the old values when the info is null.
     */
    public static String adPlat = "";
    public static String eCpm = "";
    public static String realCode = "";
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static DtSwitchAdUtils switchAdUtils;
    /**
     * Static, so setting it on any instance replaces the single listener shared by all instances.
     */
    private static DtSwitchAdListener switchAdListener;

    /**
     * Counts every click since the last show, because onInterstitialAdShow resets it to zero.
     */
    private static int linkClickCount = 0;
    /**
     * Set by the first click of an impression and cleared on show, so each impression is counted
     * and reported as clicked at most once.
     */
    private static boolean currentAdIsClick = false;

    public static void setLinkClickCount(int linkClickCount) {
        DtSwitchAdUtils.linkClickCount = linkClickCount;
    }

    public void setSwitchAdListener(DtSwitchAdListener switchAdListener) {
        DtSwitchAdUtils.switchAdListener = switchAdListener;
    }

    public static DtSwitchAdUtils getInstance() {
        if (switchAdUtils == null) {
            switchAdUtils = new DtSwitchAdUtils();
        }
        return switchAdUtils;
    }

    /**
     * TP_SWITCH_CODE is read at call time, so an unfilled code registers an empty or null
     * placement.
     */
    public void initSwitchAd(Context context) {
        ATInterstitialAutoAd.init(context, new String[]{DtTopOnUtils.TP_SWITCH_CODE}, autoLoadListener);
    }

    /**
     * If no ad is ready, nothing is shown and no listener callback fires.
     */
    public void showSwitchAd(Activity activity) {
        ATInterstitial.entryAdScenario(DtTopOnUtils.TP_SWITCH_CODE, "");
        if (ATInterstitialAutoAd.isAdReady(DtTopOnUtils.TP_SWITCH_CODE)) {
            ATInterstitialAutoAd.show(activity, DtTopOnUtils.TP_SWITCH_CODE, "", autoEventListener);
        }
    }

    public static ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementID) {
            Logger.i(StringFog.decrypt("", ""));
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementID, AdError adError) {
            Logger.i(StringFog.decrypt("", "") + adError.getCode() + StringFog.decrypt("", "")
                    + adError.getDesc()
            );
        }
    };

    public static ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            if (entity != null) {
                adPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
                // The float eCpm is scaled by 100 and truncated, e.g. 1.235 becomes 123.5 and then
                // "123".
                eCpm = "" + (int) (entity.getEcpm() * 100);
                realCode = entity.getNetworkPlacementId();
            }
            // Incremented on every click, including repeat clicks on the same impression.
            linkClickCount += 1;
            // Only the first click after a show is counted and reported.
            if (!currentAdIsClick) {
                currentAdIsClick = true;
                DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.SwitchAdClick);
                AD_ACTION = StringFog.decrypt("", "");
                // 手动展示与点击埋点
                DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_SWITCH_CODE,
                        StringFog.decrypt("", ""),
                        AD_ACTION, adPlat, eCpm, realCode, StringFog.decrypt(
                                "", "")
                );
            }
            // Runs on every click, so DtAdUtils receives the running click total for the current
            // impression each time.
            DtAdUtils.computeBanType(DtAdUtils.AdEventType.SwitchAdShow, DtAdUtils.AdEventType.SwitchAdClick,
                    linkClickCount);
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            // The listener is notified before the ad info and counters are updated.
            if (switchAdListener != null) {
                switchAdListener.switchAdIsShow();
            }
            if (entity != null) {
                adPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
                eCpm = "" + (int) (entity.getEcpm() * 100);
                realCode = entity.getNetworkPlacementId();
            }
            // Both reset here, so the next click is treated as the first one for this impression.
            linkClickCount = 0;
            currentAdIsClick = false;
            DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.SwitchAdShow);
            AD_ACTION = StringFog.decrypt("", "");
            // 手动展示与点击埋点
            DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_SWITCH_CODE,
                    StringFog.decrypt("", ""),
                    AD_ACTION, adPlat, eCpm, realCode, StringFog.decrypt(
                            "", "")
            );
        }

        // Close only forwards to the listener and leaves the counters as they are.
        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            if (switchAdListener != null) {
                switchAdListener.switchAdIsClose();
            }
        }

        // The video callbacks are left empty.
        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {

        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {

        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {

        }
    };
}
