/*
 * Holds app-wide state in public static fields and offers helpers that read it. Callers store
 * user, login, home, ad-state, customer-service and task-config objects here, and each getter
 * falls back to a fixed default when its source object is null. Other helpers need no stored
 * state: size formatting, choosing cache and files directories, proxy and USB debugging checks,
 * package lookups, a one-second click throttle and the number of seconds between two timestamps.
 */
package com.ixvora.wqkh.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Proxy;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixvora.wqkh.bean.DtAdStateInfo;
import com.ixvora.wqkh.bean.DtCommonHbConfig;
import com.ixvora.wqkh.bean.DtDangerInfo;
import com.ixvora.wqkh.bean.DtServiceConfig;
import com.ixvora.wqkh.bean.DtUserInfo;
import com.ixvora.wqkh.bean.DtVideoErrorConfig;
import com.ixvora.wqkh.bean.HomeDataInfo;
import com.ixvora.wqkh.bean.LoginInfo;
import com.zenrarex.ddmiht.StringFog;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

public class DtAppInfoUtils {
    public static boolean INTO_MAIN = false;
    public static boolean IS_TO_OTHER_PAGE = false; // 是否跳转他页
    /**
     * Status values held in DtAppManager.appStatus; STATUS_RECYCLE is its initial value.
     */
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_RECYCLE = -1;

    public static int isRooted;

    public static int isSameDevice;
    public static int isAdb;

    public static int isPwFull;

    public static int isVpn;
    public static String localDns;
    public static boolean isMatchLandPage = false;
    public static String ANDROID_ID = "";
    public static String PUB_KEY = "";
    public static String OAID = "";
    public static String xieYiUrl = "";
    public static String yinSiUrl = "";

    public static String WX_OPEN_ID = StringFog.decrypt("", "");
    public static String WX_UNION_ID = StringFog.decrypt("", "");
    public static String WX_NAME = StringFog.decrypt("", "");
    public static String WX_HEAD_URL = StringFog.decrypt("", "");
    public static String ADD_QUN =StringFog.decrypt("","");

    public static String SPA_IS_BAN = StringFog.decrypt("","");
    public static String txToken = ""; //腾讯Token

    public static String aliYunToken = ""; //阿里云Token
    public static String AD_UUID = ""; //三方UUID
    public static int spaLinkClickCount = 0;
    public static long clickAdTime;
    public static long landAdEndTime;
    public static boolean spaIsClick = false;

    public static boolean spaIsShow = false; //广告展示
    public static String spaAdPlat = "";

    public static String spaECpm = "";

    public static String spaRealCode = "";

    /**
     * Time in milliseconds of the last click that isFastClick let through, shared by every caller.
     */
    private static long lastClickTime = 0;
    public static final int DELAY = 1000;
    public static DtServiceConfig serviceConfig;
    public static DtAdStateInfo adStateInfo;
    public static LoginInfo loginInfo;
    public static HomeDataInfo homeDataInfo;

    public static DtUserInfo userInfo;


    public static DtVideoErrorConfig videoErrorConfig;

    public static List<DtCommonHbConfig> commonHbConfigList;
    public static DtDangerInfo dangerInfo;

    /**
     * Returns the empty string when no user info is stored.
     */
    public static String getToken() {
        return userInfo != null ? userInfo.getToken() : "";
    }

    public static String getUserId() {
        return userInfo != null ? userInfo.getUserId() : "";
    }

    /**
     * Takes a random UUID and removes every occurrence of a decrypted separator string from its
     * text form.
     */
    public static String UUIDCreate() {
        return UUID.randomUUID().toString().replace(StringFog.decrypt("", ""), "");
    }


    /**
     * Maps a numeric platform type to a decrypted name; seven types have their own names and every
     * other value gets the final default.
     */
    public static String getTopOnPlatById(int type) {
        if (type == 15) {
            return StringFog.decrypt("", "");
        } else if (type == 8) {
            return StringFog.decrypt("", "");
        } else if (type == 46) {
            return StringFog.decrypt("", "");
        } else if (type == 28) {
            return StringFog.decrypt("", "");
        } else if (type == 22) {
            return StringFog.decrypt("", "");
        } else if (type == 66) {
            return StringFog.decrypt("", "");
        } else if (type == 29) {
            return StringFog.decrypt("", "");
        } else {
            return StringFog.decrypt("", "");
        }


    }

