/*
 * Exercises the home screen's jobs under Robolectric: home data, the quiz, red-packet reward
 * dialogs, rewarded, banner and switch ads, version download, background music and navigation.
 * Set-up sets app status 1, gives every MediaPlayer a 600000 ms duration, runs RxJava's io work on
 * the calling thread and sets the ad unit codes. start() then builds the activity and polls until
 * the video helper and both ad units are ready. Tests feed Gson-parsed JSON into the activity's
 * callbacks and click through tap(), which waits out the fast-click window. Teardown destroys the
 * activity and clears the static caches and the stored ban time, which would otherwise carry into
 * later tests.
 */
package com.ixvora.wqkh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.google.gson.Gson;
import com.ixvora.wqkh.bean.DtAdInitInfo;
import com.ixvora.wqkh.bean.DtAdLocalConfig;
import com.ixvora.wqkh.bean.DtSubjectOption;
import com.ixvora.wqkh.mvp.model.DtHbRewardInfoModel;
import com.ixvora.wqkh.mvp.model.DtHomeDataInfoModel;
import com.ixvora.wqkh.mvp.model.DtNoteInfoModel;
import com.ixvora.wqkh.mvp.model.DtVersionInfoModel;
import com.ixvora.wqkh.ui.ad.DtTopOnUtils;
import com.ixvora.wqkh.ui.ad.DtVideoAdUtils;
import com.ixvora.wqkh.ui.adapter.DtSubjectOptionAdapter;
import com.ixvora.wqkh.ui.custom.DtAdBanDialog;
import com.ixvora.wqkh.ui.custom.DtCommonRewardDialog;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.ui.custom.DtFirstHbDialog;
import com.ixvora.wqkh.ui.custom.DtLoadingDialog;
import com.ixvora.wqkh.ui.custom.DtPreHbDialog;
import com.ixvora.wqkh.ui.custom.DtRewardMoreDialog;
import com.ixvora.wqkh.ui.custom.DtVersionDialog;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtAppManager;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.common.DtConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The home screen's jobs, started from the app status that StartNewActivity sets, fed as the server would answer. */
@RunWith(RobolectricTestRunner.class)
public class DtHomeActivityTest {

    /**
     * The %d fills isGetNewHb. Tests pass 0 to get the new-user packet dialog and 1 to go without
     * it.
     */
    private static final String USER = "\"user_info\":{\"userId\":\"1001\",\"nickName\":\"Li\",\"now_gold\":120,"
            + "\"gold_money\":1.2,\"isGetNewHb\":%d}";
    /**
     * HOME embeds USER, so String.format(HOME, n) sets isGetNewHb. It has three packet tasks, of
     * types 14, 2 and 15, and task 7 is the only entry with continue_video 0. num_limit 2 is the
     * value read back through getLimitMax().
     */
    private static final String HOME = "{\"code\":1,\"msg\":\"ok\",\"data\":{" + USER + ",\"hb_config\":["
            + "{\"task_id\":7,\"task_type\":14,\"is_open\":1,\"continue_video\":0},"
            + "{\"task_id\":8,\"task_type\":2,\"is_open\":1,\"continue_video\":1},"
            + "{\"task_id\":9,\"task_type\":15,\"is_open\":1,\"continue_video\":1}],"
            + "\"continue_video_config\":{\"lk_status\":1,\"num_limit\":2,\"min_ecpm\":0},"
            + "\"ad_fj\":{\"kp_fj\":0,\"sp_fj\":0,\"cp_fj\":0,\"hf_fj\":0,\"xxl_fj\":0}}}";
    /**
     * rightIndex 2 equals the key of the second option, so the first option (Sky) is the wrong
     * answer and the second (Rose) the right one.
     */
    private static final String NOTE = "{\"code\":1,\"data\":{\"now_game_num\":3,\"right_game_num\":2,\"subject\":"
            + "{\"subjectName\":\"Which is red?\",\"subjectUrl\":\"http://media.example/q.mp3\",\"rightIndex\":2,"
            + "\"optionList\":[{\"key\":1,\"title\":\"Sky\"},{\"key\":2,\"title\":\"Rose\"}]}}}";
    /**
     * A now_gold of 150 is the figure expected in tv_user_account after a reward.
     */
    private static final String REWARD = "{\"code\":1,\"data\":{\"get_gold\":30,\"now_gold\":150,"
            + "\"gold_money\":1.5,\"gold_log_id\":77,\"rule\":1}}";

