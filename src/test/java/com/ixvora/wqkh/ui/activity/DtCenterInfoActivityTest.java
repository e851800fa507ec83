/*
 * Drives the personal centre screen, reached the way the home screen opens it, and checks its
 * views, dialogs and started activities under Robolectric. Server answers are Gson-parsed JSON
 * handed straight to the screen's success callbacks. Each test gets a fresh screen from the
 * @Before step. The @After step drains the main looper so queued work from one test cannot run
 * inside the next.
 */
package com.ixvora.wqkh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixvora.wqkh.ui.activity.DtScreenSteps.click;
import static com.ixvora.wqkh.ui.activity.DtScreenSteps.openFromHome;
import static com.ixvora.wqkh.ui.activity.DtScreenSteps.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvora.wqkh.mvp.model.DtCenterInfoModel;
import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.ui.custom.DtLogoutDialog;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtDataCleanManager;
import com.zenrarex.ddmiht.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Personal centre and the web page it opens, started from the home screen as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class DtCenterInfoActivityTest {

    private DtCenterInfoActivity centre;

    @Before
    public void started() {
        // openFromHome gets the home screen's centerInfo method reference and the expected class,
        // so every test begins from the same start-up path and holds the live screen in centre.
        centre = openFromHome(DtHomeActivity::centerInfo, DtCenterInfoActivity.class);
    }

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper, such as dialog dismissals, before the
        // next test builds its screen.
        ShadowLooper.idleMainLooper();
    }

    private static int imageOf(View view) {
        // Robolectric's shadow records which resource id a drawable was created from, so tests
        // compare against R.mipmap ids instead of bitmap contents. A view that is not an ImageView
        // throws ClassCastException here.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    @Test
    public void centreShowsUserInfoFromServer() {
        // kf_status 1 is the case checked by the layout_qq visibility assert. The empty
        // userHeadUrl still has to leave some drawable on the head image.
        centre.loadCenterInfoSuccess(new Gson().fromJson("{\"code\":1,\"data\":{\"kf_config\":{\"kf_status\":1},"
                + "\"user_info\":{\"userId\":\"42\",\"nickName\":\"Ann\",\"userHeadUrl\":\"\",\"now_gold\":3000}}}",
                DtCenterInfoModel.class));
        assertEquals("Ann", text(R.id.tv_nick_name));
        assertEquals("3000", text(R.id.tv_total_gold));
        assertTrue(text(R.id.tv_user_id).endsWith("42"));
        assertNotNull(((ImageView) centre.findViewById(R.id.iv_user_head)).getDrawable());
        // The expected cache label is computed by DtDataCleanManager at assert time, so the test
        // holds no fixed size.
        assertEquals(DtDataCleanManager.getCacheSize(centre), text(R.id.tv_cache_size));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.layout_qq).getVisibility());
        // A code of 1 is the success path, which must not raise the data-error dialog.
        assertNull(shown(centre, DtDataErrorDialog.class));
    }

    @Test
    public void styleSwitchAndPagesOpen() {
        // The first tap asks for confirmation through a DtLogoutDialog, and confirming flips the
        // icon to dt_style_close. The second tap flips it back with no dialog, so only the
        // open-to-close direction asks first.
        click(centre.findViewById(R.id.iv_style));
        click(shown(centre, DtLogoutDialog.class).findViewById(R.id.layout_config));
        assertNull(shown(centre, DtLogoutDialog.class));
        assertEquals(R.mipmap.dt_style_close, imageOf(centre.findViewById(R.id.iv_style)));
        click(centre.findViewById(R.id.iv_style));
        assertNull(shown(centre, DtLogoutDialog.class));
        assertEquals(R.mipmap.dt_style_open, imageOf(centre.findViewById(R.id.iv_style)));
        click(centre.findViewById(R.id.iv_cash));
        assertEquals(DtAccountActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        click(centre.findViewById(R.id.iv_back));
        assertTrue(centre.isFinishing());
    }

    @Test
    public void agreementAndPrivacyPagesLoadTheirUrl() {
        // These are static fields set before the taps so both started intents pick them up.
        // Nothing here resets them afterwards.
        DtAppInfoUtils.xieYiUrl = "http://localhost/agreement.html";
        DtAppInfoUtils.yinSiUrl = "http://localhost/privacy.html";
        click(centre.findViewById(R.id.tv_xieyi));
        Intent agreement = shadowOf(centre).getNextStartedActivity();
        click(centre.findViewById(R.id.tv_yinsi));
        Intent privacy = shadowOf(centre).getNextStartedActivity();
        // Each captured intent is replayed into a new DtWebActivity, which proves that the address
        // travels through the intent to the web view's last loaded URL.
        DtWebActivity web = Robolectric.buildActivity(DtWebActivity.class, agreement).setup().get();
        assertEquals(DtAppInfoUtils.xieYiUrl, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web = Robolectric.buildActivity(DtWebActivity.class, privacy).setup().get();
        assertEquals(DtAppInfoUtils.yinSiUrl, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void logoutCancelsOrDeleteAccountGoesToStart() {
        // An empty data object is enough for the logout and delete rows to work.
        centre.loadCenterInfoSuccess(new Gson().fromJson("{\"code\":1,\"data\":{}}", DtCenterInfoModel.class));
        click(centre.findViewById(R.id.layout_logout));
        Dialog logout = shown(centre, DtLogoutDialog.class);
        assertEquals(R.mipmap.dt_wxts_txt, imageOf(logout.findViewById(R.id.iv_title)));
        click(logout.findViewById(R.id.layout_cancel));
        assertNull(shown(centre, DtLogoutDialog.class));
        click(centre.findViewById(R.id.layout_delete));
        // The same dialog instance is reused: after the delete row it is shown again with the
        // delete title image instead of dt_wxts_txt.
        assertEquals(R.mipmap.dt_delete_title_txt, imageOf(logout.findViewById(R.id.iv_title)));
        click(logout.findViewById(R.id.layout_config));
        assertNull(shown(centre, DtLogoutDialog.class));
        // Code 0 keeps the user on the screen behind a data-error dialog. Code 1 starts
        // StartNewActivity and finishes the centre.
        centre.deleteAccountSuccess(new Gson().fromJson("{\"code\":0,\"msg\":\"busy\"}", DtCommonDoneModel.class));
        assertNotNull(shown(centre, DtDataErrorDialog.class));
        centre.deleteAccountSuccess(new Gson().fromJson("{\"code\":1,\"msg\":\"ok\"}", DtCommonDoneModel.class));
        assertEquals(StartNewActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(centre.isFinishing());
    }
}
