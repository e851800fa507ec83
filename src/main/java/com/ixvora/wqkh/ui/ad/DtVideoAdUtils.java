/*
 * Drives one rewarded-video placement through the AnyThink auto-load SDK and records how each
 * playback went. initVideoAd tags the placement and starts auto-loading, and the load listener
 * sets the shared isReady/isLoading flags. showVideoAd either shows the ad at once, fails fast,
 * or, while the first load is still pending, starts a one-second Rx2Timer that retries showVideoAd
 * until the ad is ready or the ticks run out. The event listener stamps start and close times,
 * counts clicks, compares each playback's length with the previous one, and passes revenue and
 * click events to DtAdUtils and DtReportUtils before notifying videoAdListener.
 */
package com.ixvora.wqkh.ui.ad;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.blankj.utilcode.util.TimeUtils;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;
import com.pacific.timer.rx2.Rx2Timer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Purpose:激励视频广告
 */
public class DtVideoAdUtils {

    public static final String TAG = StringFog.decrypt("", "");
    public static final String AD_TYPE_SIGN = StringFog.decrypt("", "");

    public DtVideoAdListener videoAdListener;                   //视频播放状态的监听

    /**
     * Starts at 0, so a first playback measured at 0 seconds takes the matching-time branch in
     * onRewardedVideoAdClosed.
     */
    public int lastPlayTime;                                    //上一次播放的时间
    public int timeSameCount;                                   //播放时间相同的次数
    public int timeLessCount;                                   //播放时间小于设定的值的次数
    public int timeLessValue;                                   //播放时间小于的设定值
    /**
     * Reset to 0 at each play start and incremented on every click, including repeats, so it is a
     * per-playback total.
     */
    private int linkClickCount;                                 //视频广告链接点击的次数
    private long startTime;                                     //视频播放的开始时间点
    private long endTime;                                       //视频播放的结束时间点
    private boolean errorOne = false;                           //播放时间相同异常
    private boolean errorTwo = false;                           //播放时长小于设定值的异常
    private boolean currentAdIsClick;                           //当前广告是否点击

    public static String AD_ACTION = StringFog.decrypt("", "");
    /**
     * Held statically so the retry timer and failure paths can re-show or re-init without a caller
     * passing the activity again.
     */
    public static Activity mActivity;

    public static boolean isReady;                       //广告器是否加载好
    /**
     * Starts true and is only set false by the two load callbacks; initVideoAd never sets it back,
     * so after the first load result showVideoAd always takes its immediate branch.
     */
    public static boolean isLoading = true;              //广告器是否加载状态中

    /**
     * Non-null means a retry is running; startAdTimer uses this to refuse a second timer, and
     * releaseTimer clears it.
     */
    public static Rx2Timer adPlayTimer;                  //广告计时器

    /**
     * Number of one-second retries showVideoAd gets while the first load is pending, about ten
     * seconds in all.
     */
    public static final int TOTAL_TIME = 10;
    public static DtVideoAdUtils videoAdUtils;

    /**
     * Set from the latest ATAdInfo on play start, reward or click, and kept across playbacks when
     * an event has no info.
     */
    public static String adPlat = "";
    public static String eCpm = "";
    public static String realCode = "";

