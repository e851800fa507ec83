// Stand-in for Tencent Turing risk SDK's ITuringPkgProvider, written for this project (no real service).
package com.tencent.turingfd.sdk.tianyu;

import java.util.List;

public interface ITuringPkgProvider {

    List<String> getPkgs();
}
