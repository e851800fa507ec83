/*
 * Holds one string result value, read and written through a plain getter and setter with no
 * checks.
 */
package com.ixvora.wqkh.bean;

public class AuthResultInfo {

    private String authResult;

    public String getAuthResult() {
        return authResult;
    }

    public void setAuthResult(String authResult) {
        this.authResult = authResult;
    }
}
