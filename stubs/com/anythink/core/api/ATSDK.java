// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final String VERSION_NAME = "standin-1.0";

    private static boolean networkLogDebug;
    private static String appId;
    private static String appKey;
    private static boolean started;
    private static final Map<String, Object> customMap = new HashMap<>();
    private static final Map<String, Map<String, Object>> placementCustomMaps = new HashMap<>();

    private ATSDK() {
    }

    public static synchronized void setNetworkLogDebug(boolean debug) {
        // Only stored: this stub writes no logs, while the SDK prints its debug logs when this is
        // turned on.
        networkLogDebug = debug;
    }

    public static String getSDKVersionName() {
        return VERSION_NAME;
    }

    public static void integrationChecking(Context context) {
        // Nothing to check: there are no ad network adapters behind this stand-in.
    }

    public static synchronized void initCustomMap(Map<String, Object> map) {
        customMap.clear();
        if (map != null) {
            customMap.putAll(map);
        }
    }

    public static synchronized void initPlacementCustomMap(String placementId, Map<String, Object> map) {
        placementCustomMaps.put(placementId, map == null
                ? new HashMap<String, Object>() : new HashMap<>(map));
    }

    /**
     * Only records the app id and key, and no setup follows from them, whereas the SDK uses them
     * to set itself up.
     */
    public static synchronized void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static synchronized void start() {
        started = true;
    }

    public static void testModeDeviceInfo(Context context, final DeviceInfoCallback callback) {
        if (callback == null) {
            return;
        }
        String androidId = Settings.Secure.getString(
                context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        final String info = "{\"android_id\":\"" + (androidId == null ? "" : androidId)
                + "\",\"brand\":\"" + Build.BRAND
                + "\",\"model\":\"" + Build.MODEL
                + "\",\"os_version\":\"" + Build.VERSION.RELEASE
                + "\",\"sdk_version\":\"" + VERSION_NAME + "\"}";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.deviceInfo(info);
            }
        });
    }
}
