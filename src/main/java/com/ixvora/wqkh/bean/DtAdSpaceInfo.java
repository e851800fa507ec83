/*
 * Plain holder pairing an ad position with its code, with only getters and setters and no checks.
 */
package com.ixvora.wqkh.bean;

public class DtAdSpaceInfo {

    private String position;
    private String code;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
