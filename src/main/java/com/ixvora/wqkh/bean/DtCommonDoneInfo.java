/*
 * Gson target for a completion reply: a string payload plus an int flag from "need_sm".
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtCommonDoneInfo {

    private String data;
    /**
     * Int and not a boolean. It reads 0 when the key is missing from the reply.
     */
    @SerializedName("need_sm")
    private int needAuth;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(int needAuth) {
        this.needAuth = needAuth;
    }
}
