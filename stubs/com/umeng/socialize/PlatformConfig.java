// Stand-in for Umeng Share's com.umeng.socialize.PlatformConfig, written for this project (no real service).
// Only records the WeChat app id / secret.
package com.umeng.socialize;

public final class PlatformConfig {

    static volatile String weixinAppId;
    static volatile String weixinAppSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
