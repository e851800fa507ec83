/*
 * Robolectric tests that build single screens straight from their classes and feed their load
 * callbacks hand-made models. They check what each screen then shows: a list, an empty view, a
 * data-error or version dialog, or a jump back to StartNewActivity. The @Before method sets app
 * status 1 so the screens stay open, and the first test sets -1 to check the guard.
 */
package com.ixvora.wqkh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixvora.wqkh.bean.DtRecordInfo;
import com.ixvora.wqkh.mvp.model.DtRecordInfoModel;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.utils.DtAppManager;
import com.zenrarex.ddmiht.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** The screens that the home screen opens, started from the app status that StartNewActivity sets. */
@RunWith(RobolectricTestRunner.class)
public class DtScreensTest {

    @Before
    public void started() {
        DtAppManager.getInstance().setAppStatus(1);
        // Robolectric's MediaPlayer plays only sources that it is told of: the raw sounds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void screenWithoutAppStatusGoesBackToStart() {
        // Status -1 makes the screen start StartNewActivity and finish during setup.
        DtAppManager.getInstance().setAppStatus(-1);
        DtRecordActivity records = Robolectric.buildActivity(DtRecordActivity.class).setup().get();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(StartNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(records.isFinishing());
    }

    @Test
    public void recordsListOrEmptyOrDataError() {
        DtRecordActivity records = Robolectric.buildActivity(DtRecordActivity.class).setup().get();
        DtRecordInfoModel model = new DtRecordInfoModel();
        // Code 1 with one record shows the list with one adapter item; the same model with an
        // empty list then shows the no-data layout.
        model.setCode(1);
        model.setData(new ArrayList<>(Collections.singletonList(new DtRecordInfo())));
        records.loadRecordSuccess(model);
        assertEquals(View.VISIBLE, records.findViewById(R.id.record_list_view).getVisibility());
        assertEquals(1, records.recordInfoAdapter.getItemCount());
        model.setData(new ArrayList<>());
        records.loadRecordSuccess(model);
        assertEquals(View.VISIBLE, records.findViewById(R.id.layout_no_data).getVisibility());
        // A failure code shows the data-error dialog, which becomes the latest dialog.
        records.loadRecordFail(10001, "timeout");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DtDataErrorDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void webPageBackCloses() {
        DtWebActivity web = Robolectric.buildActivity(DtWebActivity.class).setup().get();
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void centreClearsCacheAndLogsOut() throws Exception {
        DtCenterInfoActivity centre = Robolectric.buildActivity(DtCenterInfoActivity.class).setup().get();
        // One file in the cache dir lets the test see that clearCache removes entries, not just
        // that an empty dir stays empty.
        new java.io.File(centre.getCacheDir(), "img").createNewFile();
        centre.clearCache();
        assertEquals(0, centre.getCacheDir().listFiles().length);
        centre.logoutConfig(1);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(StartNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void homeShowsForcedUpdateOrDataError() {
        DtHomeActivity home = Robolectric.buildActivity(DtHomeActivity.class).setup().get();
        com.ixvora.wqkh.bean.DtVersionInfo version = new com.ixvora.wqkh.bean.DtVersionInfo();
        // Integer.MAX_VALUE as app code is at least any installed version code, so with isForce 1
        // the home screen shows the version dialog.
        version.setAppCode(Integer.MAX_VALUE);
        version.setIsForce(1);
        version.setUpdateContent("new");
        com.ixvora.wqkh.mvp.model.DtVersionInfoModel model = new com.ixvora.wqkh.mvp.model.DtVersionInfoModel();
        model.setCode(1);
        model.setData(version);
        home.loadVersionSuccess(model);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.ixvora.wqkh.ui.custom.DtVersionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Code 0 gives the data-error dialog, but the forced version dialog can still be showing,
        // so the check searches all shown dialogs instead of only the latest.
        model.setCode(0);
        home.loadVersionSuccess(model);
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof DtDataErrorDialog && dialog.isShowing()));
    }
}
