/*
 * Pairs DtBaseInfo's inherited fields with a single HomeDataInfo payload, held in data and read or
 * replaced through its accessors.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.HomeDataInfo;

public class DtHomeDataInfoModel extends DtBaseInfo {

    private HomeDataInfo data;

    public HomeDataInfo getData() {
        return data;
    }

    public void setData(HomeDataInfo data) {
        this.data = data;
    }
}
