/*
 * Receives DtRecordInfoPresenter's result: the model, or an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtRecordInfoModel;

public interface DtRecordInfoView extends DtBaseView {

    void loadRecordSuccess(DtRecordInfoModel model);

    void loadRecordFail(int errCode, String msg);

}
