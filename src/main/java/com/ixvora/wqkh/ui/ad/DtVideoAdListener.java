/*
 * Callbacks for a video ad's load, show, close, click, verification and flow-cache results.
 */
package com.ixvora.wqkh.ui.ad;

public interface DtVideoAdListener {
    void videoIsLoaded(boolean isOk);

    void videoIsShow(boolean isShown, String eCpm, String adPlat, String realCode, boolean isRule);

    void videoIsClose();

    void videoIsClick();

    void videoIsVerify(boolean verify);

    void flowIsCached(boolean isOk);
}
