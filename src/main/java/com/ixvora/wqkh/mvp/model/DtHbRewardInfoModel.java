/*
 * Pairs DtBaseInfo's inherited fields with a single HbRewardInfo payload, held in data and read or
 * replaced through its accessors.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.HbRewardInfo;

public class DtHbRewardInfoModel extends DtBaseInfo {

    private HbRewardInfo data;

    public HbRewardInfo getData() {
        return data;
    }

    public void setData(HbRewardInfo data) {
        this.data = data;
    }
}
