// Stand-in for Tencent Turing risk SDK's ITuringPrivacyPolicy, written for this project (no real service).
package com.tencent.turingfd.sdk.tianyu;

public interface ITuringPrivacyPolicy {

    boolean userAgreement();
}
