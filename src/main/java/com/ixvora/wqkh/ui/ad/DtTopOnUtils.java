/*
 * Sets up the ad SDK and holds the placement codes the other ad classes read. initTPConfig builds
 * a custom map and hands it over first, then calls init with the application context, and calls
 * start last. fillAdCode maps server-provided ad spaces by position and copies six of them into
 * the static code fields.
 */
package com.ixvora.wqkh.ui.ad;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.DeviceInfoCallback;
import com.ixvora.wqkh.bean.DtAdSpaceInfo;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DtTopOnUtils {
    public static final String TAG = StringFog.decrypt("", "");
    public static String TP_SPA_CODE = "";
    public static String TP_BANNER_CODE = "";
    public static String TP_VIDEO_CODE = "";
    public static String TP_SWITCH_CODE = "";
    public static String TP_FLOW_CODE = "";
    public static String TP_FULL_VIDEO_CODE = "";

    /**
     * Shared and never cleared, so positions from earlier fillAdCode calls stay in it.
     */
    public static Map<String, String> adCodeMap = new HashMap<>();

    public static void initTPConfig(Context context) {
        // SDK配置初始化
        ATSDK.setNetworkLogDebug(false);
        Logger.i(StringFog.decrypt("", "") + ATSDK.getSDKVersionName()
        );
        ATSDK.integrationChecking(context.getApplicationContext());
        // The rule value is read from DtAdUtils at this call, so it must be set before
        // initTPConfig runs.
        Map<String, Object> customMap = new HashMap<>();
        customMap.put(DtConstants.RULE_AD, DtAdUtils.ruleAdValue);
        ATSDK.initCustomMap(customMap);
        ATSDK.init(context.getApplicationContext(), DtConstants.TP_APP_ID, DtConstants.TP_KEY);
        ATSDK.testModeDeviceInfo(context, new DeviceInfoCallback() {
            @Override
            public void deviceInfo(String tpLogs) {
                Logger.i(StringFog.decrypt("", "")
                        + tpLogs
                );
            }
        });
        ATSDK.start();
    }

    /**
     * A later entry with the same position overwrites an earlier one. A null list throws
     * NullPointerException.
     */
    public static void fillAdCode(List<DtAdSpaceInfo> adSpaceInfoList) {
        for (DtAdSpaceInfo adSpaceInfo : adSpaceInfoList) {
            String position = adSpaceInfo.getPosition();
            String code = adSpaceInfo.getCode();
            adCodeMap.put(position, code);
        }
        // A position missing from the map sets its code field to null, replacing the empty
        // default.
        TP_SPA_CODE = adCodeMap.get(StringFog.decrypt("", ""));
        TP_BANNER_CODE = adCodeMap.get(StringFog.decrypt("", ""));
        TP_VIDEO_CODE = adCodeMap.get(StringFog.decrypt("", ""));
        TP_FULL_VIDEO_CODE = adCodeMap.get(StringFog.decrypt("", ""));
        TP_SWITCH_CODE = adCodeMap.get(StringFog.decrypt("", ""));
        TP_FLOW_CODE = adCodeMap.get(StringFog.decrypt("", ""));
    }
}
