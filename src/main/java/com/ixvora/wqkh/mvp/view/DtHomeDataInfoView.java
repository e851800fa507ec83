/*
 * Reports two requests, home data and Hb pre, which both return a DtHomeDataInfoModel on success
 * or an error code and message on failure.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtHomeDataInfoModel;

public interface DtHomeDataInfoView extends DtBaseView {

    void loadHomeDataSuccess(DtHomeDataInfoModel model);

    void loadHomeDataFail(int errCode, String msg);

    void loadHbPreSuccess(DtHomeDataInfoModel model);

    void loadHbPreFail(int errCode, String msg);

}
