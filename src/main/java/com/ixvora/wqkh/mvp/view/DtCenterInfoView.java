/*
 * Gets the center info result: a model on success, or an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtCenterInfoModel;

public interface DtCenterInfoView extends DtBaseView {

    void loadCenterInfoSuccess(DtCenterInfoModel model);

    void loadCenterInfoFail(int errCode, String msg);

}
