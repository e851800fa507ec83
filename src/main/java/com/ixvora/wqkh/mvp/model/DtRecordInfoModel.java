/*
 * Pairs DtBaseInfo's inherited fields with a list of DtRecordInfo entries; data is null until
 * setData or a deserializer fills it, so check before iterating.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.DtRecordInfo;

import java.util.List;

public class DtRecordInfoModel extends DtBaseInfo {

    private List<DtRecordInfo> data;

    public List<DtRecordInfo> getData() {
        return data;
    }

    public void setData(List<DtRecordInfo> data) {
        this.data = data;
    }
}
