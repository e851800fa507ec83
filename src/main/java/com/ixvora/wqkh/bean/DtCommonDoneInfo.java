package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtCommonDoneInfo {

    private String data;
    @SerializedName("need_sm")
    private int isAuth;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }
}
