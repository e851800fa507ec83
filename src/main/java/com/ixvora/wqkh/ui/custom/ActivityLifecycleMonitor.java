/*
 * Tracks the current activity by its simple class name and, for a fixed set of names, lays a
 * pulsing hint view over that activity's window. onActivityResumed decides whether to schedule the
 * overlay 1200 ms later, addCustomViewToWindow builds and attaches it, and onActivityDestroyed
 * tears it down and resets the instance state. isAdded, customView, scaleDown and repeatNum
 * describe a single overlay at a time. DtAdUtils.floatIsAdd, DtAppInfoUtils.isMatchLandPage and
 * DtAppInfoUtils.landAdEndTime are static flags written here for other code to read.
 */
package com.ixvora.wqkh.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity生命周期回调
 */
public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * The callback handles nothing and returns false. The handler is used only to post the delayed
     * runnable on the thread that created this monitor.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Static so getCurrentActivityName works without a reference to the registered monitor. It is
     * updated on both create and resume, so it names the activity most recently created or
     * resumed.
     */
    private static String currentActivityName;
    private boolean isAdded;
    private View customView;
    private int repeatNum;
    ObjectAnimator scaleDown;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivityName = activity.getClass().getSimpleName();
        Logger.i(StringFog.decrypt("", "") + currentActivityName);

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(final Activity activity) {
        currentActivityName = activity.getClass().getSimpleName();
        Logger.i(StringFog.decrypt("", "") + currentActivityName);

        // Both sets are rebuilt on every resume. Matching uses getSimpleName, so activities with
        // the same simple name in different packages are treated alike.
        Set<String> allActivitySet = new HashSet<>(Arrays.asList(StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", "")));

        Set<String> needGuidePage = new HashSet<>(Arrays.asList(StringFog.decrypt("", ""),
                StringFog.decrypt("", "")));

        // This only ever sets the flag to true; nothing in this class resets it.
        if (needGuidePage.contains(currentActivityName) && DtAdUtils.isShowGuide) {
            DtAppInfoUtils.isMatchLandPage = true;
        }

        // Checking customView == null as well as isAdded stops a second overlay being scheduled
        // while one still exists on another activity.
        if (allActivitySet.contains(currentActivityName) && !isAdded && customView == null) {
            DtAdUtils.floatIsAdd = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The conditions are checked again after the delay because, within those 1200
                    // ms, the guide flag may have changed, another resume may already have added
                    // the overlay, or the activity may have been destroyed.
                    if (DtAdUtils.isShowGuide && !isAdded && !activity.isDestroyed()) {
                        DtAdUtils.addGuideShowNum();
                        addCustomViewToWindow(activity);

                        if (DtReportUtils.reportUtils != null) DtReportUtils.reportUtils.eventReport(15);
                    }
                }
            }, 1200);
        }
    }

    /**
     * 添加引导页内容
     */
    private void addCustomViewToWindow(Activity activity) {

        Logger.i(StringFog.decrypt("", ""));
        customView = View.inflate(activity, R.layout.hint_float_view, null);

        // Each cycle scales from 1 to 1.2 over 600 ms and back again because of REVERSE mode. With
        // INFINITE repeats it runs until it is canceled in onActivityDestroyed.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(StringFog.decrypt("", ""), 1f, 1.2f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(StringFog.decrypt("", ""), 1f, 1.2f);
        scaleDown = ObjectAnimator.ofPropertyValuesHolder(customView, pvhScaleX, pvhScaleY);
        scaleDown.setDuration(600);
        scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
        scaleDown.start();

        scaleDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                repeatNum++;

                Logger.i(StringFog.decrypt("", "") + repeatNum);

                // A repeat fires at each reversal, so the view toggles between visible and gone on
                // every fifth repeat (counts 5, 10, 15 and so on). The animation keeps running
                // while the view is hidden.
                if (repeatNum % 5 == 0 && customView != null) {
                    if (customView.getVisibility() == View.VISIBLE) {
                        customView.setVisibility(View.GONE);
                    } else {
                        customView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // A full-screen FrameLayout wrapper keeps the hint centered horizontally at the bottom,
        // 150 dp up, whatever the activity's own layout is.
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams customViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customViewParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        customViewParams.bottomMargin = SizeUtils.dp2px(150);
        customView.setLayoutParams(customViewParams);
        frameLayout.addView(customView);


        // addContentView stacks the wrapper over the existing content. It is not removed here and
        // goes away with the activity window.
        activity.getWindow().addContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isAdded = true;
        DtAdUtils.floatIsAdd = true;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String destroyedActivityName = activity.getClass().getSimpleName();
        Logger.i(StringFog.decrypt("", "") + destroyedActivityName);

        Set<String> landPage = new HashSet<>(Arrays.asList(StringFog.decrypt("", ""),
                StringFog.decrypt("", "")));

        if (landPage.contains(destroyedActivityName)) {
            DtAppInfoUtils.landAdEndTime = System.currentTimeMillis();
        }

        // If the overlay belongs to a different activity, only the land page timestamp is recorded
        // and the overlay state is left alone. When customView is null, the reset below still
        // runs.
        if (customView != null && customView.getContext() != activity) {
            return;
        }

        isAdded = false;
        if (scaleDown != null) {
            scaleDown.cancel();
            scaleDown.removeAllListeners();
            scaleDown = null;
        }

        if (customView != null) {
            customView.clearAnimation();
            customView = null;
        }
        // Resetting the count restarts the every-fifth-repeat toggle for the next overlay.
        repeatNum = 0;
    }

    public static String getCurrentActivityName(){
        return currentActivityName;
    }
}
