/*
 * Receives DtVersionInfoPresenter's result: the model, or an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtVersionInfoModel;

public interface DtVersionInfoView extends DtBaseView {

    void loadVersionSuccess(DtVersionInfoModel model);

    void loadVersionFail(int errCode, String msg);

}
