/*
 * Keeps ad-strategy state in static fields and per-event counters in MMKV. addAdCountByEvent bumps
 * a day counter and an hour counter for each show or click. computeBanType compares those counters
 * with the matching DtAdLocalConfig and, on a hit, stores a ban time that todayAdState and
 * getBanSpaceTime read until midnight. videoShowCompute and addGuideShowNum count rewarded-video
 * shows and guide displays to set isShowGuide. initAdConfig resets only the per-session flags and
 * page count, leaving the config fields alone.
 */
package com.ixvora.wqkh.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.ixvora.wqkh.bean.DtAdInitInfo;
import com.ixvora.wqkh.bean.DtAdLocalConfig;
import com.ixvora.wqkh.bean.DtMessageEvent;
import com.tencent.mmkv.MMKV;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * desc   : 广告策略: 展示/点击计数, 封禁计算, 引导弹窗计数
 */
public class DtAdUtils {
    public static DtAdInitInfo adInitInfo;
    public static List<DtAdLocalConfig> adLocalConfigList;
    public static int ruleAdValue;
    public static int cutPageCount;
    public static boolean isShowGuide;
    public static boolean floatIsAdd;
    public static boolean videoIsClick;
    /**
     * The thresholds videoShowCompute reads stay 0 until assigned; with dayMaxNum at 0 the guide
     * count can never be below it, so the guide stays off.
     */
    public static int needECpm;
    public static int needShowNum;
    public static int dayMaxNum;
    public static int AD_GUIDE_TYPE = 1; //引导来源 1激励视频

    private static final String VIDEO_ERROR_ONE = "video_error_one";
    private static final String VIDEO_ERROR_TWO = "video_error_two";

    //广告类型与 DtAppInfoUtils.getAdTypeState 一致: 1开屏 2横幅 3激励视频 4信息流 5插屏
    public enum AdEventType {
        /**
         * Each show and click pair carries the same adType, which computeBanType uses to match a
         * config entry and to report.
         */
        SpaAdShow(1), SpaAdClick(1), BannerAdShow(2), BannerAdClick(2), VideoAdShow(3), VideoAdClick(3),
        FlowAdShow(4), FlowAdClick(4), SwitchAdShow(5), SwitchAdClick(5);

        public final int adType;

        AdEventType(int adType) {
            this.adType = adType;
        }
    }

    /**
     * Resets cutPageCount and three flags; the config fields and the MMKV counters keep their
     * values.
     */
    public static void initAdConfig() {
        cutPageCount = 0;
        isShowGuide = false;
        floatIsAdd = false;
        videoIsClick = false;
    }

    /**
     * The key is the constant name followed by eight digits of year, month and day, so each
     * calendar day starts a new counter at 0; old keys are never removed here.
     */
    private static String dayKey(AdEventType eventType) {
        return eventType.name() + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /**
     * Same as dayKey with the hour appended, so the counter restarts every hour.
     */
    private static String hourKey(AdEventType eventType) {
        return eventType.name() + new SimpleDateFormat("yyyyMMddHH", Locale.CHINA).format(new Date());
    }

    /**
     * Adds one to both the day and the hour counter of the event; a missing key reads as 0, so the
     * first event stores 1.
     */
    public static void addAdCountByEvent(AdEventType eventType) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(dayKey(eventType), kv.decodeInt(dayKey(eventType), 0) + 1);
        kv.encode(hourKey(eventType), kv.decodeInt(hourKey(eventType), 0) + 1);
    }

