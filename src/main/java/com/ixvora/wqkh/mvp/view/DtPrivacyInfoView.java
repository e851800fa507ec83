/*
 * Receives what DtPrivacyInfoPresenter delivers: the model on success, or its error code and
 * message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtPrivacyInfoModel;

public interface DtPrivacyInfoView extends DtBaseView {

    void loadPrivacySuccess(DtPrivacyInfoModel model);

    void loadPrivacyFail(int errCode, String msg);

}
