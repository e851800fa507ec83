/*
 * Checks that the video helper passes load, show, reward-check and close callbacks to the screen's
 * listener in order, and that a tap waiting on a failing load reports show false once.
 */
package com.ixvora.wqkh.ui.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixvora.wqkh.utils.DtReportUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DtVideoAdUtilsTest {

    @Test
    public void videoAdCallbacksReachTheScreensListener() throws InterruptedException {
        final List<String> events = new ArrayList<>();
        DtReportUtils.getInstance().initConfig();
        DtTopOnUtils.TP_VIDEO_CODE = "video";
        DtVideoAdUtils video = DtVideoAdUtils.getInstance();
        video.setVideoAdListener(new DtVideoAdListener() {
            public void videoIsLoaded(boolean isOk) { events.add("loaded " + isOk); }
            public void videoIsShow(boolean isShown, String eCpm, String adPlat, String realCode, boolean isRule) {
                events.add("show " + isShown);
            }
            public void videoIsClose() { events.add("close"); }
            public void videoIsClick() { events.add("click"); }
            public void videoIsVerify(boolean verify) { events.add("verify " + verify); }
            public void flowIsCached(boolean isOk) { }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        video.initVideoAd(activity);
        ShadowLooper.idleMainLooper();
        video.showVideoAd(activity);
        ShadowLooper.idleMainLooper();
        // After close the helper loads the next video, which gives the second loaded true.
        assertEquals("[loaded true, show true, verify true, close, loaded true]", events.toString());
        events.clear();
        DtTopOnUtils.TP_VIDEO_CODE = "";
        // With an empty code and a load marked in progress, the tap waits on the load, the load
        // fails, and over about 3 s of polling the tap must report show false exactly once.
        DtVideoAdUtils.isLoading = true;
        video.showVideoAd(activity);
        video.initVideoAd(activity);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The code is restored before the assertion, so a failure does not leave an empty code for
        // later tests.
        DtTopOnUtils.TP_VIDEO_CODE = "video";
        assertEquals(1, events.stream().filter("show false"::equals).count());
    }
}
