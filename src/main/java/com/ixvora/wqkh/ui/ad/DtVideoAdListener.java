package com.ixvora.wqkh.ui.ad;

public interface DtVideoAdListener {
    void videoIsLoaded(boolean isOk);

    void videoIsShow(boolean isTopOn, String adPlat, String eCpm, String realCode, boolean isRule);

    void videoIsClose();

    void videoIsClick();

    void videoIsVerify(boolean verify);

    void flowIsCached(boolean isOk);
}
