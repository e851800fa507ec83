/*
 * One record row: its date kept as the server's string, a money amount as double and an int
 * status. The setters store values as given.
 */
package com.ixvora.wqkh.bean;

public class DtRecordInfo {

    private String addDate;
    private double money;
    private int status;

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
