/*
 * Receives an auth-result reply: the model on success, or an error code and message on failure.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.AuthResultInfoModel;

public interface AuthResultInfoView extends DtBaseView {

    void authResultSuccess(AuthResultInfoModel model);

    void authResultFail(int errCode, String msg);

}
