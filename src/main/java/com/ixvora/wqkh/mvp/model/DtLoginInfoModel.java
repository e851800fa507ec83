/*
 * Response envelope adding a LoginInfo data payload to the code and msg inherited from DtBaseInfo.
 */
package com.ixvora.wqkh.mvp.model;

import com.ixvora.wqkh.bean.DtBaseInfo;
import com.ixvora.wqkh.bean.LoginInfo;

public class DtLoginInfoModel extends DtBaseInfo {

    private LoginInfo data;

    public LoginInfo getData() {
        return data;
    }

    public void setData(LoginInfo data) {
        this.data = data;
    }
}