    //达到规则则当天禁用广告并上报
    public static void computeBanType(AdEventType showType, AdEventType clickType, int linkClickCount) {
        // Does nothing before the config list is set or once today is already banned, so one day
        // records at most one ban from this method.
        if (adLocalConfigList == null || todayAdState()) {
            return;
        }
        MMKV kv = MMKV.defaultMMKV();
        // Show counts come from showType keys and the click count from clickType keys, so callers
        // must pass a matching pair such as VideoAdShow with VideoAdClick.
        int hourShow = kv.decodeInt(hourKey(showType), 0);
        int dayShow = kv.decodeInt(dayKey(showType), 0);
        int dayClick = kv.decodeInt(dayKey(clickType), 0);
        // Only the first config whose type equals showType.adType is checked; the return after it
        // ends the loop whether or not a ban applied.
        for (DtAdLocalConfig config : adLocalConfigList) {
            if (config.getType() != showType.adType) {
                continue;
            }
            // Rules are tried in order and the first hit wins; a limit of 0 or less turns its rule
            // off. Ban 3 needs both the click count and the click rate: 6 clicks on 20 shows is 30
            // percent, which bans when maxClickCount is 5 and maxClickPercent is 30. Math.max
            // keeps the division off zero when no shows were counted. Ban 4 uses the caller's
            // linkClickCount.
            int banType = 0;
            if (config.getAdHourTotalNum() > 0 && hourShow >= config.getAdHourTotalNum()) {
                banType = 1;
            } else if (config.getAdDayTotalNum() > 0 && dayShow >= config.getAdDayTotalNum()) {
                banType = 2;
            } else if (config.getMaxClickCount() > 0 && dayClick >= config.getMaxClickCount()
                    && dayClick * 100.0 / Math.max(dayShow, 1) >= config.getMaxClickPercent()) {
                banType = 3;
            } else if (config.getOneClickMaxNum() > 0 && linkClickCount >= config.getOneClickMaxNum()) {
                banType = 4;
            }
            if (banType > 0) {
                // Storing the current time makes todayAdState true for the rest of this calendar
                // day.
                kv.encode(DtConstants.LAST_BAN_AD_TIME, String.valueOf(TimeUtils.getNowMills()));
                if (DtReportUtils.reportUtils != null) {
                    // Click-based bans, 3 and 4, report the day's click count; the others report
                    // the day's show count.
                    DtReportUtils.reportUtils.addBanReport(DtAppInfoUtils.getUserId(), config.getName(),
                            showType.adType, banType == 3 || banType == 4 ? dayClick : dayShow, banType);
                }
                EventBus.getDefault().post(new DtMessageEvent(StringFog.decrypt("", "")));
            }
            return;
        }
    }

    //今天是否已被禁用广告
    public static boolean todayAdState() {
        // An empty or non-numeric value means no ban, and the digit check keeps parseLong from
        // throwing on such values.
        String banTime = MMKV.defaultMMKV().decodeString(DtConstants.LAST_BAN_AD_TIME, "");
        return banTime.matches("\\d+") && TimeUtils.isToday(Long.parseLong(banTime));
    }

    //禁用剩余秒数, 至当天结束
    public static long getBanSpaceTime() {
        if (!todayAdState()) {
            return 0;
        }
        // Next local midnight, tomorrow at 00:00:00.000; at 23:59:30 this leaves 30 seconds, and
        // integer division drops any leftover milliseconds.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        return (end.getTimeInMillis() - TimeUtils.getNowMills()) / 1000;
    }

    //激励视频展示: 引导弹窗开启时, 第 needShowNum 条起, eCpm 达标且当天引导次数未满时显示引导
    public static void videoShowCompute(String eCpm) {
        MMKV kv = MMKV.defaultMMKV();
        // MATCH_NUM carries no date in its key and is never reset here, so it keeps growing across
        // days.
        int matchNum = kv.decodeInt(DtConstants.MATCH_NUM, 0) + 1;
        kv.encode(DtConstants.MATCH_NUM, matchNum);
        // A null, empty, decimal or negative string counts as 0, so "12.5" gives 0 while "125"
        // gives 125.
        int ecpmValue = eCpm != null && eCpm.matches("\\d+") ? Integer.parseInt(eCpm) : 0;
        // With needShowNum 3, needECpm 100 and dayMaxNum 2, the third show at eCpm 150 turns the
        // guide on if fewer than 2 guide displays are counted.
        isShowGuide = DtAppInfoUtils.guideIsOpen() && matchNum >= needShowNum && ecpmValue >= needECpm
                && kv.decodeInt(DtConstants.GUIDE_SHOW_NUM, 0) < dayMaxNum;
    }

    /**
     * Bumps the guide count that videoShowCompute checks against dayMaxNum.
     */
    public static void addGuideShowNum() {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(DtConstants.GUIDE_SHOW_NUM, kv.decodeInt(DtConstants.GUIDE_SHOW_NUM, 0) + 1);
    }

    //isReset 为 true 时清零, 否则加一
    public static void setVideoErrorOne(boolean isReset) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(VIDEO_ERROR_ONE, isReset ? 0 : kv.decodeInt(VIDEO_ERROR_ONE, 0) + 1);
    }

    /**
     * Returns 0 until a first failure is counted, and again after a reset.
     */
    public static int getVideoErrorOne() {
        return MMKV.defaultMMKV().decodeInt(VIDEO_ERROR_ONE, 0);
    }

    /**
     * Same reset-or-increment rule as setVideoErrorOne, kept under its own key.
     */
    public static void setVideoErrorTwo(boolean isReset) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(VIDEO_ERROR_TWO, isReset ? 0 : kv.decodeInt(VIDEO_ERROR_TWO, 0) + 1);
    }

    public static int getVideoErrorTwo() {
        return MMKV.defaultMMKV().decodeInt(VIDEO_ERROR_TWO, 0);
    }
}
