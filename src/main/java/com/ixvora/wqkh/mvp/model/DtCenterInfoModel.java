/*
 * Response type for the center call: DtBaseInfo's fields plus one DtCenterInfo payload, handed to
 * the view on success.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.DtCenterInfo;

public class DtCenterInfoModel extends DtBaseInfo {

    private DtCenterInfo data;

    public DtCenterInfo getData() {
        return data;
    }

    public void setData(DtCenterInfo data) {
        this.data = data;
    }
}
