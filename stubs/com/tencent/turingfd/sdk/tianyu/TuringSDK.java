// Stand-in for Tencent Turing risk SDK's TuringSDK, written for this project (no real service).
// createConf(...).channel(...).turingPkgProvider(...).build().init() just records the setup and returns 0.
package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

public final class TuringSDK {

    static volatile boolean initialized;

    private final Builder builder;

    private TuringSDK(Builder builder) {
        this.builder = builder;
    }

    public static Builder createConf(Context context, ITuringPrivacyPolicy privacyPolicy) {
        return new Builder(context, privacyPolicy);
    }

    /** Returns 0 (success). */
    public int init() {
        initialized = true;
        return 0;
    }

    public static final class Builder {
        final Context context;
        final ITuringPrivacyPolicy privacyPolicy;
        int channel;
        ITuringPkgProvider pkgProvider;

        Builder(Context context, ITuringPrivacyPolicy privacyPolicy) {
            this.context = context;
            this.privacyPolicy = privacyPolicy;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder turingPkgProvider(ITuringPkgProvider provider) {
            this.pkgProvider = provider;
            return this;
        }

        public TuringSDK build() {
            return new TuringSDK(this);
        }
    }
}