    /**
     * Kept so teardown can pause, stop and destroy the activity. It stays null when a test never
     * calls start().
     */
    private ActivityController<DtHomeActivity> controller;
    private DtHomeActivity home;

    @Before
    public void started() {
        DtAppManager.getInstance().setAppStatus(1);
        Utils.init(RuntimeEnvironment.getApplication());
        // MediaInfo(600000, 0) gives any source a 600000 ms duration and no preparation delay, so
        // the home screen's music player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // With trampoline, io-scheduled Rx work runs on the calling thread during the test.
        // RxJavaPlugins.reset() in teardown removes this hook.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DtReportUtils.getInstance().initConfig();
        // The rewarded-video and switch codes are the ones start() polls with isAdReady. The
        // banner code is used for the ad in layout_ad_wrapper.
        DtTopOnUtils.TP_VIDEO_CODE = "video";
        DtTopOnUtils.TP_BANNER_CODE = "banner";
        DtTopOnUtils.TP_SWITCH_CODE = "switch";
    }

    @After
    public void closed() {
        if (controller != null) {
            // Destroying the activity stops its players and listeners from outliving the test.
            controller.pause().stop().destroy();
        }
        // Writes null for the last ban time, so a ban recorded by the ad-ban test is not in force
        // when a later test builds the screen.
        MMKV.defaultMMKV().encode(DtConstants.LAST_BAN_AD_TIME, (String) null);
        DtAdUtils.adLocalConfigList = null;
        DtAdUtils.adInitInfo = null;
        DtAppInfoUtils.userInfo = null;
        DtAppInfoUtils.adStateInfo = null;
        DtAppInfoUtils.homeDataInfo = null;
        DtAppInfoUtils.commonHbConfigList = null;
        RxJavaPlugins.reset();
    }

    private void start() {
        controller = Robolectric.buildActivity(DtHomeActivity.class).setup();
        home = controller.get();
        // Rewards and switch ads are only tested once the video helper's listener is this very
        // activity and both ad units report ready.
        await(() -> DtVideoAdUtils.videoAdUtils != null && DtVideoAdUtils.videoAdUtils.videoAdListener == home
                && ATRewardVideoAutoAd.isAdReady(DtTopOnUtils.TP_VIDEO_CODE)
                && ATInterstitialAutoAd.isAdReady(DtTopOnUtils.TP_SWITCH_CODE));
        // Dismisses any data-error dialog so the shown() lookups in each test start clean.
        home.closeDataError();
    }

