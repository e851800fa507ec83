// Stand-in for Aliyun device security SDK's SecurityDevice, written for this project (no real service).
// initWithOptions reports success (10000) from a worker thread; getDeviceToken returns a token
// generated locally (random UUID) once initialised, or null before that.
package net.security.device.api;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public final class SecurityDevice {

    private static final int SC_SUCCESS = 10000;
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private volatile boolean initialized;
    private String token;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String userAppKey, Map<String, String> options,
                                final SecurityInitListener listener) {
        initialized = true;
        if (listener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    listener.onInitFinish(SC_SUCCESS);
                }
            }, "SecurityDeviceInit").start();
        }
    }

    public synchronized SecurityToken getDeviceToken() {
        if (!initialized) {
            return null;
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return new SecurityToken(SC_SUCCESS, token);
    }
}
