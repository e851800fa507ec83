// Stand-in for Aliyun device security SDK's SecurityInitListener, written for this project (no real service).
package net.security.device.api;

public interface SecurityInitListener {

    void onInitFinish(int code);
}