    /**
     * Takes the first config whose task type matches and returns its task id as text, or an empty
     * string when the list is null, empty or has no match; for example with types 3 then 5 in the
     * list, type 5 yields the second entry's id.
     */
    public static String getHBConfigId(int type) {
        DtCommonHbConfig config = null;
        if (commonHbConfigList != null && commonHbConfigList.size() > 0) {
            for (int i = 0; i < commonHbConfigList.size(); i++) {
                if (commonHbConfigList.get(i).getTaskType() == type) {
                    config = commonHbConfigList.get(i);
                    break;
                }
            }
        }
        if (config != null) {
            return config.getTaskId() + "";
        }
        return "";
    }

    /**
     * Same first-match search as getHBConfigId, but returns the config itself or null.
     */
    public static DtCommonHbConfig getHBConfig(int type) {
        if (commonHbConfigList != null && commonHbConfigList.size() > 0) {
            for (int i = 0; i < commonHbConfigList.size(); i++) {
                if (commonHbConfigList.get(i).getTaskType() == type) {
                    return commonHbConfigList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * True only when the home link config exists and is open, the task config for adType exists
     * with isContinue 1, countLimit is below limitMax and amount is at least minECpm; for example
     * with limitMax 3 and minECpm 50, countLimit 2 with amount 60 passes and countLimit 3 fails.
     */
    public static boolean isComputeMuckState(int adType, double amount, int countLimit) {
        DtCommonHbConfig config = getHBConfig(adType);
        if (adType == 15 && config != null) {
            // For type 15 the shared list entry is changed in place, so its isContinue is 1 for
            // every later reader of that config as well.
            config.setIsContinue(1);
        }
        return homeDataInfo != null && homeDataInfo.getLinkConfig() != null
                && homeDataInfo.getLinkConfig().getLinkIsOpen() == 1 && config != null && config.getIsContinue() == 1 &&
                countLimit < homeDataInfo.getLinkConfig().getLimitMax() && amount >= homeDataInfo.getLinkConfig().getMinECpm();
    }

    /**
     * 转换缓存
     */
    public static String getFormatSize(double size) {
        // Divides by 1024 step by step and stops at the first level where the value is at least 1,
        // rounding half-up to two decimals; for example 1,572,864 bytes gives 1536 at the first
        // level and 1.5 at the next, so the result is 1.50 followed by that branch's suffix, while
        // anything under 1024 bytes returns a fixed decrypted string.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return StringFog.decrypt("", "");
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString rounds the double's shortest decimal
            // form rather than its exact binary value.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringFog.decrypt("", "");
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringFog.decrypt("", "");
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringFog.decrypt("", "");
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringFog.decrypt("", "");
    }

    /**
     * Customer service shows when the config is open and either needCashNum is 0 or cashDoneNum
     * has reached it; for example needCashNum 2 requires cashDoneNum of 2 or more.
     */
    public static boolean getKFShowState() {
        return serviceConfig != null && serviceConfig.getIsOpen() == 1 && (serviceConfig.getNeedCashNum() == 0 ||
                serviceConfig.getCashDoneNum() >= serviceConfig.getNeedCashNum());
    }

    /**
     * True only when the config is open and cashOutStop is exactly 1.
     */
    public static boolean getKFPrevent() {
        return serviceConfig != null && serviceConfig.getIsOpen() == 1 && serviceConfig.getCashOutStop() == 1 ;
    }

    /**
     * A stored state of 0 means the ad type is on; types outside 1 to 5 and a missing adStateInfo
     * both count as off.
     */
    public static boolean getAdTypeState(int adType) {  //false 代表关闭
        if (adStateInfo != null) {
            switch (adType) {
                case 1: //开屏
                    return adStateInfo.getSpaState() == 0;
                case 2: //横幅
                    return adStateInfo.getBannerState() == 0;
                case 3:
                    return adStateInfo.getVideoState() == 0;
                case 4:
                    return adStateInfo.getFlowState() == 0;
                case 5:
                    return adStateInfo.getPlugState() == 0;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the server's video hint when it is present and non-empty, otherwise a decrypted
     * default.
     */
    public static String getHintStr() {
        return adStateInfo != null && !StringUtils.isEmpty(adStateInfo.getVideoHint()) ? adStateInfo.getVideoHint()
                : StringFog.decrypt("", "");
    }

    public static String getDiskCacheDir(Context context) {
        String cachePath;

        // The external cache is chosen when the storage state equals a decrypted constant or
        // external storage is not removable; otherwise the internal cache directory is used.
        if (StringFog.decrypt("", "").equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static String getExternalFilesDir(Context context) {
        String cachePath;

        // Same choice as getDiskCacheDir, but between the external and internal files directories.
        if (StringFog.decrypt("", "").equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir(null).getPath();
        } else {
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }

    /**
     * 监测是否存在WIFI代理
     */
    public static boolean isWifiProxy(Context context) {
        // On API 14 and later the proxy host and port come from JVM system properties named by
        // decrypted strings, and a missing port is replaced by a decrypted default before being
        // parsed as an int; older versions ask android.net.Proxy.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty(StringFog.decrypt("", ""));
            String portStr = System.getProperty(StringFog.decrypt("", ""));
            if (portStr == null) {
                portStr = StringFog.decrypt("", "");
            }
            proxyPort = Integer.parseInt(portStr);
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        // A proxy counts as present only when a host is set and the port is not -1.
        return !(TextUtils.isEmpty(proxyAddress) || (proxyPort == -1));
    }

    public static boolean usbStatus(Context context) {
        // Reads a secure setting named by a decrypted string, with 0 when it is absent; any
        // positive value counts as connected.
        int USB_CONNECT = Settings.Secure.getInt(context.getContentResolver(),
                StringFog.decrypt("", ""), 0);
        return USB_CONNECT > 0;
    }


    public static String readAssetsChannel(Context context) {
        // Reads the whole asset file named by a decrypted string as text through ResourceUtils.
        return ResourceUtils.readAssets2String(StringFog.decrypt("", ""));
    }


    /**
     * The first call more than DELAY ms after the last accepted one returns false and records its
     * time; calls inside that window return true without moving it. For example, after a click
     * accepted at 0 ms, a call at 800 ms is fast and one at 1001 ms is accepted.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > DELAY) { //当前的点击事件与上一次点击事件的时间大于这个延时
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }


    /**
     * 校验是否已安装应用
     */
    public static boolean checkAppInstalled(Context context, String pkgName) {
        // Null or empty names return false without asking the package manager, and a name that is
        // not found also gives false.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 是否为系统应用
     */
    public static boolean isSystemApplication(Context context, String PackageName) {

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(
                    PackageName, PackageManager.GET_CONFIGURATIONS);
            // Tests the FLAG_SYSTEM bit of the app's flags; a package that is not installed
            // returns false.
            return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        return false;
    }

    public static boolean guideIsOpen() {
        // The guide hint needs login info with a non-zero area flag and a guide config whose
        // hintIsOpen is non-zero.
        return loginInfo != null && loginInfo.getAreaIsOpen() != 0 && loginInfo.getGuideConfig() != null
                && loginInfo.getGuideConfig().getHintIsOpen() != 0;
    }

    /**
     * Unlike guideIsOpen this ignores the area flag and requires excelIsOpen to be exactly 1.
     */
    public static boolean excelIsOpen() {
        return loginInfo != null && loginInfo.getGuideConfig() != null
                && loginInfo.getGuideConfig().getExcelIsOpen() == 1;
    }

    public static int getTryTime() {
        // Falls back to 0 when the login info or its guide config is missing.
        return loginInfo != null && loginInfo.getGuideConfig() != null ? loginInfo.getGuideConfig().getTryTime() : 0;
    }


    /**
     * 计算两个时间的时间差(s)
     */
    public static int spaceTime(long start, long end) {
        // Integer division truncates toward zero, so 1999 ms gives 1, and an end before the start
        // gives a negative count.
        return (int) ((end - start) / 1000);
    }


}
