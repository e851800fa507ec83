/*
 * Holds shared status codes, a debug flag and string values. Every string except TP_APP_ID comes
 * from StringFog.decrypt, run once in static initializers when the class first loads. Three native
 * methods are declared for calls into a JNI library.
 */
package com.zenrarex.ddmiht.common;

import com.zenrarex.ddmiht.StringFog;

public class DtConstants {

    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    public static final int TIME_OUT_CODE = 10001;

    /**
     * Fixed at true and independent of BuildConfig.DEBUG, which is false in this build. As a
     * compile-time constant, its value is inlined into any code that reads it.
     */
    public static final boolean IS_DEBUG = true;

    public static String AGENT_ID = StringFog.decrypt("", "");
    public static final String APP_ID = StringFog.decrypt("", "");
    public static final String DEF_KEY = StringFog.decrypt("", "");

    public static String SOFT_ID = StringFog.decrypt("", "");
    public static String SOFT_NAME = StringFog.decrypt("", "");

    public static String UM_KEY = StringFog.decrypt("", "");


    public static String TP_APP_ID = "";
    public static String TP_KEY = StringFog.decrypt("", "");

    public static String ALI_YUN_KEY = StringFog.decrypt("", "");

    public static String WX_APP_ID = StringFog.decrypt("", "");
    public static String WX_SECRET_ID = StringFog.decrypt("", "");

    public static String LAST_BAN_AD_TIME = StringFog.decrypt("", "");


    /**
     * These are also decrypted during class initialization. If any decrypt call throws, the first
     * use of DtConstants fails with ExceptionInInitializerError and later uses with
     * NoClassDefFoundError.
     */
    public static String IS_AGREE = StringFog.decrypt("", "");
    public static String IS_LOGIN = StringFog.decrypt("", "");
    public static String STYLE_STATE = StringFog.decrypt("", "");
    public static String SUPER_QUN_IS_ADD = StringFog.decrypt("", "");
    public static String INTO_HOME_PAGE_DATE = StringFog.decrypt("", "");
    public static String MATCH_NUM = StringFog.decrypt("", "");
    public static String GUIDE_SHOW_NUM = StringFog.decrypt("", "");
    public static String RULE_AD = StringFog.decrypt("", "");

    // Implemented in native code
    public static native String encode(Object context, String packageName);

    public static native String decode(Object context, String packageName);

    public static native int checkSignature(Object context);


}
