/*
 * Reports four reward requests: common, first, level and link. All of them share
 * DtHbRewardInfoModel on success and take an error code and message on failure.
 */
package com.ixvora.wqkh.mvp.view;

import com.ixvora.wqkh.mvp.model.DtHbRewardInfoModel;

public interface DtHbRewardInfoView extends DtBaseView {

    void commonRewardSuccess(DtHbRewardInfoModel model);

    void commonRewardFail(int errCode, String msg);

    void firstRewardSuccess(DtHbRewardInfoModel model);

    void firstRewardFail(int errCode, String msg);

    void levelRewardSuccess(DtHbRewardInfoModel model);

    void levelRewardFail(int errCode, String msg);

    void linkRewardSuccess(DtHbRewardInfoModel model);

    void linkRewardFail(int errCode, String msg);

}
