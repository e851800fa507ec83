/*
 * Gets the ad-init result: a model on success, or an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtAdInitInfoModel;

public interface DtAdInitInfoView extends DtBaseView {

    void loadAdInfoSuccess(DtAdInitInfoModel model);

    void loadAdInfoFail(int errCode, String msg);

}
