/*
 * Resolves the launcher activity of the app package, checks that DtApp is the application and
 * StartNewActivity the entry, then builds that activity under Robolectric. setup is expected to
 * stop with an IndexOutOfBoundsException raised from DtPrivacyDialog. The test then sizes and
 * draws the decor view and walks the view tree depth first through printTexts.
 */
package com.ixvora.wqkh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as the launcher does, writes target/start.png of the screen and prints its texts.
 * The hidden strings read as empty here, and StartNewActivity's privacy dialog sets its link spans
 * on that empty text, so the start ends there (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DtAppStartTest {

    @Test
    public void launcherStartsDtAppAndStartNewActivity() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DtApp);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first resolved launcher activity must be StartNewActivity; get(0) throws if none
        // resolve.
        assertEquals("com.ixvora.wqkh.ui.activity.StartNewActivity", found.get(0).activityInfo.name);
        Class<?> cls = Class.forName(found.get(0).activityInfo.name);
        ActivityController<? extends Activity> start = Robolectric.buildActivity(cls.asSubclass(Activity.class), main);
        // fail runs only if setup completes, so a start that no longer throws also ends the test.
        try {
            start.setup();
            fail("the hidden privacy text is empty here");
        } catch (IndexOutOfBoundsException e) {
            // Frame 3 of the stack trace is checked, so adding or removing a call between the
            // throw site and DtPrivacyDialog changes which class appears there and breaks this
            // assertion.
            assertEquals("com.ixvora.wqkh.ui.custom.DtPrivacyDialog", e.getStackTrace()[3].getClassName());
        }
        // The activity object already exists from buildActivity, so its window can be drawn even
        // though setup stopped part way.
        View screen = start.get().getWindow().getDecorView();
        // Exact 320 by 480 measure and layout give the views a size without relying on the
        // interrupted setup.
        screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 320, 480);
        Bitmap png = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            assertTrue(png.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText count as TextView and are printed; only other
        // ViewGroups are walked into.
        if (view instanceof TextView) {
            System.out.println("text: \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
