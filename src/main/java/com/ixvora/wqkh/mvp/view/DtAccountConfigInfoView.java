/*
 * Gets the account config result: a model on success, or an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtAccountConfigInfoModel;

public interface DtAccountConfigInfoView extends DtBaseView {

    void loadAccountConfigSuccess(DtAccountConfigInfoModel model);

    void loadAccountConfigFail(int errCode, String msg);

}
