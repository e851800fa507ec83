/*
 * Pairs DtBaseInfo's inherited fields with a single DtVersionInfo payload, held in data and read
 * or replaced through its accessors.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.DtVersionInfo;

public class DtVersionInfoModel extends DtBaseInfo {

    private DtVersionInfo data;

    public DtVersionInfo getData() {
        return data;
    }

    public void setData(DtVersionInfo data) {
        this.data = data;
    }
}
