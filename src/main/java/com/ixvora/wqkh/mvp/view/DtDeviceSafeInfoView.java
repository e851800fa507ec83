/*
 * Gets the device-safe result: a model on success, or an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtDeviceSafeInfoModel;

public interface DtDeviceSafeInfoView extends DtBaseView {

    void loadDeviceSafeSuccess(DtDeviceSafeInfoModel model);

    void loadDeviceSafeFail(int errCode, String msg);

}
