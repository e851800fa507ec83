/*
 * Reads device identifiers and turns any absence or exception into an empty string, so the IMEI
 * getters never return null. getIMEI and getIMEI2 ask the telephony service for slot 0 and slot 1.
 */
package com.ixvora.wqkh.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;

/**
 * desc   : 设备标识, 无权限或系统不允许时为空
 */
public class DtPhoneCommonUtils {

    public static String getIMEI() {
        return getImeiBySlot(0);
    }

    public static String getIMEI2() {
        return getImeiBySlot(1);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getImeiBySlot(int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            // API 26 and later use getImei and older releases use getDeviceId with a slot; a
            // SecurityException when the permission is missing lands in the catch.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei(slot) : tm.getDeviceId(slot);
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }

    //noColon 为 true 时去掉冒号
    public static String getMacAddress(boolean noColon) {
        String mac;
        try {
            mac = DeviceUtils.getMacAddress();
        } catch (Exception e) {
            mac = "";
        }
        // Removing colons turns aa:bb:cc:dd:ee:ff into aabbccddeeff.
        return noColon ? mac.replace(":", "") : mac;
    }
}
