/*
 * Robolectric tests of background helpers: reports through DtReportUtils and the UDP reporter, the
 * activity monitor the app registers, the apk file scan, the installed-app check, and the
 * DtMyPlayer wrapper around MediaPlayer. Tests that wait on other threads poll with real sleeps
 * and idle the main looper in between.
 */
package com.ixvora.wqkh.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.ui.custom.ActivityLifecycleMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reports, activity monitor, apk check files, installed apps and the player. */
@RunWith(RobolectricTestRunner.class)
public class DtBackgroundTest {

    @Test
    public void reportTasksReachTheirPresenterAndItsFailMethods() throws Exception {
        final List<String> failed = new ArrayList<>();
        // A subclass that records its result callbacks, installed as the singleton so the answers
        // to the calls below land here.
        DtReportUtils.reportUtils = new DtReportUtils() {
            @Override
            public void banReportSuccess(DtCommonDoneModel model) { failed.add("ban ok"); }
            @Override
            public void banReportFail(int code, String msg) { failed.add("ban " + code); }
            @Override
            public void playTimeReportSuccess(DtCommonDoneModel model) { failed.add("report ok"); }
            @Override
            public void playTimeReportFail(int code, String msg) { failed.add("report " + code); }
        };
        DtReportUtils.reportUtils.initConfig();
        // With no server every request fails with 10001. The play-time, apk-check and event
        // reports all answer through playTimeReportFail, giving three report entries beside the
        // one ban entry.
        DtReportUtils.reportUtils.addBanReport("user", "video", 3, 5, 2);
        DtReportUtils.reportUtils.playTimeReport("uuid", "12", 1, 1000L, 31000L, 0, 0);
        DtReportUtils.reportUtils.apkCheckReport("uuid", "plat", 1, "12", 1, "app", "com.app");
        DtReportUtils.reportUtils.eventReport(15);
        for (int i = 0; i < 200 && failed.size() < 4; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Sorted because the four answers come back from other threads in no fixed order.
        failed.sort(String::compareTo);
        assertEquals("[ban 10001, report 10001, report 10001, report 10001]", failed.toString());
    }

    @Test
    public void adInfoReportArrivesByUdpAtTheConfiguredAddress() throws Exception {
        // Port 0 takes any free port, and the 5 s timeout makes receive throw instead of hanging
        // when no packet comes.
        try (DatagramSocket receiver = new DatagramSocket(0)) {
            receiver.setSoTimeout(5000);
            DtUdpReportSDK.getInstance().init("127.0.0.1", receiver.getLocalPort());
            DtReportUtils.getInstance().reportAdInfoByUdp("code", "pos", "show", "plat", "12", "real", "price");
            DatagramPacket packet = new DatagramPacket(new byte[256], 256);
            receiver.receive(packet);
            String data = new String(packet.getData(), 0, packet.getLength());
            // Checks only that each field appears and that the action ends the packet; the
            // separator is not asserted.
            assertTrue(data, data.contains("pos") && data.contains("plat") && data.contains("code")
                    && data.contains("real") && data.contains("12") && data.contains("price") && data.endsWith("show"));
        }
    }

    @Test
    public void monitorRegisteredByTheAppFollowsTheCurrentActivity() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals("Activity", ActivityLifecycleMonitor.getCurrentActivityName());
        ActivityController<ListActivity> second = Robolectric.buildActivity(ListActivity.class).setup();
        assertEquals("ListActivity", ActivityLifecycleMonitor.getCurrentActivityName());
        // The name follows resume, not creation: once the second is gone, resuming the first
        // brings its name back.
        second.pause().stop().destroy();
        first.resume();
        assertEquals("Activity", ActivityLifecycleMonitor.getCurrentActivityName());
    }

    @Test
    public void apkCheckFindsTheNewestDownloadAndInstalledApps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(DtAppInfoUtils.getDiskCacheDir(context));
        assertEquals(context.getExternalCacheDir(), dir);
        File old = new File(dir, "old.apk");
        File newer = new File(new File(dir, "sub"), "new.apk");
        newer.getParentFile().mkdirs();
        old.createNewFile();
        newer.createNewFile();
        // At 1,000,000 and 2,000,000 ms, a cutoff of 1,500,000 lies between them, so a newer file
        // exists. A cutoff equal to the newest gives false, so only strictly later files count.
        old.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        // getFiles descends into sub and finds both files; getFileSort puts the newest first.
        assertEquals(2, MyFileUtils.getFiles(dir.getPath(), new ArrayList<File>()).size());
        assertEquals(newer, MyFileUtils.getFileSort(dir.getPath()).get(0));
        assertTrue(MyFileUtils.hasNewFiles(dir.getPath(), 1_500_000L));
        assertFalse(MyFileUtils.hasNewFiles(dir.getPath(), 2_000_000L));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.app";
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(DtAppInfoUtils.checkAppInstalled(context, "com.other.app"));
        assertFalse(DtAppInfoUtils.checkAppInstalled(context, "com.missing.app"));
        assertFalse(DtAppInfoUtils.checkAppInstalled(context, ""));
    }

    @Test
    public void playerPlaysPausesGoesOnAndCallsDone() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(100, 0);
            // Media lasts 100 ms, with an error scheduled 50 ms into playback; done is expected
            // once, after playback resumes past that point.
            info.scheduleErrorAtOffset(50, 1, 0);
            return info;
        });
        final int[] done = {0};
        DtMyPlayer player = new DtMyPlayer();
        player.setPlayStateListener(() -> done[0]++);
        player.play(RuntimeEnvironment.getApplication(), "https://localhost/subject.mp3");
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Paused 20 ms in, before the 50 ms error, so 200 ms of idle time passes with no done
        // call.
        player.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, done[0]);
        // Resuming runs the rest of the playback, and within 200 ms done fires exactly once.
        player.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, done[0]);
        player.release();
    }
}
