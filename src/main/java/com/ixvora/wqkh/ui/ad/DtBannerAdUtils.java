/*
 * Builds one banner ad view sized to the screen width, loads it through the ad SDK, and turns its
 * show and click callbacks into counters and UDP reports. A caller gets the shared instance, may
 * register a BannerListener, calls loadBannerView, then asks getBannerView for the view to attach.
 * The load result reaches the listener later, through the SDK callbacks. The static adPlat, eCpm
 * and realCode fields hold the last network, price and placement seen in a callback, and each
 * report sends them. Instance flags make only the first click after each impression get reported,
 * while every click still feeds the repeated-click count.
 */
package com.ixvora.wqkh.ui.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class DtBannerAdUtils {

    public static final String TAG = StringFog.decrypt("", "");
    public static final String AD_TYPE_SIGN = StringFog.decrypt("", "");

    public static DtBannerAdUtils bannerAdUtils;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so the listener
     * and click state are shared by all callers.
     */
    public static DtBannerAdUtils getInstance() {
        if (bannerAdUtils == null){
            bannerAdUtils = new DtBannerAdUtils();
        }
        return bannerAdUtils;
    }

    public static String AD_ACTION = StringFog.decrypt("", "");
    public static String adPlat = "";
    public static String eCpm = "";
    public static String realCode = "";

    public static void initBannerAd(Context context) {

    }

    ATBannerView mTopOnBannerView;
    public void loadBannerView(Context context) {
        // The SDK is initialised on every load call, before the view is created.
        ATSDK.init(context, DtConstants.TP_APP_ID, DtConstants.TP_KEY);
        mTopOnBannerView = new ATBannerView(context);
        mTopOnBannerView.setPlacementId(DtTopOnUtils.TP_BANNER_CODE);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Height keeps a 6.4:1 ratio to width; for example a 1080-pixel-wide screen gives 168.75,
        // which the layout params below truncate to 168.
        float height = width / 6.4f;
        Logger.i(StringFog.decrypt("", "") + width + StringFog.decrypt("", "") + height);
        Map<String, Object> localMap = new HashMap<>();
        localMap.put(StringFog.decrypt("", ""), width);
        localMap.put(StringFog.decrypt("", ""), height);
        // The same width and height go to the SDK as local extras, so the requested ad matches the
        // layout size set below.
        mTopOnBannerView.setLocalExtra(localMap);

        mTopOnBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) height));
        mTopOnBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Logger.i(StringFog.decrypt("", ""));
                // The listener is optional; without one the load outcome is only logged.
                if(bannerListener != null){
                    bannerListener.bannerIsLoaded(true);
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Logger.i(StringFog.decrypt("", "") + adError.getCode() + StringFog.decrypt("", "") + adError.getDesc());
                if(bannerListener != null){
                    bannerListener.bannerIsLoaded(false);
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                if(atAdInfo != null){
                    adPlat = DtAppInfoUtils.getTopOnPlatById(atAdInfo.getNetworkFirmId());
                    // eCpm is scaled by 100 and truncated to an int, so an eCpm of 1.237 becomes
                    // "123".
                    eCpm = "" + (int)(atAdInfo.getEcpm()*100);
                    realCode = atAdInfo.getNetworkPlacementId();
                }
                // Counted on every click, unlike the report below, and passed to computeBanType.
                linkClickCount++;
                // Only the first click after an impression is counted and reported; later clicks
                // on the same impression skip this block.
                if(!currentAdIsClick){
                    currentAdIsClick = true;
                    DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.BannerAdClick);
                    //Banner广告点击上报
                    AD_ACTION = StringFog.decrypt("", "");
                    DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_BANNER_CODE,StringFog.decrypt("", ""),AD_ACTION,adPlat,eCpm,realCode,StringFog.decrypt("", ""));
                }
                DtAdUtils.computeBanType(DtAdUtils.AdEventType.BannerAdShow,DtAdUtils.AdEventType.BannerAdClick,linkClickCount);
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                if(atAdInfo != null){
                    adPlat = DtAppInfoUtils.getTopOnPlatById(atAdInfo.getNetworkFirmId());
                    eCpm = "" + (int)(atAdInfo.getEcpm()*100);
                    realCode = atAdInfo.getNetworkPlacementId();
                }
                // A new impression resets the click state, so the next click is reported again.
                linkClickCount = 0;
                currentAdIsClick = false;
                DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.BannerAdShow);
                //Banner广告曝光上报
                AD_ACTION = StringFog.decrypt("", "");
                DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_BANNER_CODE,StringFog.decrypt("", ""),AD_ACTION,adPlat,eCpm,realCode,StringFog.decrypt("", ""));
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Closing only detaches the view from its parent and keeps the reference, so
                // getBannerView can still return it.
                if (mTopOnBannerView != null) {
                    ViewGroup viewParent = (ViewGroup) mTopOnBannerView.getParent();
                    if (viewParent != null) {
                        viewParent.removeView(mTopOnBannerView);
                    }
                }
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }
        });
        mTopOnBannerView.loadAd();
    }

    public View getBannerView() {
        // Returns null when ad type 2 is switched off in DtAppInfoUtils, or before loadBannerView
        // has run.
        return DtAppInfoUtils.getAdTypeState(2)?mTopOnBannerView:null;
    }


    //---------------------------------------------------------------
    private BannerListener bannerListener;

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Receives true from onBannerLoaded and false from onBannerFailed.
     */
    public interface BannerListener {
        void bannerIsLoaded(boolean isSuccess);
    }

    //---------------------------------------------------------------
    private boolean currentAdIsClick;
    private int linkClickCount;

    /**
     * Overwrites the running click count fed to computeBanType; onBannerShow also resets it to
     * zero.
     */
    public void setLinkClickCount(int linkClickCount) {
        this.linkClickCount = linkClickCount;
    }
}
