/*
 * Response type for the account-config call: DtBaseInfo's fields plus one DtAccountConfigInfo
 * payload, given to the view on success.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtAccountConfigInfo;
import com.ixvora.wqkh.bean.DtBaseInfo;

public class DtAccountConfigInfoModel extends DtBaseInfo {

    private DtAccountConfigInfo data;

    public DtAccountConfigInfo getData() {
        return data;
    }

    public void setData(DtAccountConfigInfo data) {
        this.data = data;
    }
}
