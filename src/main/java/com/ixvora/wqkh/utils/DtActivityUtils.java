/*
 * Tells whether a given Activity class is the top activity of the most recent task, comparing
 * fully qualified class names.
 */
package com.ixvora.wqkh.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.zenrarex.ddmiht.StringFog;

import java.util.List;

public class DtActivityUtils {
    public static boolean isActivityInForeground(Context context, Class<? extends Activity> cls) {
        // The service name comes from StringFog.decrypt; if the system returns no manager the
        // answer is false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
        if (activityManager != null) {
            // Asks for just one task, the most recent, and reads its top activity.
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            ComponentName topActivity = runningTasks.get(0).topActivity;
            return topActivity.getClassName().equals(cls.getName());
        }
        return false;
    }
}
