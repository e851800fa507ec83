// Stand-in for the AnyThink (TopOn) ad SDK, written for this project: no ad network is contacted.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity);
}
