/*
 * Gets the login result: a model on success, or an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtLoginInfoModel;

public interface DtLoginInfoView extends DtBaseView {

    void loginSuccess(DtLoginInfoModel model);

    void loginFail(int errCode, String msg);

}