    private static <T> T server(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private static void await(BooleanSupplier condition) {
        // Up to 750 rounds, each draining the main looper then sleeping 20 ms, give background
        // threads about 15 seconds. The final assert fails the test if the condition never held.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrowing as AssertionError keeps callers free of the checked
                // InterruptedException.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static void tap(View view) {
        // Advances the looper clock by DELAY while isFastClick() still reports a fast click, then
        // by DELAY + 1 ms more, so the next performClick lands outside that window.
        while (DtAppInfoUtils.isFastClick()) {
            idle(DtAppInfoUtils.DELAY);
        }
        idle(DtAppInfoUtils.DELAY + 1);
        view.performClick();
        // Runs what the click posted, such as showing or dismissing dialogs.
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // ShadowDialog lists every dialog shown since its last reset, dismissed ones included. The
        // isShowing() check keeps only those still on screen, the first match is returned, and
        // null means none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private MediaPlayer music() throws Exception {
        // The player sits in private fields, so the helper reads myPlayer and then its mPlayer by
        // reflection. Renaming either field makes this throw NoSuchFieldException.
        Field player = DtHomeActivity.class.getDeclaredField("myPlayer");
        player.setAccessible(true);
        Object myPlayer = player.get(home);
        Field media = myPlayer.getClass().getDeclaredField("mPlayer");
        media.setAccessible(true);
        return (MediaPlayer) media.get(myPlayer);
    }

    private static void layOut(View list) {
        // A RecyclerView creates rows only on layout, so an exact 1080×1920 measure and layout
        // make getChildAt return option rows. It is redone after a click so later taps hit current
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private void playRewardedVideo() {
        // The 1000 ms clock advance plus a drain lets the work posted by loadHbPreSuccess run
        // before the test asserts.
        home.loadHbPreSuccess(server(String.format(HOME, 1), DtHomeDataInfoModel.class));
        idle(1000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeDataKeepsUserAndOffersNewUserPacket() {
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 0), DtHomeDataInfoModel.class));
        assertEquals("Li", DtAppInfoUtils.userInfo.getNickName());
        assertEquals(3, DtAppInfoUtils.commonHbConfigList.size());
        assertEquals(2, DtAppInfoUtils.homeDataInfo.getLinkConfig().getLimitMax());
        assertTrue(DtAppInfoUtils.getAdTypeState(3));
        assertEquals("120", ((TextView) home.findViewById(R.id.tv_user_account)).getText().toString());
        assertNotNull(shown(DtFirstHbDialog.class));
    }

    @Test
    public void homeDataErrorShowsDataErrorDialog() {
        start();
        home.loadHomeDataFail(10001, "timeout");
        DtDataErrorDialog error = shown(DtDataErrorDialog.class);
        assertNotNull(error);
        error.dismiss();
        // A failure code in a later home answer shows the same dismissed error dialog instance
        // again.
        home.loadHomeDataSuccess(server("{\"code\":0,\"msg\":\"busy\"}", DtHomeDataInfoModel.class));
        assertTrue(error.isShowing());
    }

    @Test
    public void quizOptionIsMarkedAndOpensAnswerPacket() {
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 1), DtHomeDataInfoModel.class));
        home.loadNoteSuccess(server(NOTE, DtNoteInfoModel.class));
        assertEquals("Which is red?", ((TextView) home.findViewById(R.id.tv_subject_title)).getText().toString());
        RecyclerView list = home.findViewById(R.id.subject_list_view);
        layOut(list);
        DtSubjectOptionAdapter adapter = (DtSubjectOptionAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Sky", ((TextView) list.getChildAt(0).findViewById(R.id.tv_option_name)).getText().toString());
        // Option 0 has key 1, not rightIndex 2, so it is marked selected and in error. Tapping
        // option 1 then moves the selection and marks it right.
        list.getChildAt(0).performClick();
        DtSubjectOption wrong = adapter.getData().get(0);
        assertTrue(wrong.isSelected() && wrong.isSignError());
        layOut(list);
        list.getChildAt(1).performClick();
        DtSubjectOption right = adapter.getData().get(1);
        assertTrue(right.isSelected() && right.isSignRight() && !wrong.isSelected());
        idle(800);
        DtPreHbDialog packet = shown(DtPreHbDialog.class);
        assertNotNull(packet);
        // The answer packet's type 2 is the task_type of task 8 in HOME.
        assertEquals(2, home.HB_TYPE);
        idle(3000);
        tap(packet.findViewById(R.id.iv_close));
        assertFalse(packet.isShowing());
    }

    @Test
    public void newUserPacketRewardsAndResumesQuiz() {
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 0), DtHomeDataInfoModel.class));
        DtFirstHbDialog first = shown(DtFirstHbDialog.class);
        tap(first.findViewById(R.id.iv_open));
        assertFalse(first.isShowing());
        // HB_TYPE 1 marks the new-user packet, the one firstRewardSuccess completes.
        assertEquals(1, home.HB_TYPE);
        home.firstRewardSuccess(server(REWARD, DtHbRewardInfoModel.class));
        assertEquals(1, DtAppInfoUtils.userInfo.getIsGetNewHb());
        assertEquals("150", ((TextView) home.findViewById(R.id.tv_user_account)).getText().toString());
        DtCommonRewardDialog reward = shown(DtCommonRewardDialog.class);
        assertNotNull(reward);
        idle(3000);
        tap(reward.findViewById(R.id.layout_config));
        assertFalse(reward.isShowing());
    }

    @Test
    public void floatingPacketsRewardThenWaitForTheirTimers() {
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 1), DtHomeDataInfoModel.class));
        // Each pair is a floating packet layout and its countdown text. The loop repeats the same
        // checks for the left and the right side.
        int[][] floats = {{R.id.layout_left_float, R.id.tv_left_count}, {R.id.layout_right_float, R.id.tv_right_count}};
        for (int[] side : floats) {
            tap(home.findViewById(side[0]));
            assertNotNull(shown(DtPreHbDialog.class));
            // 14 is the task_type of task 7, the floating packet task in HOME.
            assertEquals(14, home.HB_TYPE);
            home.commonRewardSuccess(server(REWARD, DtHbRewardInfoModel.class));
            assertNull(shown(DtPreHbDialog.class));
            DtCommonRewardDialog reward = shown(DtCommonRewardDialog.class);
            idle(3000);
            tap(reward.findViewById(R.id.layout_config));
            TextView count = home.findViewById(side[1]);
            // Once the reward dialog closes, the countdown becomes visible, and while it is shown
            // a tap on the same float opens no packet dialog.
            await(() -> count.getVisibility() == View.VISIBLE);
            tap(home.findViewById(side[0]));
            assertNull(shown(DtPreHbDialog.class));
        }
    }

    @Test
    public void levelRewardOffersMoreAndLinkRewards() {
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 1), DtHomeDataInfoModel.class));
        // HB_TYPE is set by hand to 2, the quiz packet type, before the level reward arrives.
        home.HB_TYPE = 2;
        home.levelRewardSuccess(server(REWARD, DtHbRewardInfoModel.class));
        DtRewardMoreDialog more = shown(DtRewardMoreDialog.class);
        assertNotNull(more);
        tap(more.findViewById(R.id.layout_much));
        // Choosing more switches to type 15, task 9's type, and a link reward then offers more
        // again until normal is picked.
        assertEquals(15, home.HB_TYPE);
        home.linkRewardSuccess(server(REWARD, DtHbRewardInfoModel.class));
        more = shown(DtRewardMoreDialog.class);
        assertNotNull(more);
        tap(more.findViewById(R.id.layout_normal));
        assertNull(shown(DtRewardMoreDialog.class));
        // Flipping task 7 to continue_video 1 makes the floating packet reward also lead to the
        // more dialog.
        home.loadHomeDataSuccess(server(String.format(HOME, 1).replace("\"continue_video\":0", "\"continue_video\":1"),
                DtHomeDataInfoModel.class));
        tap(home.findViewById(R.id.layout_left_float));
        home.commonRewardSuccess(server(REWARD, DtHbRewardInfoModel.class));
        tap(shown(DtRewardMoreDialog.class).findViewById(R.id.layout_much));
        home.linkRewardSuccess(server(REWARD, DtHbRewardInfoModel.class));
        tap(shown(DtRewardMoreDialog.class).findViewById(R.id.layout_normal));
        TextView count = home.findViewById(R.id.tv_left_count);
        await(() -> count.getVisibility() == View.VISIBLE);
    }

    @Test
    public void rewardedVideoLeadsToRewardAndReportsPlayTime() throws Exception {
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 1), DtHomeDataInfoModel.class));
        tap(home.findViewById(R.id.layout_left_float));
        tap(shown(DtPreHbDialog.class).findViewById(R.id.iv_open));
        playRewardedVideo();
        // The rewarded video leaves its eCpm on the activity, copied from DtVideoAdUtils.
        assertEquals(DtVideoAdUtils.eCpm, home.eCpm);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(shown(DtLoadingDialog.class));
        home.commonRewardSuccess(server(REWARD, DtHbRewardInfoModel.class));
        assertNotNull(shown(DtCommonRewardDialog.class));
        // The isErrorOne flag is still true right after the reward and false 100 ms later, with
        // the stored error count back at 0.
        assertTrue(DtVideoAdUtils.videoAdUtils.isErrorOne());
        idle(100);
        assertFalse(DtVideoAdUtils.videoAdUtils.isErrorOne());
        assertEquals(0, DtAdUtils.getVideoErrorOne());
    }

    @Test
    public void adBanStopsRewardsAndShowsBanDialog() throws Exception {
        // A local rule for the video unit, type 3, with a daily total of 1, so one rewarded video
        // is enough to bring up the ban dialog.
        DtAdLocalConfig rule = new DtAdLocalConfig();
        rule.setName("video");
        rule.setType(3);
        rule.setAdDayTotalNum(1);
        DtAdUtils.adLocalConfigList = Collections.singletonList(rule);
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 1), DtHomeDataInfoModel.class));
        home.HB_TYPE = 14;
        playRewardedVideo();
        assertNotNull(shown(DtAdBanDialog.class));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(shown(DtLoadingDialog.class));
        // Rebuilding the activity after clearing ShadowDialog's list shows the ban dialog again,
        // so the ban outlives the activity.
        controller.pause().stop().destroy();
        controller = null;
        ShadowDialog.reset();
        controller = Robolectric.buildActivity(DtHomeActivity.class).setup();
        assertNotNull(shown(DtAdBanDialog.class));
    }

    @Test
    public void switchAdEveryNPageCutsAndBannerShows() {
        // Sets page_qh_num 2 with cutPageCount starting at 0. One pause and resume with
        // IS_TO_OTHER_PAGE set is expected to leave the count at 2 and add one switch-ad show.
        DtAdInitInfo adInit = server("{\"qhcp_config\":{\"delayed\":0,\"page_qh_num\":2,\"ad_status\":1}}",
                DtAdInitInfo.class);
        DtAdUtils.adInitInfo = adInit;
        DtAdUtils.cutPageCount = 0;
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 1), DtHomeDataInfoModel.class));
        ShadowLooper.idleMainLooper();
        // The banner is added as the only child of layout_ad_wrapper.
        assertEquals(1, ((FrameLayout) home.findViewById(R.id.layout_ad_wrapper)).getChildCount());
        // The show counter's key is "SwitchAdShow" plus today's date as yyyyMMdd, and it must
        // match the key the home screen writes.
        String shows = "SwitchAdShow" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        int before = MMKV.defaultMMKV().decodeInt(shows, 0);
        DtAppInfoUtils.IS_TO_OTHER_PAGE = true;
        controller.pause().resume();
        idle(100);
        assertEquals(2, DtAdUtils.cutPageCount);
        assertEquals(before + 1, MMKV.defaultMMKV().decodeInt(shows, 0));
    }

    @Test
    public void versionUpdateDownloadsClosesOrStaysWhenForced() throws Exception {
        // A local HTTP server on the loopback address, where port 0 picks a free port, serves 4096
        // zero bytes at /app.apk.
        HttpServer apk = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        apk.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[4096]);
            }
        });
        apk.start();
        try {
            start();
            String url = "http://127.0.0.1:" + apk.getAddress().getPort() + "/app.apk";
            String version = "{\"code\":1,\"data\":{\"force_update\":%d,\"update_content\":\"new\","
                    + "\"version_code\":99,\"download_url\":\"" + url + "\"}}";
            home.loadVersionSuccess(server(String.format(version, 0), DtVersionInfoModel.class));
            DtVersionDialog dialog = shown(DtVersionDialog.class);
            tap(dialog.findViewById(R.id.iv_close));
            // With force_update 0 the close icon dismisses the dialog.
            assertFalse(dialog.isShowing());
            home.loadVersionSuccess(server(String.format(version, 1), DtVersionInfoModel.class));
            dialog.onBackPressed();
            // With force_update 1 back press leaves the dialog up and only the download button
            // acts.
            assertTrue(dialog.isShowing());
            tap(dialog.findViewById(R.id.layout_down));
            File cache = new File(DtAppInfoUtils.getDiskCacheDir(home));
            // The download counts as done when the first file in the disk cache directory reaches
            // the full 4096 bytes.
            await(() -> cache.listFiles() != null && cache.listFiles().length > 0 && cache.listFiles()[0].length() == 4096);
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            apk.stop(0);
        }
    }

    @Test
    public void musicPlaysPausesOnDialogsAndGoesOn() throws Exception {
        start();
        home.loadHomeDataSuccess(server(String.format(HOME, 1), DtHomeDataInfoModel.class));
        home.loadNoteSuccess(server(NOTE, DtNoteInfoModel.class));
        ShadowLooper.idleMainLooper();
        assertTrue(music().isPlaying());
        tap(home.findViewById(R.id.layout_left_float));
        // Showing the packet dialog pauses the music, and closing it resumes playback.
        assertFalse(music().isPlaying());
        idle(3000);
        tap(shown(DtPreHbDialog.class).findViewById(R.id.iv_close));
        assertTrue(music().isPlaying());
    }

    @Test
    public void centreOpensAndBackGoesToLauncher() {
        start();
        tap(home.findViewById(R.id.iv_user_head));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DtCenterInfoActivity.class.getName(), next.getComponent().getClassName());
        // The back key is consumed and starts an intent carrying FLAG_ACTIVITY_CLEAR_TOP, while
        // the home screen itself does not finish.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        next = shadowOf(home).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(home.isFinishing());
    }
}
