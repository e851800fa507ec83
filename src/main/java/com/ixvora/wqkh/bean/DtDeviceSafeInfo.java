/*
 * Holds a single int status, 0 until set, with no other logic.
 */
package com.ixvora.wqkh.bean;

public class DtDeviceSafeInfo {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
