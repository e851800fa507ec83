/*
 * Response type for the auth call: DtBaseInfo's fields plus one AuthResultInfo payload, passed to
 * the view on success.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.AuthResultInfo;
import com.ixvora.wqkh.bean.DtBaseInfo;

public class AuthResultInfoModel extends DtBaseInfo {

    private AuthResultInfo data;

    public AuthResultInfo getData() {
        return data;
    }

    public void setData(AuthResultInfo data) {
        this.data = data;
    }
}
