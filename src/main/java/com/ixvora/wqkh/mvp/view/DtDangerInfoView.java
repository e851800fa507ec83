/*
 * Gets the danger report result, which arrives as a DtDeviceSafeInfoModel, or an error code and
 * message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtDeviceSafeInfoModel;

public interface DtDangerInfoView extends DtBaseView {

    void reportDangerSuccess(DtDeviceSafeInfoModel model);

    void reportDangerFail(int errCode, String msg);

}
