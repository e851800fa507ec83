// Stand-in for Umeng Share's com.umeng.socialize.UMShareAPI (WeChat sign-in), written for this project.
// No real service: getPlatformInfo answers on the main thread with onStart then onComplete and a
// profile map whose ids are generated locally (a UUID kept per install), not fetched from WeChat.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static final String PREFS = "umeng_socialize_standin";
    private static final String KEY_UID = "uid";

    private static UMShareAPI instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, buildProfile());
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No third-party activity is ever launched, so there is nothing to deliver.
    }

    private Map<String, String> buildProfile() {
        String uid = localUid();
        String shortId = uid.replace("-", "").substring(0, 8);
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("openid", uid);
        map.put("unionid", uid);
        map.put("name", "user_" + shortId);
        map.put("screen_name", "user_" + shortId);
        map.put("iconurl", "");
        map.put("profile_image_url", "");
        map.put("gender", "");
        map.put("accessToken", UUID.randomUUID().toString());
        map.put("access_token", map.get("accessToken"));
        return map;
    }

    private String localUid() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }
}
