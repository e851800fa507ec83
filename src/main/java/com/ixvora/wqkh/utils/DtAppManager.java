/*
 * Keeps one lazily created instance holding the app status, which starts as STATUS_RECYCLE until a
 * caller sets another value such as STATUS_NORMAL.
 */
package com.ixvora.wqkh.utils;

public class DtAppManager {
    public static DtAppManager appManager;
    public int appStatus = DtAppInfoUtils.STATUS_RECYCLE;

    private DtAppManager() {
    }

    public static DtAppManager getInstance() {
        // Created on the first request and returned unchanged on each later one.
        if (appManager == null) {
            appManager = new DtAppManager();
        }
        return appManager;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

}
