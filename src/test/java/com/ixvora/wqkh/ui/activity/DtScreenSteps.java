/*
 * Drives screens as a user would under Robolectric: openFromHome resets the app state, builds the
 * home screen, waits until the click guard lets a click through, lets the caller's action start
 * the target, then builds that target from the intent the home screen recorded. click waits past
 * DtAppInfoUtils.DELAY before each tap so the guard never drops it, then runs the main looper so
 * posted work finishes.
 */
package com.ixvora.wqkh.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.View;

import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtAppManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.Consumer;

/** Steps the screen tests share: open a screen from the home screen, tap as a user, find a shown dialog. */
final class DtScreenSteps {

    private DtScreenSteps() {
    }

    /** Opens a screen as the home screen does; waits for its server call to fail, as it does without a server. */
    static <T extends Activity> T openFromHome(Consumer<DtHomeActivity> open, Class<T> screen) {
        DtAppManager.getInstance().setAppStatus(1);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        DtAppInfoUtils.serviceConfig = null;
        DtAppInfoUtils.userInfo = null;
        DtHomeActivity home = Robolectric.buildActivity(DtHomeActivity.class).setup().get();
        // A passing isFastClick call records its time, so the loop ends right after one click has
        // gone through.
        while (DtAppInfoUtils.isFastClick()) {
            SystemClock.sleep(DtAppInfoUtils.DELAY);
        }
        clickLater();
        open.accept(home);
        T opened = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
        // Polls up to 100 times, 50 ms apart, for the data-error dialog that marks the failed
        // server call, and returns either way.
        for (int i = 0; i < 100 && shown(opened, DtDataErrorDialog.class) == null; i++) {
            SystemClock.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return opened;
    }

    private static void clickLater() {
        SystemClock.sleep(DtAppInfoUtils.DELAY + 10);
        ShadowLooper.idleMainLooper();
    }

    static void click(View view) {
        clickLater();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static Dialog shown(Activity owner, Class<? extends Dialog> type) {
        // Comparing base contexts keeps out dialogs that belong to other activities.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && type.isInstance(d)
                && ((ContextWrapper) d.getContext()).getBaseContext() == owner).findFirst().orElse(null);
    }
}
