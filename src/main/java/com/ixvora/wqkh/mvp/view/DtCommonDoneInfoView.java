/*
 * Reports four separate requests: play time, cash, account deletion and ban. Each has a success
 * method taking a DtCommonDoneModel and a failure method taking an error code and message.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;

public interface DtCommonDoneInfoView extends DtBaseView {

    void playTimeReportSuccess(DtCommonDoneModel model);

    void playTimeReportFail(int errCode, String msg);

    void cashSuccess(DtCommonDoneModel model);

    void cashFail(int errCode, String msg);

    void deleteAccountSuccess(DtCommonDoneModel model);

    void deleteAccountFail(int errCode, String msg);

    void banReportSuccess(DtCommonDoneModel model);

    void banReportFail(int errCode, String msg);

}
