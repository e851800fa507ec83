// Stand-in for Tencent Turing risk SDK's RiskDetectResp, written for this project (no real service).
package com.tencent.turingfd.sdk.tianyu;

public final class RiskDetectResp {

    private final int errorCode;
    private final String deviceToken;

    RiskDetectResp(int errorCode, String deviceToken) {
        this.errorCode = errorCode;
        this.deviceToken = deviceToken;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
