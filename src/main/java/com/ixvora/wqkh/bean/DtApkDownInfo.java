/*
 * Plain holder for a downloadable package: an int id, the package name and the download URL.
 * Fields stay 0 or null until set, and nothing here validates them.
 */
package com.ixvora.wqkh.bean;

public class DtApkDownInfo {

    private int id;
    private String packageName;
    private String downUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
