// Stand-in for ByteDance Hume channel reader com.bytedance.hume.readapk.HumeSDK, written for this project.
// No real channel data: the APK carries no Hume channel block, so getChannel returns "".
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {

    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
