/*
 * Gson target for one reward task's settings. It carries a task id, a title, an on/off flag, a
 * video flag, daily limit and remaining counts, a task type and two further int flags. Every flag
 * is an int, so the meaning of each value lies with the caller. Missing keys read as 0 or null.
 */
package com.ixvora.wqkh.bean;

import com.google.gson.annotations.SerializedName;

public class DtCommonHbConfig {

    /**
     * Int identifier that can be sent back to the server to refer to this task.
     */
    @SerializedName("task_id")
    private int taskId;
    @SerializedName("hb_name")
    private String hbTitle;
    /**
     * This flag and the next are ints. 0 is also what Gson leaves when the key is missing.
     */
    @SerializedName("is_open")
    private int isOpen;
    @SerializedName("gk_video")
    private int isSeeVideo;
    /**
     * The limit and the remaining count are sent as separate values. Nothing here derives one from
     * the other or keeps the remaining count at or below the limit, for example limit 5 with 2
     * left.
     */
    @SerializedName("day_limit")
    private int dayLimit;
    @SerializedName("day_sy")
    private int dayLessCount;
    /**
     * Int type code whose values are not listed in this class.
     */
    @SerializedName("task_type")
    private int taskType;
    /**
     * Int flag read from "auto_fb_jg". Only the consumer gives its values meaning.
     */
    @SerializedName("auto_fb_jg")
    private int autoDouble;
    /**
     * Int flag like the others and not a boolean, so a check against 1 and a check for nonzero
     * differ if the server sends other numbers.
     */
    @SerializedName("continue_video")
    private int isContinue;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getHbTitle() {
        return hbTitle;
    }

    public void setHbTitle(String hbTitle) {
        this.hbTitle = hbTitle;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsSeeVideo() {
        return isSeeVideo;
    }

    public void setIsSeeVideo(int isSeeVideo) {
        this.isSeeVideo = isSeeVideo;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getDayLessCount() {
        return dayLessCount;
    }

    public void setDayLessCount(int dayLessCount) {
        this.dayLessCount = dayLessCount;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getAutoDouble() {
        return autoDouble;
    }

    public void setAutoDouble(int autoDouble) {
        this.autoDouble = autoDouble;
    }

    public int getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(int isContinue) {
        this.isContinue = isContinue;
    }
}
