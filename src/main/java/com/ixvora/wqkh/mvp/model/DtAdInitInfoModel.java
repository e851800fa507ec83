/*
 * Response type for the ad-init call: DtBaseInfo's fields plus one DtAdInitInfo payload, handed to
 * the view on success.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtAdInitInfo;
import com.ixvora.wqkh.bean.DtBaseInfo;

public class DtAdInitInfoModel extends DtBaseInfo {

    private DtAdInitInfo data;

    public DtAdInitInfo getData() {
        return data;
    }

    public void setData(DtAdInitInfo data) {
        this.data = data;
    }
}
