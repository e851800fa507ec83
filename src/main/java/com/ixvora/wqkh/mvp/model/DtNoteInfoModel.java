/*
 * Pairs DtBaseInfo's inherited fields with one DtNoteInfo payload, held in data and read or
 * replaced through accessors.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.DtNoteInfo;

public class DtNoteInfoModel extends DtBaseInfo {

    private DtNoteInfo data;

    public DtNoteInfo getData() {
        return data;
    }

    public void setData(DtNoteInfo data) {
        this.data = data;
    }
}
