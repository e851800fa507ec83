/*
 * Pairs DtBaseInfo's inherited fields with a single DtDeviceSafeInfo payload, held in data and
 * read or replaced through its accessor pair.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.DtDeviceSafeInfo;

public class DtDeviceSafeInfoModel extends DtBaseInfo {

    private DtDeviceSafeInfo data;

    public DtDeviceSafeInfo getData() {
        return data;
    }

    public void setData(DtDeviceSafeInfo data) {
        this.data = data;
    }
}