    public void setVideoAdListener(DtVideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    /**
     * Creates one shared instance lazily; the listeners and counters below live on it, so callers
     * must go through this to share state.
     */
    public static DtVideoAdUtils getInstance() {
        if (videoAdUtils == null) {
            videoAdUtils = new DtVideoAdUtils();
        }
        return videoAdUtils;
    }

    //设置播放时间相同异常参数
    public void setTimeSameCount(int timeSameCount) {
        this.timeSameCount = timeSameCount;
    }

    //设置播放时间小于设定值异常的时长参数
    public void setTimeLessCount(int timeLessCount) {
        this.timeLessCount = timeLessCount;
    }

    //设置播放时间小于设定值异常的时长指定参数
    public void setTimeLessValue(int timeLessValue) {
        this.timeLessValue = timeLessValue;
    }

    public void setLinkClickCount(int linkClickCount) {
        this.linkClickCount = linkClickCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isErrorOne() {
        return errorOne;
    }

    public void setErrorOne(boolean errorOne) {
        this.errorOne = errorOne;
    }

    public boolean isErrorTwo() {
        return errorTwo;
    }

    public void setErrorTwo(boolean errorTwo) {
        this.errorTwo = errorTwo;
    }

    //视频播放延迟触发计时器
    public void startAdTimer(int time) {

        // Only one timer may run; repeat calls from showVideoAd during the wait land here and
        // leave the running timer alone.
        if (adPlayTimer != null) {
            Logger.i(StringFog.decrypt("", ""));
            return;
        }

        // With no initial delay, a one-second period and take(time), TOTAL_TIME = 10 gives ticks 0
        // through 9, then onComplete.
        adPlayTimer = Rx2Timer.builder().initialDelay(0).period(1).take(time).unit(TimeUnit.SECONDS)
                .onEmit(aLong -> {
                    Logger.i(StringFog.decrypt("", "") + aLong);
                    // Each tick retries the show; once loading has finished, showVideoAd releases
                    // this timer itself, so no more ticks follow.
                    showVideoAd(mActivity);
                }).onError(Throwable::printStackTrace).onComplete(() -> {
                    Logger.i(StringFog.decrypt("", ""));
                    // Reached only if all ticks passed while still loading; clearing the field
                    // first lets a later wait start a new timer.
                    releaseTimer();
                    Logger.i(StringFog.decrypt("", ""));
                    initVideoAd(mActivity);

                    if (videoAdListener != null) {
                        videoAdListener.videoIsShow(false, "", "", "", false);
                    }

                }).build();
        adPlayTimer.start();
    }

    /**
     * Gives each load a fresh AD_UUID and attaches the user id and that UUID as local extras, plus
     * the rule value from DtAdUtils as a placement custom map.
     */
    private void setPlacementIdLocalExtra(String codeId) {
        DtAppInfoUtils.AD_UUID = DtAppInfoUtils.UUIDCreate();
        Logger.i( StringFog.decrypt("", "") + DtAppInfoUtils.AD_UUID);
        final Map<String, Object> localParams = new HashMap<>();
        localParams.put(StringFog.decrypt("", ""), DtAppInfoUtils.getUserId());
        localParams.put(StringFog.decrypt("", ""), DtAppInfoUtils.AD_UUID);
        ATRewardVideoAutoAd.setLocalExtra(codeId, localParams);

        Map<String, Object> custom = new HashMap<>();
        custom.put(DtConstants.RULE_AD, DtAdUtils.ruleAdValue);
        ATSDK.initPlacementCustomMap(codeId, custom);
    }

    public void initVideoAd(Context activity) {

        // setPlacementIdLocalExtra makes its own UUID right away, so this value is overwritten
        // before the SDK sees it.
        DtAppInfoUtils.AD_UUID = DtAppInfoUtils.UUIDCreate();
        setPlacementIdLocalExtra(DtTopOnUtils.TP_VIDEO_CODE);
        ATRewardVideoAutoAd.init(activity, new String[]{DtTopOnUtils.TP_VIDEO_CODE}, autoLoadListener);
    }

    public void showVideoAd(Activity activity) {
        mActivity = activity;
        // While the first load is pending there is nothing to test, so the call waits on the retry
        // timer instead.
        if (!isLoading) {

            ATRewardVideoAd.entryAdScenario(DtTopOnUtils.TP_VIDEO_CODE, "");

            // Requires both the SDK's readiness and the flag from the load callback, so a failed
            // last load blocks the show even if the SDK reports an ad.
            if (ATRewardVideoAutoAd.isAdReady(DtTopOnUtils.TP_VIDEO_CODE) && isReady) {
                //广告加载好，可用。
                releaseTimer();
                Logger.i(StringFog.decrypt("", ""));
                ATRewardVideoAutoAd.show(activity, DtTopOnUtils.TP_VIDEO_CODE, "", atRewardVideoAutoEventListener);
            } else { //广告未加载好
                Logger.i(StringFog.decrypt("", ""));
                // Reports failure at once instead of waiting, and restarts loading so a later call
                // can succeed.
                releaseTimer();
                initVideoAd(mActivity);

                if (videoAdListener != null) {
                    videoAdListener.videoIsShow(false, "", "", "", false);
                }
            }
        } else {

            Logger.i(StringFog.decrypt("", ""));
            startAdTimer(TOTAL_TIME);
        }
    }

    //视频广告自动加载监听
    ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placeId) {
            Logger.i(StringFog.decrypt("", ""));
            setPlacementIdLocalExtra(DtTopOnUtils.TP_VIDEO_CODE);
            isReady = true;
            isLoading = false;

            if (videoAdListener != null) {
                videoAdListener.videoIsLoaded(true);
            }
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placeId, AdError errorMessage) {
            Logger.i(StringFog.decrypt("", ""));
            isReady = false;
            isLoading = false;

            if (videoAdListener != null) {
                videoAdListener.videoIsLoaded(false);
            }
        }
    };

    //视频的广告监听器
    private ATRewardVideoAutoEventListener atRewardVideoAutoEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            Logger.i(StringFog.decrypt("", "") + (entity != null ? entity.getNetworkFirmId() : ""));
            // Start of the span that onRewardedVideoAdClosed measures; the per-playback click
            // state is also reset here.
            startTime = TimeUtils.getNowMills();
            linkClickCount = 0;
            currentAdIsClick = false;
            if(entity != null) {
                adPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
                // eCPM is kept as an integer string of hundredths: 1.2345 becomes 123.45,
                // truncated to "123".
                eCpm = String.valueOf((int)(entity.getEcpm() * 100));
                realCode = entity.getNetworkPlacementId();
            }
            DtAdUtils.videoShowCompute(eCpm);

