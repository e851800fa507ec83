/*
 * Pairs DtBaseInfo's inherited fields with a single PrivacyInfo payload, held in data and read or
 * replaced through its accessors.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.PrivacyInfo;

public class DtPrivacyInfoModel extends DtBaseInfo {

    private PrivacyInfo data;

    public PrivacyInfo getData() {
        return data;
    }

    public void setData(PrivacyInfo data) {
        this.data = data;
    }
}
