package com.ixvora.wqkh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ixvora.wqkh.ui.activity.StartNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as the launcher does. The hidden strings read as empty here, and
 * StartNewActivity's privacy dialog sets its link spans on that empty text, so the start
 * ends there (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class DtAppStartTest {

    @Test
    public void launcherStartsDtAppAndStartNewActivity() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DtApp);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(StartNewActivity.class.getName(), found.get(0).activityInfo.name);
        Class<?> cls = Class.forName(found.get(0).activityInfo.name);
        try {
            Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class), main).setup();
            fail("the hidden privacy text is empty here");
        } catch (IndexOutOfBoundsException e) {
            assertEquals("com.ixvora.wqkh.ui.custom.DtPrivacyDialog", e.getStackTrace()[3].getClassName());
        }
    }
}
