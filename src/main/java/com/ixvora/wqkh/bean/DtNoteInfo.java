/*
 * Gson target for a quiz progress reply: gold and money balances, total and correct level counts,
 * a remaining count and the nested subject. Every value is taken from the server as is; none is
 * derived from another field.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtNoteInfo {

    /**
     * Same keys and types as in DtAccountConfigInfo, so both replies report balances the same way.
     */
    @SerializedName("now_gold")
    private int totalGold;
    @SerializedName("gold_money")
    private double totalMoney;
    /**
     * Total and correct counts arrive separately. Nothing here keeps correct at or below total or
     * computes a ratio.
     */
    @SerializedName("now_game_num")
    private int totalLevelNum;
    @SerializedName("right_game_num")
    private int rightLevelNum;
    /**
     * Int count from "sy_num". It reads 0 when missing, just as when none are left.
     */
    @SerializedName("sy_num")
    private int lessNum;
    /**
     * Nested object from "subject", parsed by DtSubjectInfo's own mappings. It stays null when
     * absent.
     */
    @SerializedName("subject")
    private DtSubjectInfo subjectInfo;

    public int getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalLevelNum() {
        return totalLevelNum;
    }

    public void setTotalLevelNum(int totalLevelNum) {
        this.totalLevelNum = totalLevelNum;
    }

    public int getRightLevelNum() {
        return rightLevelNum;
    }

    public void setRightLevelNum(int rightLevelNum) {
        this.rightLevelNum = rightLevelNum;
    }

    public int getLessNum() {
        return lessNum;
    }

    public void setLessNum(int lessNum) {
        this.lessNum = lessNum;
    }

    public DtSubjectInfo getSubjectInfo() {
        return subjectInfo;
    }

    public void setSubjectInfo(DtSubjectInfo subjectInfo) {
        this.subjectInfo = subjectInfo;
    }
}
