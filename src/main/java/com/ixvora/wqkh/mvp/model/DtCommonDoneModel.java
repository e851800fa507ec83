/*
 * Pairs DtBaseInfo's inherited fields with a single DtCommonDoneInfo payload, held in data and
 * read or replaced through its accessors.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.DtCommonDoneInfo;

public class DtCommonDoneModel extends DtBaseInfo {

    private DtCommonDoneInfo data;

    public DtCommonDoneInfo getData() {
        return data;
    }

    public void setData(DtCommonDoneInfo data) {
        this.data = data;
    }
}