            if (videoAdListener != null) {
                videoAdListener.videoIsShow(true,eCpm,adPlat,realCode,false);
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorMessage, ATAdInfo entity) {

        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {

            Logger.i(StringFog.decrypt("", "") + timeSameCount);
            endTime = TimeUtils.getNowMills();
            // Whole seconds between start and close, truncated: 15,500 ms gives 15.
            int playTime = (int) compPlayTime(startTime, endTime);
            Logger.i(StringFog.decrypt("", "") + playTime);
            // Same length as the previous playback: DtAdUtils is told so, and errorOne is set once
            // its stored count reaches timeSameCount.
            if (lastPlayTime == playTime) {
                DtAdUtils.setVideoErrorOne(false);
                if (DtAdUtils.getVideoErrorOne() >= timeSameCount) {
                    errorOne = true;
                } else {
                    errorOne = false;
                }
            } else {
                DtAdUtils.setVideoErrorOne(true);
                errorOne = false;
            }

            // Shorter than timeLessValue: with timeLessValue 15 and playTime 12 this branch runs,
            // and errorTwo is set once DtAdUtils' count reaches timeLessCount.
            if (playTime < timeLessValue) {
                DtAdUtils.setVideoErrorTwo(false);
                if (DtAdUtils.getVideoErrorTwo() >= timeLessCount) {
                    errorTwo = true;
                } else {
                    errorTwo = false;
                }
            } else {
                DtAdUtils.setVideoErrorTwo(true);
                errorTwo = false;
            }

            // Saved after both checks so the next close compares against this playback.
            lastPlayTime = playTime;

            // Clears guide and landing-page state kept from clicks during this ad before the
            // listener hears about the close.
            DtAdUtils.isShowGuide = false;
            DtAppInfoUtils.isMatchLandPage = false;
            DtAppInfoUtils.clickAdTime = 0;
            DtAppInfoUtils.landAdEndTime = 0;

            if (videoAdListener != null) {
                videoAdListener.videoIsClose();
            }
        }

        @Override
        public void onReward(ATAdInfo entity) {
            if(entity != null) {
                adPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
                eCpm = String.valueOf((int)(entity.getEcpm() * 100));
                realCode = entity.getNetworkPlacementId();
            }
            DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.VideoAdShow);
            // Called with the click total so far, so clicks made before the reward count toward
            // it.
            DtAdUtils.computeBanType(DtAdUtils.AdEventType.VideoAdShow,DtAdUtils.AdEventType.VideoAdClick,linkClickCount);
            AD_ACTION = StringFog.decrypt("", "");
            DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_VIDEO_CODE,StringFog.decrypt("", ""), AD_ACTION,adPlat,eCpm,realCode,StringFog.decrypt("", ""));

            if (videoAdListener != null) {
                videoAdListener.videoIsVerify(true);
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            if(entity != null) {
                adPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
                eCpm = String.valueOf((int)(entity.getEcpm() * 100));
                realCode = entity.getNetworkPlacementId();
            }
            // Every click counts here, but the block below runs only for the first click of a
            // playback, so it reports and notifies once per ad.
            linkClickCount ++;
            if(currentAdIsClick == false) {
                DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.VideoAdClick);
                currentAdIsClick = true;
                AD_ACTION = StringFog.decrypt("", "");
                DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_VIDEO_CODE,StringFog.decrypt("", ""), AD_ACTION,adPlat,eCpm,realCode,StringFog.decrypt("", ""));

                if (videoAdListener != null) {
                    DtAdUtils.videoIsClick = true;
                    videoAdListener.videoIsClick();
                }

                // Sends event 16 only once while floatIsAdd is set, then clears the flag.
                if(DtAdUtils.floatIsAdd && DtReportUtils.reportUtils != null) {
                    DtAdUtils.floatIsAdd = false;
                    DtReportUtils.reportUtils.eventReport(16);
                }
            }
            // Runs on every click, so computeBanType sees the growing per-playback total.
            DtAdUtils.computeBanType(DtAdUtils.AdEventType.VideoAdShow,DtAdUtils.AdEventType.VideoAdClick,linkClickCount);
        }

    };

    /**
     * Uses blankj TimeUtils, which takes the absolute gap and divides by the 1000 ms unit, so the
     * argument order does not change the result.
     */
    public long compPlayTime(long start, long end) {
        return TimeUtils.getTimeSpan(end, start, 1000);
    }

    /**
     * Stops and drops the timer; safe to call when none is running, which the show and completion
     * paths rely on.
     */
    public static void releaseTimer() {
        if (adPlayTimer != null) {
            adPlayTimer.stop();
            adPlayTimer = null;
        }
    }
}
