// Stand-in for Tencent Turing risk SDK's TuringRiskService, written for this project (no real service).
// Returns error code 0 and a token generated locally (random UUID), kept until a new one is requested.
package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

import java.util.UUID;

public final class TuringRiskService {

    private static String token;

    private TuringRiskService() {
    }

    public static synchronized RiskDetectResp reqRiskDetectV2(Context context, boolean requestNewToken) {
        if (token == null || requestNewToken) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return new RiskDetectResp(0, token);
    }
}
