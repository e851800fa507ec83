/*
 * Robolectric tests of the app's banner, flow, switch and rewarded video helpers. Each test sets a
 * placement code on DtTopOnUtils, drives a helper, and runs the main looper so posted ad callbacks
 * arrive. It then checks what reached the layout, dialog or listener, and the per-day show counter
 * kept in MMKV. The @Before method gives every test new ad state and starts the report utilities
 * the helpers call.
 */
package com.ixvora.wqkh.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.ixvora.wqkh.bean.DtAdSpaceInfo;
import com.ixvora.wqkh.bean.DtAdStateInfo;
import com.ixvora.wqkh.bean.DtUserInfo;
import com.ixvora.wqkh.bean.HomeDataInfo;
import com.ixvora.wqkh.mvp.model.DtHomeDataInfoModel;
import com.ixvora.wqkh.ui.activity.DtHomeActivity;
import com.ixvora.wqkh.ui.custom.DtCommonRewardDialog;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtAppManager;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.tencent.mmkv.MMKV;
import com.zenrarex.ddmiht.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Banner, native, interstitial and rewarded video helpers through the TopOn stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DtAdHelpersTest {

    @Before
    public void adsOpen() {
        // A new DtAdStateInfo per test keeps states set by an earlier test, such as the flow state
        // below, from carrying over.
        DtAppInfoUtils.adStateInfo = new DtAdStateInfo();
        DtReportUtils.getInstance().initConfig();
    }

    /**
     * Reads the per-day counter for an event from the default MMKV, keyed by the event name
     * followed by today's date as yyyyMMdd; a missing key reads as 0.
     */
    private static int todayCount(DtAdUtils.AdEventType type) {
        return MMKV.defaultMMKV().decodeInt(type.name()
                + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()), 0);
    }

    @Test
    public void topOnStartsAndTakesCodesFromTheAdList() {
        DtTopOnUtils.initTPConfig(RuntimeEnvironment.getApplication());
        DtAdSpaceInfo banner = new DtAdSpaceInfo();
        banner.setPosition("banner");
        banner.setCode("b-1");
        DtAdSpaceInfo video = new DtAdSpaceInfo();
        video.setPosition("video");
        video.setCode("v-1");
        // fillAdCode maps each entry's position to its code, so banner gets b-1 and video gets
        // v-1.
        DtTopOnUtils.fillAdCode(Arrays.asList(banner, video));
        assertEquals("b-1", DtTopOnUtils.adCodeMap.get("banner"));
        assertEquals("v-1", DtTopOnUtils.adCodeMap.get("video"));
    }

    @Test
    public void homeDataPutsTheBannerIntoTheHomeLayoutAndCountsItsShow() {
        DtAppManager.getInstance().setAppStatus(1);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        DtTopOnUtils.TP_BANNER_CODE = "banner";
        DtBannerAdUtils.getInstance();
        DtHomeActivity home = Robolectric.buildActivity(DtHomeActivity.class).setup().get();
        HomeDataInfo data = new HomeDataInfo();
        data.setUserInfo(new DtUserInfo());
        data.setAdStateInfo(new DtAdStateInfo());
        DtHomeDataInfoModel model = new DtHomeDataInfoModel();
        model.setCode(1);
        model.setData(data);
        // Code 1 with user and ad state makes the home screen add the banner view to its layout.
        // The view reports its show only once it is both loaded and attached, and both happen on
        // the idle below.
        home.loadHomeDataSuccess(model);
        ShadowLooper.idleMainLooper();
        FrameLayout layout = home.findViewById(R.id.layout_ad_wrapper);
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof ATBannerView);
        assertSame(layout.getChildAt(0), DtBannerAdUtils.bannerAdUtils.getBannerView());
        // One show for one load: the banner view reports an impression at most once per loaded ad.
        assertEquals(1, todayCount(DtAdUtils.AdEventType.BannerAdShow));
    }

    @Test
    public void flowAdGoesIntoTheRewardDialogAndCountsItsShowOnlyWhenOpen() {
        DtTopOnUtils.TP_FLOW_CODE = "flow";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DtFlowAdUtils.getInstance().loadFlowAd(activity);
        ShadowLooper.idleMainLooper();
        DtCommonRewardDialog dialog = new DtCommonRewardDialog(activity, () -> { });
        // Showing the dialog attaches the flow view to layout_ad, and only then is the show
        // counted, not at load.
        dialog.showDialog(10, DtFlowAdUtils.flowAdUtils.getFlowView());
        ShadowLooper.idleMainLooper();
        FrameLayout adLayout = dialog.findViewById(R.id.layout_ad);
        assertSame(DtFlowAdUtils.flowAdUtils.getFlowView(), adLayout.getChildAt(0));
        assertEquals(1, todayCount(DtAdUtils.AdEventType.FlowAdShow));

        // getFlowView reads the state on each call, so switching it off hides a view that was
        // already loaded.
        DtAppInfoUtils.adStateInfo.setFlowState(1);
        assertNull(DtFlowAdUtils.flowAdUtils.getFlowView());
    }

    @Test
    public void switchAdShowsAndClosesThroughTheScreensListener() {
        final List<String> events = new ArrayList<>();
        DtTopOnUtils.TP_SWITCH_CODE = "switch";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DtSwitchAdUtils.getInstance().initSwitchAd(activity);
        DtSwitchAdUtils.switchAdUtils.setSwitchAdListener(new DtSwitchAdListener() {
            public void switchAdIsClose() { events.add("close"); }
            public void switchAdIsShow() { events.add("show"); }
        });
        ShadowLooper.idleMainLooper();
        DtSwitchAdUtils.switchAdUtils.showSwitchAd(activity);
        ShadowLooper.idleMainLooper();
        // Show and close both arrive within a single idle of the looper, in that order.
        assertEquals("[show, close]", events.toString());
        assertEquals(1, todayCount(DtAdUtils.AdEventType.SwitchAdShow));
    }

    @Test
    public void videoTappedBeforeLoadShowsOnceLoadedAndCloseCountsPlayTimeErrors() throws Exception {
        final List<String> events = new ArrayList<>();
        DtTopOnUtils.TP_VIDEO_CODE = "video";
        DtVideoAdUtils video = DtVideoAdUtils.getInstance();
        // Counts of 1 and a limit of 5 make one short play enough to set both error flags checked
        // below.
        video.setTimeSameCount(1);
        video.setTimeLessCount(1);
        video.setTimeLessValue(5);
        video.setVideoAdListener(new DtVideoAdListener() {
            public void videoIsLoaded(boolean isOk) { events.add("loaded " + isOk); }
            public void videoIsShow(boolean isShown, String eCpm, String adPlat, String realCode, boolean isRule) {
                events.add("show " + isShown + " " + eCpm + " " + realCode);
            }
            public void videoIsClose() { events.add("close"); }
            public void videoIsClick() { events.add("click"); }
            public void videoIsVerify(boolean verify) { events.add("verify " + verify); }
            public void flowIsCached(boolean isOk) { }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Marking a load as in progress makes showVideoAd wait for it instead of failing, so the
        // ad shows when the load finishes.
        DtVideoAdUtils.isLoading = true;
        video.initVideoAd(activity);
        video.showVideoAd(activity);
        // Polls up to 100 times, 20 ms apart, since close arrives only after real time has passed.
        for (int i = 0; i < 100 && !events.contains("close"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Only the first four events are compared, because more, such as a reload after close, may
        // follow.
        assertEquals("[loaded true, show true 0 video, verify true, close]", events.subList(0, 4).toString());
        assertEquals(1, todayCount(DtAdUtils.AdEventType.VideoAdShow));
        assertTrue(video.isErrorOne());
        assertTrue(video.isErrorTwo());

        events.clear();
        // An empty code fails the load at once, giving loaded false. A later tap then reports show
        // false with an empty eCpm and code, hence the two trailing spaces.
        DtTopOnUtils.TP_VIDEO_CODE = "";
        video.initVideoAd(activity);
        ShadowLooper.idleMainLooper();
        video.showVideoAd(activity);
        assertEquals("[loaded false, show false  ]", events.toString());
    }
}
